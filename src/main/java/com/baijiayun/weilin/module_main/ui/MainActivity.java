/*
 * Hosts the four-tab main screen and routes launch intents, scan results and bus events to a tab
 * or to other screens. onCreate reads the tab extra before super.onCreate, whose initView builds
 * the fragment list and binds it to the bottom bar at that position; after that the presenter is
 * created, the intent is routed, and the login-bus and network listeners are registered.
 * processLogic either shows the consent dialog on first launch or, after a one-second delay, asks
 * the presenter for the bulletin and new-user coupons, which come back through showBulletin,
 * showNewUserCoupon and handleCouponCollect. The network listener's two callbacks share a Realm
 * and a download snapshot: onWifiLost fills them and onWifiTo4G offers to resume those downloads.
 */
package com.baijiayun.weilin.module_main.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.fragment.BaseFragment;
import com.baijiayun.basic.helper.SharedPrefsHelper;
import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.basic.utils.MMKVDelegate;
import com.baijiayun.basic.utils.StatusBarUtil;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.baijiayun.basic.widget.BottomBarView;
import com.baijiayun.basic.widget.CommonLineDividerDecoration;
import com.baijiayun.basic.widget.WLTabBar;
import com.baijiayun.basic.widget.dialog.CommonDialog;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.basic.widget.dialog.ImageDialog;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxBean;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.baijiayun.weilin.module_main.R;
import com.baijiayun.weilin.module_main.adapter.MainCouponAdapter;
import com.baijiayun.weilin.module_main.bean.ScanRequestBean;
import com.baijiayun.weilin.module_main.config.QRScanConstant;
import com.baijiayun.weilin.module_main.fragment.MainFragment;
import com.baijiayun.weilin.module_main.fragment.UserMainFragment;
import com.baijiayun.weilin.module_main.mvp.contract.MainContract;
import com.baijiayun.weilin.module_main.mvp.model.MainModel;
import com.baijiayun.weilin.module_main.mvp.presenter.MainPresenter;
import com.baijiayun.weilin.module_main.utils.UrlUtils;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.hjq.toast.ToastUtils;
import com.nj.baijiayun.downloader.RealmHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import www.baijiayun.module_common.activity.BjyBaseActivity;
import www.baijiayun.module_common.bean.BulletinBean;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.helper.AdviseRouter;
import www.baijiayun.module_common.helper.AppVersionHelper;
import www.baijiayun.module_common.helper.CouponJumpHelper;
import www.baijiayun.module_common.helper.DeepLinkHelper;
import www.baijiayun.module_common.helper.NetworkUtils;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.PrivacyPolicyHelper;
import www.baijiayun.module_common.helper.ShareHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.http.observer.ResultObserver;
import www.baijiayun.module_common.moduleAction.RnModuleActionLoader;
import www.baijiayun.module_common.navigation.FragmentSwitcher;

/**
 * Registers this activity with ARouter under this path, so other modules can open it by path
 * without referencing the class.
 */
@Route(path = "/main/mainlayout")
public class MainActivity extends BjyBaseActivity implements MainContract.IMainView, FragmentSwitcher, DefaultHardwareBackBtnHandler {

    /**
     * Limit on how many times one bulletin image may be shown per calendar day, counted in
     * showBulletinDialog under a key built from the date and the bulletin id.
     */
    private static final int BULLETIN_SHOW_MAX_TIMES = 3;
    public static final int POSITION_MAIN = 0;
    public static final int POSITION_LEARN = 2;

    public static final String EXTRA_URI = "extra_uri";
    private LinearLayout mainRootView;
    private BottomBarView bottomBarView;
    /**
     * Order is positional and shared with the bottom bar's icon and title lists: home, learning,
     * React Native social page, user page.
     */
    private List<Fragment> fragments;
    private UserMainFragment userMainFragment;
    private MainContract.IMainPresenter mPresenter;
    private CommonDialog commonDialog;
    private CommonDialog newUserCouponDialog;
    private MainCouponAdapter mainCouponAdapter;
    /**
     * Position taken from the latest intent's "tabPosition" extra, -1 when absent; not updated by
     * tab clicks.
     */
    private int tabPosition = 0;//tab下标
    /**
     * Last tab reported by onTabSelect and returned by getTabPosition, so it follows user clicks
     * rather than intents.
     */
    private int tabIndex = 0;//tab下标
    /**
     * Time of the back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because now minus 0 is far above 2000 ms.
     */
    private long exitTime = 0;
    NetWorkStateReceiver netWorkStateReceiver ;
    // 用于控制页面是否完全禁用点击（仍然响应点击但是不作用于子view，直接拦截）
    private boolean clickDisable = false;

