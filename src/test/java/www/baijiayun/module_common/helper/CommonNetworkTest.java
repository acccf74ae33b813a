/*
 * Runs module_common's helpers end to end against a StubServer started once on DEFAULT_PORT for
 * the whole class, with no signed-in user at the start of each test. Requests go through
 * RetrofitManager.request into a Recorder, which keeps either the reply or the ApiException in a
 * one-slot array. call and fail then poll with waitFor, which idles the main looper between 10 ms
 * sleeps so main-thread callbacks are delivered. Screens that the helpers open are read from the
 * application's queue of started activities through nextStarted. Tests that edit the shared
 * server.state put the values back in finally.
 */
package www.baijiayun.module_common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;

import com.baijiayun.basic.bean.CouponBean;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.UserLoginBean;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.weilin.module_course.CourseTests;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_main.ui.MainActivity;
import com.baijiayun.weilin.module_public.activity.LoginActivity;
import com.baijiayun.weilin.module_public.activity.ShopListActivity;
import com.google.gson.Gson;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.rxbus.taskBean.RxLoginBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.model.Update;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import www.baijiayun.module_common.activity.BjyWebDataActivity;
import www.baijiayun.module_common.config.CommentApi;
import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.receiver.MyReceiver;

/**
 * module_common's jobs against the stand-in server, as the start sets them up: the network client
 * (base URL, zywxtoken header, Result status check, logout on 202), sign-in and the saved session,
 * the login page when one-key sign-in is unavailable, a push and a deep link that open their
 * targets, the version check, a coupon's target, an agreement page and sharing a course.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonNetworkTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A single server serves every test in the class, so its state carries over from one test
        // to the next.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void noUser() throws Exception {
        // Clears any user left by an earlier test, such as the one the SMS login test signs in or
        // the stale user of the logout test.
        UserLoginManager.getInstance().clearUser();
        CourseTests.currentApplicationForARouter();
    }

    @Test
    public void smsCodeLoginSavesTheUserAndSendsItsToken() {
        CommentApi api = RetrofitManager.getInstance().create(CommentApi.class);
        String phone = "13900000002";
        assertEquals(200, call(api.getSmsCode(phone, "login")).getStatus());
        // the code the server sent by SMS (it writes it to its log)
        String code = (String) server.state.find("sms_codes", c -> phone.equals(c.get("mobile"))).get("code");
        assertEquals(200, call(api.verifyCode(phone, code, "login")).getStatus());

        // Sign-in finishes asynchronously, so the test polls until UserLoginManager holds a user.
        OneKeyLoginHelper.requestLoginWithImei(false, code);
        waitFor(() -> UserLoginManager.getInstance().getCurrentUser() != null);

        UserLoginBean user = UserLoginManager.getInstance().getCurrentUser();
        assertEquals(phone, user.getUserPhone());
        Map<String, Object> account = server.state.byField("users", "phone", phone);
        assertEquals(account.get("token"), user.getUserToken());

        // the next request carries the user's token: the server files the cart entry under the user
        Result<JsonObject> added = call(api.addToCart(7, 1));
        assertEquals(200, added.getStatus());
        Map<String, Object> entry = server.state.byField("cart", "shop_id", 7);
        assertEquals(account.get("uid"), entry.get("uid"));
    }

    @Test
    public void courseInfoAskedForWithoutAUserCarriesTheDeviceId() throws Exception {
        // With no user signed in, the header is expected to carry this ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String[] sent = new String[1];
        // A network interceptor sees the request as it is sent, after the client's own
        // interceptors have added zywxtoken.
        OkHttpClient client = RetrofitManager.getInstance().createOkHttpClient(null).newBuilder()
                .addNetworkInterceptor(chain -> {
                    sent[0] = chain.request().header("zywxtoken");
                    return chain.proceed(chain.request());
                }).build();
        // The response is closed only to release it; only the sent header is checked.
        client.newCall(new Request.Builder().url(server.baseUrl() + "api/app/courseInfo/basis_id=7/st=1").build()).execute().close();
        assertEquals("device-1", sent[0]);
    }

    @Test
    public void aNon200StatusFailsWithTheServersMessage() {
        CommentApi api = RetrofitManager.getInstance().create(CommentApi.class);
        // A wrong code gets status 201, and the ApiException must carry that status and the
        // server's own message.
        ApiException failure = fail(api.verifyCode("13900000003", "000000", "login"));
        assertEquals(201, failure.getErrorCode());
        assertEquals("验证码错误", failure.getMessage());
    }

    @Test
    public void aNotLoggedInAnswerLogsTheUserOut() {
        UserLoginBean stale = new UserLoginBean();
        stale.setUid("1");
        stale.setUserToken("expired");
        // The token "expired" is not one the server knows, so the next request is answered with
        // status 202.
        UserLoginManager.getInstance().updateUser(stale);
        List<Integer> events = new ArrayList<>();
        Object owner = new Object();
        // The subscriber records the login type of each RxLoginBean posted during the request; it
        // is unsubscribed straight after, so later tests are not affected.
        RxBus.getInstanceBus().registerRxBus(owner, RxLoginBean.class, e -> events.add(e.getLoginType()));

        ApiException failure = fail(RetrofitManager.getInstance().create(CommentApi.class).addToCart(7, 1));
        RxBus.getInstanceBus().unSubscribe(owner);

        assertEquals(202, failure.getErrorCode());
        // A 202 must clear the saved user, post login type 777 and start MainActivity.
        assertNull(UserLoginManager.getInstance().getCurrentUser());
        assertTrue(events.contains(777));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOpenedPushOpensItsPage() {
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // A push of type 5 whose type_id is a URL must open an ACTION_VIEW intent with that URL as
        // its data.
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":5,\"type_id\":\"https://m.app.example/news?id=3\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://m.app.example/news?id=3"), opened.getData());
    }

    @Test
    public void withNoUserTheOneKeyPageIsUnavailableAndTheLoginPageOpens() {
        // With no saved user, ensureLogin returns false and opens LoginActivity with isAgainLogin
        // set to true.
        assertFalse(OneKeyLoginHelper.ensureLogin());
        Intent opened = nextStarted();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isAgainLogin", false));
    }

    @Test
    public void aDeepLinkBundleOpensItsRoute() {
        Bundle link = new Bundle();
        link.putString("path", "info");
        link.putString("type", String.valueOf(DeepLinkHelper.TYPE_COURSE));
        link.putString("type_id", "7");
        // A route with path "info" and the course type opens CourseInfoActivity, with type_id
        // passed on as course_id.
        DeepLinkHelper.routeFromBundle(link);
        Intent opened = nextStarted();
        assertEquals(CourseInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("course_id"));
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedAndTheSameOneIsNot() {
        Map<String, Object> version = server.state.map("app_version");
        // Kept so the version_code can be put back in finally, since the server is shared.
        Object code = version.get("version_code");
        List<Object> answers = new ArrayList<>();
        CheckCallback callback = new CheckCallback() {
            @Override
            public void hasUpdate(Update update) {
                answers.add(update.getVersionName());
            }

            @Override
            public void noUpdate() {
                answers.add("none");
            }

            @Override
            public void onCheckError(Throwable t) {
                answers.add(t);
            }
        };
        // as the main screen does: the check starts while the screen is made
        AppVersionHelper.checkUpdate(callback);
        waitFor(() -> !answers.isEmpty());
        // With the server's own version unchanged, the first check must report no update.
        assertEquals("none", answers.get(0));

        // Raising version_code to "32" makes the server's version newer, so the second check must
        // offer "3.3.0".
        version.put("version_code", "32");
        version.put("version_name", "3.3.0");
        try {
            // The screen is created before the check and resumed after it, giving the offer dialog
            // a foreground activity to show on.
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
            AppVersionHelper.checkUpdate(callback);
            screen.start().resume();
            waitFor(() -> answers.size() > 1);
        } finally {
            version.put("version_code", code);
        }
        assertEquals("3.3.0", answers.get(1));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof CommonMDDialog);
        assertTrue(offer.isShowing());
    }

    @Test
    public void aNonForcedUpdateIsDownloadedAndInstalledOnTheInstallTap() {
        Map<String, Object> version = server.state.map("app_version");
        // A copy of the map, put back whole in finally.
        Map<String, Object> seed = new HashMap<>(version);
        version.put("version_code", "32");
        // The APK address points at a file the server serves, so the download can complete.
        version.put("apk_address", server.baseUrl() + "files/handout.pdf");
        Dialog install;
        try {
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
            AppVersionHelper.checkUpdate();
            screen.start().resume();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonMDDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog offer = ShadowDialog.getLatestDialog();
            // The positive button of the offer dialog starts the download.
            offer.findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
            // downloaded, the install dialog comes; its install button starts the system installer
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonMDDialog && ShadowDialog.getLatestDialog() != offer);
            install = ShadowDialog.getLatestDialog();
        } finally {
            version.putAll(seed);
        }
        // Tapping install must start the system installer, an ACTION_VIEW with the APK MIME type,
        // and dismiss the dialog.
        install.findViewById(com.baijiayun.basic.R.id.tv_md_positive).performClick();
        Intent installer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertFalse(install.isShowing());
    }

    @Test
    public void aUsableCouponOpensTheShopsItAppliesToAndAUsedOneNothing() {
        Gson gson = new Gson();
        // A coupon with states 0 opens ShopListActivity with coupon_id 9 and shop_type 1. The same
        // coupon with states 1 must start nothing at all.
        CouponJumpHelper.jumpByCoupon(gson.fromJson("{\"coupon_id\":9,\"states\":0,\"dis_type\":1,\"scope_type\":1}", CouponBean.class));
        Intent opened = nextStarted();
        assertEquals(ShopListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("coupon_id", 0));
        assertEquals(1, opened.getIntExtra("shop_type", 0));

        CouponJumpHelper.jumpByCoupon(gson.fromJson("{\"coupon_id\":9,\"states\":1,\"dis_type\":1,\"scope_type\":1}", CouponBean.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void thePrivacyPolicyOpensTheServersTextInAPage() {
        // The page must show PRIVACY_POLICY as its title and, as its data, the private_content
        // text from the server's word_setting.
        PrivacyPolicyHelper.showProtocol(PrivacyPolicyHelper.PRIVACY_POLICY);
        Intent opened = nextStarted();
        assertEquals(BjyWebDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PrivacyPolicyHelper.PRIVACY_POLICY, opened.getStringExtra(BjyWebDataActivity.TITLE_KEY));
        assertEquals(server.state.map("word_setting").get("private_content"), opened.getStringExtra(BjyWebDataActivity.DATA_KEY));
    }

    @Test
    public void aCourseIsSharedWithTheServersPageAndAMissingClientIsReported() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> outcome = new ArrayList<>();
        // Shares course 101 with type 1; the listener records the outcome of the share.
        ShareHelper.getInstance().shareCourse(screen, screen, 101, 1, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                outcome.add("shared");
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                outcome.add(platform.getName());
                outcome.add(errorCode);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                outcome.add("cancelled");
            }
        });
        // the share sheet opens with the course's share page from the server
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup platforms = ShadowDialog.getLatestDialog().findViewById(com.baijiayun.basic.R.id.ll_share_platforms);
        // The first platform in the sheet is expected to be WeChat, which fails with
        // ERROR_NOT_INSTALLED because no client is present.
        platforms.getChildAt(0).performClick();
        // the page's image is loaded, then the share goes to WeChat, whose client is not on this device
        waitFor(() -> !outcome.isEmpty());
        assertEquals("Wechat", outcome.get(0));
        assertEquals(JShareInterface.ERROR_NOT_INSTALLED, outcome.get(1));
    }

    // ---- running requests as the app does (RetrofitManager.request, answers on the main thread) ----

    /** The next screen opened from the application (ARouter's interceptors run off the main thread). */
    private static Intent nextStarted() {
        // Starts made from off the main thread can arrive late, so the test polls for one before
        // taking it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Rethrows a failure as an ApiException, so a test that expects success stops at the call
     * itself.
     */
    private static <T> T call(Observable<T> request) {
        Object[] out = new Object[1];
        RetrofitManager.getInstance().request(request, new Recorder<T>(out));
        waitFor(() -> out[0] != null);
        if (out[0] instanceof ApiException) {
            throw (ApiException) out[0];
        }
        @SuppressWarnings("unchecked")
        T result = (T) out[0];
        return result;
    }

    /**
     * Expects the request to fail and returns the recorded ApiException.
     */
    private static ApiException fail(Observable<?> request) {
        Object[] out = new Object[1];
        RetrofitManager.getInstance().request(request, new Recorder<>(out));
        waitFor(() -> out[0] != null);
        return (ApiException) out[0];
    }

    private static void waitFor(BooleanSupplier done) {
        // Gives up after 60000 ms with an AssertionError.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in 10 s");
            }
            // Idling the main looper runs callbacks posted to it; the short sleep lets background
            // request threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Records only the terminal outcome and ignores the pre-request, subscribe and complete
     * events. A non-null slot marks the request as done, so a success that delivers null would
     * never be seen as finished.
     */
    private static final class Recorder<T> extends HttpObserver<T> {
        private final Object[] out;

        Recorder(Object[] out) {
            this.out = out;
        }

        @Override
        public void onPreRequest() {
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T o) {
            out[0] = o;
        }

        @Override
        public void onFail(ApiException e) {
            out[0] = e;
        }

        @Override
        public void onComplete() {
        }
    }
}
