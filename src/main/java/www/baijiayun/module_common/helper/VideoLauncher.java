/*
 * Static entry points that turn a lesson's token data, or a downloaded item, into navigation to
 * the player route "/sdk/videoproxy". Each path fills a Bundle or Postcard whose "type" extra
 * picks the player mode ("smallCourse", "live", "backplay" or "video"). fetchTokenAndPlay first
 * requests the token from the server and then hands it to startPlayer or launchLive, while
 * playWithDelay defers startBackPlayback by 100 ms. startPlayer, launchVideo, launchLive and
 * playDownloadedVideo report to StudyReporter before navigating, and the user extras come from
 * UserLoginManager's current user, so these paths expect one to exist.
 */
package www.baijiayun.module_common.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.BaseActivity;
import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.libwapper.permissions.PerMissionsManager;
import com.baijiayun.basic.utils.AppUtils;
import com.baijiayun.basic.utils.PhoneUtils;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.videoplayer.render.AspectRatio;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.player.widget.BaseVideoView;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import www.baijiayun.module_common.bean.BjyTokenBean;
import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.api.ApiService;
import www.baijiayun.module_common.network.response.ApiException;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.http.observer.BJYLifecycNetObserver;

public class VideoLauncher {

    /**
     * Sub-type values compared with BjyTokenData.getSub_type() to choose playback, on-demand video
     * or live mode.
     */
    public static final String playbackSubType = "huifang";
    public static final String videoSubType = "shipin";
    public static final String liveSubType = "zhibo";

    /**
     * Handles only the live and playback sub-types; a token with any other sub-type, including the
     * video one, opens nothing. Live opens "smallCourse" mode with the room id, sign token,
     * student code, user name, avatar and the token's own chapter id.
     */
    public static void startPlayer(BjyTokenData tokenData, String periodsId){
        if (liveSubType.equals(tokenData.getSub_type())) {
            StudyReporter.reportTimed(periodsId);
            Bundle bundle = new Bundle();
            bundle.putString("room_id", tokenData.getRoom_id());
            bundle.putString("sign", tokenData.getToken());
            bundle.putString("name", UserLoginManager.getInstance().getCurrentUser().getUserNiceName());
            bundle.putString("code", tokenData.getStudent_code());
            bundle.putString("avatar", UserLoginManager.getInstance().getCurrentUser().getUserAval());
            bundle.putBoolean("isGroup", false);
            bundle.putString("userNum", UserLoginManager.getInstance().getCurrentUser().getUid());
            bundle.putString("periodsId", periodsId);
            bundle.putString("type", "smallCourse");
            bundle.putString("chapterId", tokenData.getCourseChapterId());
            ARouter
                    .getInstance()
                    .build("/sdk/videoproxy")
                    .with(bundle)
                    .navigation();
        } else if (playbackSubType.equals(tokenData.getSub_type())) {//播放回放
            StudyReporter.reportTimed(periodsId);
            // Playback goes through startPlaybackSession, which fills the same extras as
            // startBackPlayback.
            startPlaybackSession(tokenData,periodsId);
        }
    }

    /**
     * Emits one item after 100 ms on RxJava's default computation scheduler for delay, then calls
     * startBackPlayback through DelayedPlayAction; no study report is sent on this path.
     */
    public static void  playWithDelay(BjyTokenData tokenData, String periodsId){
        Observable.just(1).delay(100,TimeUnit.MILLISECONDS).subscribe(new DelayedPlayAction(tokenData, periodsId));
    }
    /**
     * Opens "backplay" mode with the token's room id and token, session id "-1", the user number
     * and the period id; unlike launchLive it sends no study report.
     */
    static void startBackPlayback(BjyTokenData tokenData, String periodsId){
        Bundle bundle = new Bundle();
        bundle.putString("pb_room_id", tokenData.getRoom_id());
        bundle.putString("pb_room_token", tokenData.getToken());
        bundle.putString("pb_room_session_id", "-1");
        bundle.putString("userNum", UserLoginManager.getInstance().getCurrentUser().getUid());
        bundle.putString("type", "backplay");
        bundle.putString("periods_id", periodsId);
        ARouter.getInstance().build("/sdk/videoproxy").with(bundle).navigation();
    }