    // 检测通知有无开启
    private void checkNotification(){
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        Logger.log("通知权限" + isOpened + "-----");
        if (!isOpened){
            // Only prompts when notifications are off. The positive button opens this app's system
            // settings page and closes the dialog. The check runs on every onCreate, so the prompt
            // comes back on each launch until notifications are enabled.
            BJYDialogFactory.buildMDDialog(this)
                    .setTitleTxt("权限提醒")
                    .setContentTxt("您当前手机没有允许通知提醒，请在通知管理中允许通知并在屏幕顶部显示，否则将无法正常收到推送消息")
                    .setNegativeTxt("不设置")
                    .setPositiveTxt("设置")
                    .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                        @Override
                        public void positiveClick(CommonMDDialog dialog) {
                            toAppDetailSetting();
                            dialog.dismiss();
                        }
                    })
                    .show();

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before getViewById, which looks views up in it.
        setContentView(R.layout.main_main_layout);

        mainRootView = getViewById(R.id.main_root);
        bottomBarView = getViewById(R.id.main_main_btv);
        fragments = new ArrayList<>();

        // Index 1 is the learning page, which onInterruptSelect guards behind login.
        fragments.add(new MainFragment());
        // ARouter navigation returns a plain Object, so the result is cast to BaseFragment to fit
        // the list.
        fragments.add((BaseFragment) ARouter.getInstance().build("/main/mylearn").navigation());
        // Tab 2 is a React Native page. The activity implements DefaultHardwareBackBtnHandler so
        // that a back press the React side does not handle comes back through
        // invokeDefaultOnBackPressed.
        fragments.add(RnModuleActionLoader.getRnModuleAction().create("EagleSocial"));
        // Held in a field as well as the list so onActivityResult can forward request 11 to it.
        userMainFragment = new UserMainFragment();
        fragments.add(userMainFragment);

