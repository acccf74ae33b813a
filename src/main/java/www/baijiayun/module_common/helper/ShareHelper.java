package www.baijiayun.module_common.helper;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.interfaces.JShareLoginCall;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.widget.BJYDialogFactory;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.model.RemoteApi;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

/**
 * Sharing, third-party sign-in and the push alias, through the share and push SDKs: the share
 * sheet, sharing a page, an image or a shop item fetched by id, authorizing WeChat or QQ, and the
 * alias that ties pushes to the signed-in user.
 */
public class ShareHelper {

    private static ShareHelper instance;

    /**
     * Created on first use and kept for the process; every caller shares one instance.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /** Reports a share's outcome to the screen as a short message. */
    public static class ShareListener implements PlatActionListener {
        /**
         * Receives the share outcome as a toast.
         */
        private final BaseView view;

        public ShareListener(BaseView view) {
            this.view = view;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            view.showToastMsg("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            // The error is logged before the toast, since the user only sees a generic message.
            Logger.error(error);
            view.showToastMsg("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            view.showToastMsg("分享取消");
        }
    }

    /**
     * Maps to the share SDK's platform names; WXP is WeChat Moments, and WX or any other type goes
     * to WeChat.
     */
    static String platformName(ShapeTypeConfig type) {
        switch (type) {
            case WXP:
                return "WechatMoments";
            case QQ:
                return "QQ";
            case QQZONE:
                return "QZone";
            case WX:
            default:
                return "Wechat";
        }
    }

    // ---- sharing ----

    /** Shares the content on the platform. */
    public void share(ShapeTypeConfig type, ShareParams params, PlatActionListener listener) {
        JShareInterface.share(platformName(type), params, listener);
    }

    /** Shows the share sheet for a page (title, abstract, link and image). */
    public void share(Context context, ShareInfo info, PlatActionListener listener) {
        // The picked platform is handled by ShareItemClickListener, given this helper, the page
        // info, the listener and the context.
        BJYDialogFactory.buildShareDialog(context)
                .setOnItemClickListener(new ShareItemClickListener(this, info, listener, context))
                .show();
    }

    /** Shows the share sheet for prepared content (an image). */
    public void share(Context context, ShareParams params, PlatActionListener listener) {
        // The same prepared params go to whichever platform is picked.
        BJYDialogFactory.buildShareDialog(context)
                .setOnItemClickListener((position, view, shareBean) -> share(shareBean.getType(), params, listener))
                .show();
    }

    /** Fetches the share page of a shop item (course, book …) and shows the share sheet for it. */
    public void shareCourse(Context context, LifecycleOwner owner, int shareId, int type, PlatActionListener listener) {
        RetrofitManager.getInstance().request(new RemoteApi().getShareInfo(shareId, type), new HttpObserver<Result<ShareInfo>>() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Result<ShareInfo> result) {
                // The fetched page's data goes straight into the share sheet.
                share(context, result.getData(), listener);
            }

            @Override
            public void onFail(ApiException e) {
                // A failed fetch reaches the listener's onError with an unnamed Platform and the
                // API error code, so one listener handles both kinds of failure.
                listener.onError(new Platform(""), Platform.ACTION_SHARE, e.getErrorCode(), e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /** Downloads the image at imageUrl and shares it as an image. */
    public void shareImage(ShapeTypeConfig type, String imageUrl, PlatActionListener listener) {
        // ShareImageLoader fetches the image and ShareImageSubscriber emits it as a File; the
        // stream goes through RetrofitManager's transformer before subscribing.
        Observable.create(new ShareImageSubscriber(new ShareImageLoader(AppUtils.getContext(), imageUrl)))
                .compose(RetrofitManager.createTransformer())
                .subscribe(file -> {
                    ShareParams params = new ShareParams();
                    params.setShareType(2);
                    // The emitted item is cast to File, so the subscriber must emit a File.
                    params.setImagePath(((File) file).getAbsolutePath());
                    share(type, params, listener);
                }, error -> listener.onError(new Platform(platformName(type)), Platform.ACTION_SHARE, 0, (Throwable) error));
    }

    // ---- third-party sign-in ----

    public void authorize(ShapeTypeConfig type, AuthListener listener) {
        JShareInterface.authorize(platformName(type), listener);
    }

    /** Authorizes the platform; the call gets its token, or the failure's message. */
    public void authorize(ShapeTypeConfig type, JShareLoginCall call) {
        authorize(type, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {
                // A token is passed only when the data is an AccessTokenInfo; otherwise the call
                // gets null and false without a message.
                call.getJShareLogin(data instanceof AccessTokenInfo ? (AccessTokenInfo) data : null, data instanceof AccessTokenInfo, null);
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // A null error still gives the generic "授权失败" message.
                call.getJShareLogin(null, false, error == null ? "授权失败" : error.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                call.getJShareLogin(null, false, "授权取消");
            }
        });
    }

    public void cancelAuthorize(ShapeTypeConfig type, AuthListener listener) {
        JShareInterface.removeAuthorize(platformName(type), listener);
    }

    // ---- push alias ----

    /** Ties pushes to this alias (the user id). */
    public void setAlias(Context context, String alias) {
        // No callback, so the outcome of setting the alias is not reported.
        JPushInterface.setAlias(context, alias, null);
    }

    /** Clears the alias (after a logout). */
    public void setPushAlias(Context context, TagAliasCallback callback) {
        // An empty alias clears it; the callback receives the outcome.
        JPushInterface.setAlias(context, "", callback);
    }
}