    /**
     * 启动视频播放界面
     *
     * @param tokenData token data
     * @param pId       periods id
     */
    private static void startPlaybackSession(BjyTokenData tokenData, String pId) {
        // Builds exactly the extras that startBackPlayback builds; startPlayer is its only caller
        // here.
        Bundle bundle = new Bundle();
        bundle.putString("pb_room_id", tokenData.getRoom_id());
        bundle.putString("pb_room_token", tokenData.getToken());
        bundle.putString("pb_room_session_id", "-1");
        bundle.putString("userNum", UserLoginManager.getInstance().getCurrentUser().getUid());
        bundle.putString("type", "backplay");
        bundle.putString("periods_id", pId);
        ARouter.getInstance().build("/sdk/videoproxy").with(bundle).navigation();
    }


    /**
     * 启动视频播放界面
     *
     * @param tokenData 播放视频需要的数据都在此中
     * @param videoName 视频名称
     */
    public static void launchVideo(BjyTokenData tokenData, String videoName, int sectionType, String periodsId, String chapterId) {
        // Any token of type "1" is treated as live content and goes to launchLive whatever its
        // sub-type; videoName and sectionType are not used on that path.
        if ("1".equals(tokenData.getType())) {
            launchLive(tokenData, periodsId, chapterId);
        } else if (videoSubType.equals(tokenData.getSub_type())) {
            StudyReporter.reportEnter(periodsId);
            Bundle bundle = new Bundle();
            bundle.putString("token", tokenData.getToken());
            bundle.putBoolean("isOffline", false);
            bundle.putString("periodsId", periodsId);
            bundle.putString("videoName", videoName);
            bundle.putString("userNum", UserLoginManager.getInstance().getCurrentUser().getUid());
            // Long.parseLong throws NumberFormatException when the video id is null or not
            // numeric, so this mode needs a numeric id in the token.
            bundle.putLong("videoId", Long.parseLong(tokenData.getVideo_id()));
            // Only sectionType 5 adds isVideo=true; for any other value the extra is left out
            // rather than set to false.
            if (sectionType == 5) {
                bundle.putBoolean("isVideo", true);
            }
            bundle.putString("type", "video");
            ARouter.getInstance().build("/sdk/videoproxy").with(bundle).navigation();
        }
    }

    /**
     * 启动视频播放界面
     *
     * @param tokenData 播放视频需要的数据都在此中
     */
    public static void launchLive(BjyTokenData tokenData, String periodsId, String chapterId) {
        // Live mode passes the chapterId argument rather than the token's chapter id used by
        // startPlayer, and its bundle carries no room id or sign token.
        if (liveSubType.equals(tokenData.getSub_type())) {//直播
            StudyReporter.reportTimed(periodsId);
            Bundle bundle = new Bundle();
            bundle.putString("name", UserLoginManager.getInstance().getCurrentUser().getUserNiceName());
            bundle.putString("code", tokenData.getStudent_code());
            bundle.putString("avatar", UserLoginManager.getInstance().getCurrentUser().getUserAval());
            bundle.putBoolean("isGroup", false);
            bundle.putString("userNum", UserLoginManager.getInstance().getCurrentUser().getUid());
            bundle.putString("periodsId", periodsId);
            bundle.putString("type", "live");
            bundle.putString("chapterId", chapterId);
            ARouter.getInstance().build("/sdk/videoproxy").with(bundle).navigation();
        } else if (playbackSubType.equals(tokenData.getSub_type())) {//回放
            StudyReporter.reportTimed(periodsId);
            startBackPlayback(tokenData,periodsId);
        }
    }