        // Each varargs list is matched to fragments by index, so adding or reordering a tab means
        // changing all four lists and the fragment list together. bindFragment opens on
        // tabPosition.
        bottomBarView.setBottomNoIcon(R.drawable.main_home_no,
                R.drawable.main_course_no,
                R.drawable.main_hawkeye_no,
                R.drawable.main_user_no)
                .setBottomSelectIcon(R.drawable.main_home_yse,
                        R.drawable.main_course_yes,
                        R.drawable.main_hawkeye_yes,
                        R.drawable.main_user_yes)
                .setBottomTextSelectColor(R.color.main_bg)
                .setBottomTextNoColor(R.color.main_text_color_content)
                .setBottomTitles("首页", "我的课程", "鹰眼", "个人")
                .setFragments(fragments)
                .bindFragment(getSupportFragmentManager(), tabPosition);
    }

    public boolean isAllImage() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, and so before initView sets the content view.
        StatusBarUtil.setTranslucentForImageViewInFragment(this);
        // Missing extra yields -1, which onNewIntent treats as "do not switch tab"; in onCreate
        // the value is passed as the initial position to bindFragment (initView, run by
        // super.onCreate), where -1 stays on the first page.
        tabPosition = getIntent().getIntExtra("tabPosition", -1);
        super.onCreate(savedInstanceState);
        mPresenter = new MainPresenter(this);
        // Handles the intent that started the activity; later intents reach handleUri through
        // onNewIntent.
        handleUri(getIntent());

        // Login type 777 shows a toast and starts the default login flow, type 1002 asks the
        // presenter for new-user coupons, and any other type is ignored.
        RxBus.getInstanceBus().registerRxBus(this, RxLoginBean.class, new Consumer<RxLoginBean>() {
            @Override
            public void accept(RxLoginBean rxLoginBean) {
                if (rxLoginBean.getLoginType() == 777) {
                    showToastMsg("该账号在异地登陆，请重新登陆");
                    OneKeyLoginHelper.loginDefault();
                } else if (rxLoginBean.getLoginType() == 1002) {
                    mPresenter.getNewUserCoupon();
                }
            }
        });
        checkNotification();
        AppVersionHelper.checkUpdate();
        // The push alias is set to the user's uid only when someone is logged in.
        if (UserLoginManager.getInstance().getCurrentUser() != null) {
            ShareHelper.getInstance().setAlias(this, UserLoginManager.getInstance().getCurrentUser().getUid());
        }
        // The two callbacks share instance and results: onWifiLost opens a Realm and snapshots
        // recent downloads, and onWifiTo4G reads that snapshot to offer a resume.
        NetworkUtils.register(this, this, new NetworkUtils.NetworkListener() {
            private Realm instance;
            private List<DownloadItem> results;

            @Override
            public void onWifiTo4G() {
                // Both callbacks do nothing when the download manager reports downloading as
                // disabled.
                if (!com.nj.baijiayun.downloader.DownloadManager.isDownloadEnabled()) {
                    return;
                }
                // The dialog is shown on whatever activity is in front, which need not be this
                // one.
                Activity activity = BaseApplication.getIns().getCurrentActivity();
                if (activity != null) {
                    // results is null if onWifiLost never ran or was skipped, and empty if no
                    // download matched; in both cases no dialog is shown.
                    if (results!=null && results.size()>0) {
                        CommonMDDialog resumeDialog = BJYDialogFactory.buildMDDialog(activity)
                                .setTitleTxt("提醒")
                                .setContentTxt("当前为4G状态，是否继续下载？")
                                .setNegativeTxt("取消")
                                .setPositiveTxt("继续")
                                .setOnPositiveClickListener(new CommonMDDialog.OnPositiveClickListener() {
                                    @Override
                                    public void positiveClick(CommonMDDialog dialog) {
                                        // Resumes every item from the snapshot taken when wifi was
                                        // lost.
                                        for (DownloadItem item : results) {
                                            com.nj.baijiayun.downloader.DownloadManager.resumeDownload(item);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                        // The Realm opened in onWifiLost is closed when the dialog goes, by either
                        // button; the items in results are read before that.
                        resumeDialog.setOnDismissListener(d -> instance.close());
                        resumeDialog.show();
                    }
                }
            }

            @Override
            @SuppressLint("CheckResult")
            public void onWifiLost() {
                UserLoginBean bean = UserLoginManager.getInstance().getCurrentUser();
                if (com.nj.baijiayun.downloader.DownloadManager.isDownloadEnabled() && bean != null) {
                    // Closes the Realm from any earlier loss before opening a new one, so repeated
                    // wifi drops do not pile up open instances.
                    if (instance != null && !instance.isClosed()) {
                        instance.close();
                    }
                    instance = RealmHelper.getRealm();
                    // Keeps the current user's items whose downloadStatus is not 5 and whose
                    // updateAt, in seconds, is within the last 10 seconds. At 1,000,000,000 s the
                    // threshold is 999,999,990, so only items touched just before the drop are
                    // offered.
                    results = instance.where(DownloadItem.class).equalTo("uid", bean.getUid()).not().equalTo("downloadStatus", 5)
                            .greaterThan("updateAt", System.currentTimeMillis() / 1000 - 10)
                            .findAll();
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 处理uri
     */
    private void handleUri(Intent intent) {
        // By default the routing keys come from the intent extras.
        Bundle bundle = intent.getExtras();
        // A link that opens the app carries the same keys in its path and query.
        if (intent.getData() != null && DeepLinkHelper.isDeepLinkMatch(intent.getData())) {
            // A matching link replaces the extras entirely, so only string values from the link
            // reach routeFromBundle.
            bundle = new Bundle();
            for (Map.Entry<String, String> param : DeepLinkHelper.parseUriParams(intent.getData()).entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
        }
        // With no extras and no matching link there is nothing to route.
        if (null != bundle) {
            DeepLinkHelper.routeFromBundle(bundle);
        }
    }

    @Override
    public boolean useDefaultImmersive() {
        // Opts out of the base class's immersive handling; onCreate sets the status bar itself.
        return false;
    }

    @Override
    public void invokeDefaultOnBackPressed(){
        // Back presses the React Native page passes on go to the normal activity back handling.
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press to exit. A press at t=10,000 ms shows the toast and stores that time. A
        // press at 11,500 gives a gap of 1,500, at most 2000, so the activity finishes and the
        // process exits. A press at 12,100 instead gives 2,100, which shows the toast again.
        // Because back-down always returns true here, super.onKeyDown never sees the back key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(),
                        "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the extra the value is -1 and no tab is switched, but the intent is still
        // routed.
        tabPosition = intent.getIntExtra("tabPosition", -1);
        if (tabPosition != -1) {
            switchFragment(tabPosition, null);
        }
        handleUri(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                // Request 11 is forwarded unchanged to the user page.
                userMainFragment.onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == 0X101) {
                // For request 0X101 the scanned text arrives in the "request_url" extra.
                String url = data.getStringExtra("request_url");
                Logger.logWithTag("main1", url);
                handleScan(url);
            }
        }
    }

    private void handleScan(String url) {
        // Branches on the parsed base URL: a code URL, a share-detail URL, or an empty base
        // carrying only parameters.
        UrlUtils.UrlEntity entity = UrlUtils.parse(url);
        if (QRScanConstant.isCodeUrl(entity.baseUrl)) {
            Map<String, String> params = entity.params;
            // The code branch needs exactly two parameters; a URL with one or three is dropped
            // without feedback.
            if (params.size() == 2) {
                String type = params.get("type");
                String token = params.get("token");
                if (TextUtils.isEmpty(type) || TextUtils.isEmpty(token)) {
                    return;
                }
                // Type "1", compared case-insensitively, opens the scan-login screen with both
                // values. Any other type is sent to the server, and a success opens the course
                // page for the returned course id.
                if (type.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(this, ScanLoginActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("token", token);
                    startActivity(intent);
                } else {
                    RetrofitManager.getInstance().request(new MainModel().scanRequest(token, type), new ResultObserver<Result<ScanRequestBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(Result<ScanRequestBean> result) {
                            ARouter.getInstance().build("/course/info")
                                    .withString("course_id", String.valueOf(result.getData().getCourse_id()))
                                    .navigation();
                        }

                        @Override
                        public void onFail(ApiException e) {
                            // Any API failure gives the same "unrecognised QR code" toast.
                            ToastUtils.show("无法识别该二维码！，请确认二维码是否是本店商品");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        } else if (QRScanConstant.isShareDetailUrl(entity.baseUrl)) {
            Map<String, String> params = entity.params;
            String id = params.get("id");
            String type = params.get("type");
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
                return;
            }
            // Type "2" opens the course page with the id as a string. Type "4" opens the book page
            // with the id parsed to an int. Other types do nothing.
            if ("2".equalsIgnoreCase(type)) {
                ARouter.getInstance().build("/course/info")
                        .withString("course_id", id)
                        .navigation();
            } else if ("4".equalsIgnoreCase(type)) {
                ARouter.getInstance().build("/books/detail")
                        .withInt("extra_id", Integer.valueOf(id))
                        .navigation();
            }
        } else {
            // The last case applies only when there is no base URL; it needs a type of "2" or "3"
            // plus a non-empty code to open the QR course route.
            if (StringUtils.isEmpty(entity.baseUrl)) {
                Map<String, String> param = entity.params;
                if (param != null) {
                    String type = param.get("type");
                    String code = param.get("code");
                    if (!StringUtils.isEmpty(type) && !StringUtils.isEmpty(code) && ("2".equalsIgnoreCase(type) || "3".equalsIgnoreCase(type))) {
                        ARouter.getInstance().build("/public/qrscancourse")
                                .withString("type", type)
                                .withString("code", code)
                                .navigation();
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // FIRST_OPEN defaults to true, so a fresh install shows the consent dialog. Bulletins and
        // coupons are then requested from its agree button instead, so those popups never open on
        // top of it.
        if (MMKVDelegate.getBoolean("FIRST_OPEN", true)) {
            checkToShowProtocol();
        } else {
            // delay emits on RxJava's computation scheduler, so the presenter call runs on that
            // thread one second later.
            Observable.just(1).delay(1, TimeUnit.SECONDS).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    mPresenter.getBulletinAndNewUserCoupon();
                }
            });
        }
    }

    @Override
    protected void registerListener() {
        // Returning true from onInterruptSelect blocks the switch; false lets the bottom bar
        // change tab.
        bottomBarView.setBottomLister(new WLTabBar.OnTabSelectListener() {

            @Override
            public boolean onInterruptSelect(int index) {
                Log.e("index", index + "---");
                // Tab 1 needs a logged-in user. Without one, login starts and the tab stays where
                // it was.
                if (index == 1 && UserLoginManager.getInstance().getCurrentUser() == null) {
                    OneKeyLoginHelper.startLogin();
                    return true;
                }
                return false;
            }

            @Override
            public void onTabSelect(int index) {
                Log.e("index", index + "----");
                tabIndex = index;
                // Only tab 1 is broadcast, as an RxBean with key "main_tab_position" and value
                // "1".
                if (index == 1)
                    RxBus.getInstanceBus().post(new RxBean("main_tab_position", String.valueOf(index)));
            }
        });
        // Any RxBean whose key is "switch" returns the screen to tab 0.
        RxBus.getInstanceBus().registerRxBus(this, RxBean.class, new Consumer<RxBean>() {
            @Override
            public void accept(RxBean bean) {
                if (bean.getKey().equals("switch"))
                    switchFragment(0, null);
            }
        });
    }

    @Override
    public void switchFragment(int position, Bundle bundle) {
        // FragmentSwitcher entry point, used by onNewIntent and the "switch" bus event; the bottom
        // bar does the switching.
        bottomBarView.switchFragment(position, bundle);
    }

    public int getTabPosition() {
        // Returns the last clicked tab, not the position from the intent.
        return tabIndex;
    }

    /**
     * 检查是否需要弹用户协议
     */
    private void checkToShowProtocol() {
        View view = View.inflate(this, R.layout.main_layout_protocol, null);
        TextView tvProtocol = view.findViewById(R.id.tv_protocol);
        // PrivacyPolicyHelper turns the agreement titles in the text into links, and
        // LinkMovementMethod on the next line makes those links clickable.
        tvProtocol.setText(PrivacyPolicyHelper.buildLinkText(this, "用户信息保护及隐私政策\n感谢您下载并使用乐学！\n请您认真阅读并了解我们的《用户服务协议》和《隐私政策》。\n为了给您提供更好的学习体验，在应用程序的使用过程中，我们可能在您使用相关功能和服务时，需要在您的设备中开启特定的访问权限，以实现这些权限所涉及功能可以正常使用，包括：\n1、在您开启系统通知权限后，我们可以向您发送通知，“通知”可能包括提醒，图标标记；\n2、在您开启相机权限后，您允许我们访问相机，以便使您可以使用扫描功能；\n3、在您开启麦克风权限后，您允许我们访问麦克风，以便使您可以使用日历跟读录音功能；\n4、在您开启通讯录权限后，您允许我们访问通讯录，以便使您可以使用收货地址功能；\n5、在您开启存储权限后，您允许我们访问存储，以便使您可以下载课程视频，音频，课件等相关文件。\n以上权限均不会默认开启，我们会在相关的应用场景中向您申请，只有经过您明示授权才会开启、在实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息。\n您可以查看完整版《用户服务协议》和《隐私政策》，在您同意后，将可以使用乐学为您提供的全部功能和服务。\n"));
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        view.findViewById(R.id.tv_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and the activity. FIRST_OPEN stays true, so the
                // dialog appears again on the next launch.
                commonDialog.dismiss();
                finish();
            }
        });
        view.findViewById(R.id.tv_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the request, so agreeing counts even if the request
                // fails.
                MMKVDelegate.putBoolean("FIRST_OPEN", false);
                mPresenter.getBulletinAndNewUserCoupon();
                commonDialog.dismiss();
            }
        });
        commonDialog = BJYDialogFactory.buildCommonDialog(this);
        // Back and outside touches cannot close the dialog, which leaves the two buttons as the
        // only way out.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCustomView(view).setHeightScale(0.6f).show();
    }

    @Override
    public void showBulletin(BulletinBean bean) {
        // Only the first bulletin entry is considered, and only when its image source is
        // non-empty.
        if (bean.getData().get(0).getImg_src() != null && !bean.getData().get(0).getImg_src().equals("")) {
            showBulletinDialog(bean.getData().get(0));
        }
    }

    /**
     * 显示公告弹窗
     */
    private void showBulletinDialog(BulletinBean.DataBean dataBean) {
        // Key is the day string plus "-" and the bulletin id, for example the day followed by
        // "-42" for id 42. The counter is per day, so each bulletin starts again at 0 the next
        // day.
        String key = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "-" + dataBean.getId();
        int showTime = SharedPrefsHelper.getCommonInfo(this, key, 0);
        Logger.log("key = " + key + "showTime ddd = " + showTime);
        // With the limit at 3, stored counts of 0, 1 and 2 show the dialog; once the count reaches
        // 3 it stays hidden for the rest of the day.
        if (isToday(new Date()) && showTime < BULLETIN_SHOW_MAX_TIMES) {
            ImageDialog imageDialog = BJYDialogFactory.buildImageDialog(this);
            imageDialog.setImageUrl(dataBean.getImg_src(), this).setImageClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdviseRouter.navigate(dataBean, MainActivity.this);
                    imageDialog.dismiss();
                }
            }).show();
            // The count goes up when the dialog is shown, whether or not the image is tapped.
            showTime += 1;
            SharedPrefsHelper.saveCommonInfo(this, key, showTime);
        }
    }

    /**
     * Compares yyyy-MM-dd strings in the default time zone, so any two instants on the same local
     * day match.
     */
    public static boolean isToday(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String day = dateFormat.format(date);
        String today = dateFormat.format(new Date());
        return day.equals(today);
    }

    @Override
    public void showNewUserCoupon(List<CouponBean> list) {
        // The dialog, adapter and RecyclerView are set up once. Later calls only refill the
        // adapter and show the dialog again.
        if (newUserCouponDialog == null) {
            newUserCouponDialog = BJYDialogFactory.buildCommonDialog(this)
                    .setCustomView(R.layout.main_dialog_new_user_coupon)
                    .setWidthSizePx(DensityUtil.dp2px(295))
                    .setMaxHeightSizePx(DensityUtil.dp2px(430));

            RecyclerView recyclerView = newUserCouponDialog.findViewById(R.id.recyclerView);
            newUserCouponDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newUserCouponDialog.dismiss();
                }
            });
            mainCouponAdapter = new MainCouponAdapter(this);
            mainCouponAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CouponBean>() {
                @Override
                public void onItemClick(int itemPosition, View view, CouponBean item) {
                    // Only taps on the action button count. A collected coupon closes the dialog
                    // and jumps to its target. An uncollected one is passed to the presenter with
                    // its position, and the result comes back through handleCouponCollect.
                    if (view.getId() == R.id.tv_action) {
                        if (item.isCollected()) {
                            newUserCouponDialog.dismiss();
                            CouponJumpHelper.jumpByCoupon(item);
                        } else {
                            mPresenter.handleCouponCollect(itemPosition, item);
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new CommonLineDividerDecoration(this, LinearLayoutManager.VERTICAL).setLineWidthDp(10f));
            // With no item animator, notifyItemChanged in handleCouponCollect redraws the row
            // without a change animation.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(mainCouponAdapter);
        }
        mainCouponAdapter.addAll(list, true);
        newUserCouponDialog.show();
    }

    @Override
    public void handleCouponCollect(int itemPosition, int canGet) {
        showToastMsg(R.string.common_collect_success);
        // The toast shows either way, but the row is updated only while the dialog is visible,
        // using the position captured at click time.
        if (newUserCouponDialog.isShowing()) {
            mainCouponAdapter.getItem(itemPosition).setIsCanGet(canGet);
            mainCouponAdapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * 跳转到系统的应用详情设置界面
     */
    private void toAppDetailSetting() {
        // NEW_TASK with the application-details action and this app's package URI opens the system
        // settings page for this app.
        Intent appDetailsIntent = new Intent();
        appDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appDetailsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        appDetailsIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(appDetailsIntent);
    }


    /**
     * Sets the flag read by dispatchTouchEvent; it takes effect on the next touch event.
     */
    public void setDisableAllClick(boolean disable){
        clickDisable = disable;
    }

    /**
     * 分发touch事件，完全禁用点击，仍响应事件但不分发到子view
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the flag is true every touch is reported as consumed and reaches no view, the
        // bottom bar included; when false, dispatch is normal.
        return clickDisable ? clickDisable : super.dispatchTouchEvent(ev);
    }

    /**
     * 设置整个页面是否可操作
     */
    public void setEnable(boolean enabled){
        // Changes only the root view's own enabled, clickable and focusable state; on Android
        // these are not passed down to child views.
        mainRootView.setEnabled(enabled);
        mainRootView.setClickable(enabled);
        mainRootView.setFocusable(enabled);
    }
}
