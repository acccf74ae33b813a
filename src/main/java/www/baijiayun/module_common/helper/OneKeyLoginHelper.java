/*
 * Builds and launches the one-key phone-number login page, and handles the WeChat, QQ and server
 * login requests that the page leads to. Each entry point first registers a UI config (with custom
 * views and their callbacks) and then opens the auth page. An isAgainLogin flag is passed through
 * the UI callbacks, OAuth listeners and network observers so the whole chain knows which entry
 * started it. A successful server login ends in saveUserLogin, which hands the user to
 * UserLoginManager; that manager stores the user and notifies subscribers.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.basic.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.bean.OneKeyLoginBean;
import www.baijiayun.module_common.network.RetrofitManager;

public class OneKeyLoginHelper {

    //极光一键登录相关
    private static View createChangePhoneView(Context context) {
        TextView tv = new TextView(context);
        // The button is 315x44 dp, the same size as the SDK login button set in setupAuthUi, so
        // the two line up.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(315),
                        DensityUtil.dp2px(44));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin of 361 dp puts this view below the login button, which starts at offset
        // 302 and is 44 high, ending at 346.
        layoutParams.setMargins(DensityUtil.dp2px(32), DensityUtil.dp2px(361), DensityUtil.dp2px(32), 0);
        tv.setBackgroundResource(R.drawable.bjy_change_phone_bg);
        tv.setGravity(Gravity.CENTER);
        tv.setText("切换手机号");
        tv.setTextSize(16);
        tv.setTextColor(context.getResources().getColor(R.color.main_bg));
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    private static View createBottomView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_one_key_login_bottom, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Placed 500 dp from the top with 30 dp side margins, so it sits below the change-phone
        // button (361 + 44 = 405).
        layoutParams.setMargins(DensityUtil.dp2px(30), DensityUtil.dp2px(500), DensityUtil.dp2px(30), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }

    private static View createQqIcon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.common_ic_qq);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dp2px(35),
                DensityUtil.dp2px(35));
        // Anchored to the right edge and pushed 125 dp inward. The WeChat icon mirrors this from
        // the left edge at the same 537 dp height, so the two icons sit side by side.
        layoutParams.setMargins(0, DensityUtil.dp2px(537), DensityUtil.dp2px(125), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    private static View createWeChatIcon(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.common_ic_wechat);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                DensityUtil.dp2px(35),
                DensityUtil.dp2px(35));
        layoutParams.setMargins(DensityUtil.dp2px(125), DensityUtil.dp2px(537), 0, 0);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public static void loginDefault(){
        // Only delegates, so the default entry uses the isAgainLogin = false path.
        authLogin();
    }

    public static void authLogin(){
        // false selects the LoginVerifyListener / AuthPageListener pair and is also captured by
        // the custom-view callbacks built in prepareAuthUi.
        boolean isAgainLogin = false;
        prepareAuthUi(isAgainLogin);
        // The custom UI must be registered by prepareAuthUi before this call, because loginAuth
        // opens the page that the config describes.
        JVerificationInterface.loginAuth(AppUtils.getContext(), true, new LoginVerifyListener(), new AuthPageListener());
    }

    public static void authLoginWithPrivacy(){
        boolean isAgainLogin = true;
        prepareAuthUi(isAgainLogin);
        // Same page as authLogin, but with isAgainLogin = true and a different listener pair.
        // startLogin and ensureLogin reach login through this path.
        JVerificationInterface.loginAuth(AppUtils.getContext(), true, new AgainLoginVerifyListener(), new AuthPageEventLogger());
    }


    //判断是否已登录，未登录时进入登录流程并返回false
    public static boolean ensureLogin() {
        if (UserLoginManager.getInstance().getCurrentUser() == null) {
            startLogin();
            return false;
        } else {
            return true;
        }
    }

    //进入登录流程
    public static void startLogin(){
        authLoginWithPrivacy();
    }

    private static void prepareAuthUi(boolean isAgainLogin) {
        // These two URLs become the targets of the 《用户协议》 and 《隐私政策》 links in the privacy bar
        // below.
        String privacyUrl = "https://m.app.example/contract?key=private_content";
        String registerUrl = "https://m.app.example/contract?key=register_content";

        Context context = AppUtils.getContext();
        setupAuthUi(context, isAgainLogin, privacyUrl, registerUrl);
    }

    private static void setupAuthUi(Context context,boolean isAgainLogin, String privacyUrl, String registerUrl) {
        // The builder is rebuilt on every login call, so each new set of custom-view callbacks
        // carries the isAgainLogin value for that call. Offsets and sizes are numbers passed
        // straight to the SDK. The custom views above are positioned in dp through DensityUtil.
        JVerifyUIConfig jVerifyUIConfig = new JVerifyUIConfig
                .Builder()
                //隐私栏
                .setPrivacyState(true)//隐私栏默认状态
                .setPrivacyCheckboxHidden(true)//隐藏隐私栏的checkbox
                .setPrivacyTextSize(12)//隐私栏字体大小
                .setPrivacyTextCenterGravity(true)//协议栏水平居中
                .setPrivacyText("登陆注册即同意", "以及示例", "和", "")
                .setAppPrivacyOne("《用户协议》", registerUrl)
                .setAppPrivacyTwo("《隐私政策》", privacyUrl)
                .setAppPrivacyColor(0xff999999, 0xffe83033)
                //logo
                .setLogoWidth(73)
                .setLogoHeight(109)
                .setLogoOffsetY(86)
                .setLogoImgPath("one_key_login_logo")


                //号码栏
                .setNavHidden(true)
                .setNumberColor(0xFF333333)
                .setNumberSize(18)
                .setNumFieldOffsetY(226)


                //标语
                .setSloganTextColor(0xff999999)
                .setSloganTextSize(13)
                .setSloganOffsetY(250)

                .setNumberTextBold(true)

                //一键登录按钮
                .setLogBtnImgPath("bjy_one_key_login_bg")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnOffsetY(302)
                .setLogBtnHeight(44)
                .setLogBtnWidth(315)
                .setLogBtnTextSize(16)

                //添加"切换手机号"
                .addCustomView(createChangePhoneView(context), true, new AuthUiLoginCallback(isAgainLogin))

                //底部布局
                .addCustomView(createBottomView(context), true, (ctx, view) -> { })

                //添加"QQ登录"
                .addCustomView(createQqIcon(context), true, new AuthUiQqCallback(isAgainLogin))

                //添加"微信登录"
                .addCustomView(createWeChatIcon(context), true, new AuthUiWeChatCallback(isAgainLogin))
                .build();
        // Stores the config in the SDK for the next loginAuth call. This is why prepareAuthUi runs
        // before loginAuth in both entry points.
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig);
    }

    static void startWeChatAuth(boolean isAgainLogin) {
        authorizeWeChat(isAgainLogin);
    }

    private static void authorizeWeChat(boolean isAgainLogin) {
        // JShareLoginListener receives the WeChat authorization result and carries the
        // isAgainLogin flag forward.
        ShareHelper.getInstance().authorize(ShapeTypeConfig.WX, new JShareLoginListener(isAgainLogin));
    }

    static void authorizeQq(boolean isAgainLogin) {
        // Same flow as authorizeWeChat, but for the QQ platform, with QqLoginListener holding the
        // flag.
        ShareHelper.getInstance().authorize(ShapeTypeConfig.QQ, new QqLoginListener(isAgainLogin));
    }

    static void loginWithOauth(String openid, String type, String access_token, boolean isAgainLogin) {
        // device_type is always sent as 1. access_token is added only when it is non-empty, so a
        // null or empty token leaves the key out entirely.
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("type", type);
        map.put("device_type", "1");
        if (!StringUtils.isEmpty(access_token)) {
            map.put("access_token", access_token);
        }
        // OauthLoginObserver keeps openid, type and token as well as the flag, so it has them when
        // it handles the response.
        RetrofitManager.getInstance().request(RetrofitManager.getInstance().create(CommentApi.class).OauthsLogin(map), new OauthLoginObserver(isAgainLogin, openid, type, access_token));
    }

    static void requestLoginWithImei(boolean isAgainLogin,String loginKey) {
        // The IMEI is read from the application context and sent along with the loginKey from the
        // one-key auth, plus a constant 1.
        String imei = PhoneUtils.newInstance().getIMEI(AppUtils.getContext());

        RetrofitManager.getInstance().request(RetrofitManager.getInstance().create(CommentApi.class).loginByKey(loginKey, imei, 1),
                new OneKeyLoginObserver(isAgainLogin));
    }

    static void saveUserLogin(OneKeyLoginBean loginBean){
        UserLoginBean userLoginBean = new UserLoginBean();
        // Numeric fields are turned into strings by concatenating with an empty string. For
        // example, id 42 becomes "42".
        userLoginBean.setUid(loginBean.getId()+ "");
        userLoginBean.setUserAval(loginBean.getAvatar());
        userLoginBean.setUserBri(loginBean.getBirthday());
        userLoginBean.setUserPhone(loginBean.getMobile());
        userLoginBean.setUserSex(loginBean.getSex()+ "");
        userLoginBean.setUserToken(loginBean.getRememberToken());
        userLoginBean.setUserAcc(loginBean.getStatus()+ "");
        userLoginBean.setUserNiceName(loginBean.getUserNickname());
        // VIP is true only when getIsVip is exactly 1. Any other value, such as 0 or 2, gives
        // false.
        userLoginBean.setVip(loginBean.getIsVip() == 1);
        userLoginBean.setUserType(loginBean.getUserType());
        userLoginBean.setSignDays(loginBean.getSignDays());
        userLoginBean.setUserExt(loginBean.getSignature());
        userLoginBean.setUserPwd(loginBean.getId()+ "");

        // updateUser compares this bean with the stored user and then saves it and notifies
        // subscribers only for the properties that changed.
        UserLoginManager.getInstance().updateUser(userLoginBean);
    }
}