    /**
     * Requests the play token for a period and plays it once it arrives. withRoomNum chooses both
     * the third request argument ("10" or an empty string) and the handler: startPlayer when true,
     * launchLive with chapterId when false. activity may be null, and then no loading view or
     * toast is shown.
     */
    public static void fetchTokenAndPlay(BaseActivity activity, LifecycleOwner owner, String periodId, String chapterId, boolean withRoomNum) {
        RetrofitManager manager = RetrofitManager.getInstance();
        String userPhone = UserLoginManager.getInstance().getCurrentUser().getUserPhone();
        BJYLifecycNetObserver lifecycNetObserver = new BJYLifecycNetObserver<Result<BjyTokenBean>>() {
            @Override
            public void onPreRequest() {
                if (activity != null) {
                    activity.showLoadV();
                }
            }

            @Override
            public void onSuccess(Result<BjyTokenBean> res) {
                if (withRoomNum) {
                    startPlayer(res.getData().getList(), periodId);
                } else {
                    launchLive(res.getData().getList(), periodId, chapterId);
                }
                // The loading view closes only after navigation has been started.
                if (activity != null) {
                    activity.closeLoadV();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // On failure the loading view is closed and the error message is shown; no
                // navigation happens.
                if (activity != null) {
                    activity.closeLoadV();
                    activity.showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        owner.getLifecycle().addObserver(lifecycNetObserver);
        // The app version from PhoneUtils is sent together with the period id and the current
        // user's phone.
        Observable<Result<BjyTokenBean>> observable = manager
                .create(ApiService.class)
                .getBjyVideoToken(periodId, userPhone, withRoomNum ? "10" : "", PhoneUtils.newInstance().getVersion(AppUtils.getContext()));
        manager.request(observable, lifecycNetObserver);
    }

    /**
     * Plays a downloaded item offline after checking that external storage is mounted and the
     * video file exists. File type 4 opens "video" mode with the stored video info, with isVideo
     * false for audio files; any other file type opens "backplay" with both the video and signal
     * info. A missing file deletes the download record and shows a toast, and unmounted storage
     * only shows a toast.
     */
    public static void  playDownloadedVideo(Context context, DownloadItem downloadBean) {
        StudyReporter.reportEnter(downloadBean.getItemId());
        DownloadTask downloadTask = DownloadManager.getDownloadTask(downloadBean);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (new File(downloadTask.getVideoFilePath()).exists()) {
                if (downloadBean.getFileType() == 4) {
                    {
                        StudyReporter.reportEnter(downloadBean.getItemId());
                        Postcard postcard = ARouter.getInstance()
                                .build("/sdk/videoproxy")
                                .withBoolean("isOffline", true)
                                .withSerializable("videoModel", downloadTask.getVideoDownloadInfo())
                                .withString("videoName", downloadBean.getFileName())
                                .withString("type", "video");
                        if (downloadTask.getVideoDownloadInfo().fileType == FileType.Audio) {
                            postcard.withBoolean("isVideo", false);
                        } else {
                            postcard.withBoolean("isVideo", true);
                        }
                        postcard.navigation();
                    }
                } else {
                    StudyReporter.reportTimed(downloadBean.getItemId());
                    ARouter.getInstance()
                            .build("/sdk/videoproxy")
                            .withSerializable("videoDownloadModel", downloadTask.getVideoDownloadInfo())
                            .withSerializable("signalDownloadModel", downloadTask.getSignalDownloadInfo())
                            .withBoolean("isOffline", true)
                            .withString("type", "backplay")
                            .navigation();
                }
            } else {
                // The record whose file is gone is removed through DownloadManager before the user
                // is told.
                DownloadManager.delete(Arrays.asList(downloadBean));
                showToast(context, "下载视频不存在或已删除！");
            }
        } else {
            showToast(context, "请检查是否存在sd卡！");
        }
    }

    private static void showToast(Context context, String info) {
        // The application context is used, so the toast holds no reference to the calling screen.
        Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_LONG).show();
    }

    /**
     * Casts context to Activity, so callers must pass an Activity; the permission result goes to
     * PlayTokenPermissionCall, which queues the lesson download.
     */
    @Deprecated
    public static void requestStoragePermissionAndPlay(Context context, BjyTokenData tokenData, ChapterInfo chapterInfo, CourseInfo courseInfo) {
        PerMissionsManager.newInstance().getUserPerMissions((Activity) context, new PlayTokenPermissionCall(tokenData, courseInfo, chapterInfo), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Finds the first BJYPlayerView among videoView's direct children, sets it to 16:9 and
     * switches its render type to 0; later children are not checked.
     */
    public static void resetRenderType(BaseVideoView videoView) {
        for (int i = 0; i < videoView.getChildCount(); i++) {
            View view = videoView.getChildAt(i);
            if (view instanceof BJYPlayerView) {
                BJYPlayerView bjyPlayerView = (BJYPlayerView) view;
                bjyPlayerView.setAspectRatio(AspectRatio.AspectRatio_16_9);
                Log.d("TAG", "BJYPlayerView--->" + bjyPlayerView);
                try {
                    // Reflection forces the private mRenderType field to 1, so the following
                    // setRenderType(0) is a change from 1 to 0.
                    Field field = bjyPlayerView.getClass().getDeclaredField("mRenderType");
                    field.setAccessible(true);
                    field.set(bjyPlayerView, 1);
                    bjyPlayerView.setRenderType(0);
                } catch (Exception e) {
                    Logger.error("resetRenderTypeTexture" + e.getMessage());
                    // If reflection fails, for example when the field does not exist, the public
                    // setter is called with 1 and then 0 to reach the same sequence.
                    try {
                        bjyPlayerView.setRenderType(1);
                        bjyPlayerView.setRenderType(0);
                    } catch (Exception ex) {
                        Logger.error("resetRenderTypeTexture reset" + ex.getMessage());
                    }
                }
                break;
            }
        }
    }
}
