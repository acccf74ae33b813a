/*
 * Fans room-server broadcast streams out to PublishSubjects. initSubscriptions, run from the
 * constructor, creates the subjects and subscribes to five server streams, collecting the
 * subscriptions in one CompositeDisposable. The handlers decode JSON keys and forward the values.
 * Notices are handled on the IO scheduler and custom casts on the Android main thread; the other
 * streams run on whatever thread emits them. onDestroy disposes the subscriptions first and then
 * completes every subject, so subscribers get onComplete and no further values.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;

public class RoomBroadcastModule extends BaseViewModel {
    /**
     * One container, so a single dispose cancels all five server subscriptions together.
     */
    private CompositeDisposable disposables;
    private PublishSubject<IAnnouncementModel> announcementSubject;
    private PublishSubject<LPMockClearCacheModel> mockClearCacheSubject;
    private PublishSubject<LPResRoomModel> roomSubject;
    private PublishSubject<Boolean> flagSubject;
    private PublishSubject<LPJsonModel> jsonSubject;
    private PublishSubject<Void> signalSubjectA;
    private PublishSubject<Void> signalSubjectB;
    private PublishSubject<Boolean> mediaPlayingSubject;
    private PublishSubject<Boolean> desktopShareSubject;
    private PublishSubject<LPSpeakInviteModel> speakInviteSubject;
    private PublishSubject<Void> signalSubjectC;

    public RoomBroadcastModule(LPSDKContext context) {
        super(context);
        disposables = new CompositeDisposable();

        initSubscriptions();
    }

    /**
     * Disposing first stops server events before the subjects complete, so no handler forwards a
     * value into a completed subject.
     */
    private void disposeSubjects() {
        disposables.dispose();

        announcementSubject.onComplete();
        mockClearCacheSubject.onComplete();
        roomSubject.onComplete();
        flagSubject.onComplete();
        jsonSubject.onComplete();
        signalSubjectA.onComplete();
        signalSubjectB.onComplete();
        mediaPlayingSubject.onComplete();
        desktopShareSubject.onComplete();
        speakInviteSubject.onComplete();
        signalSubjectC.onComplete();
    }

    private void onCustomCast(LPJsonModel lpJsonModel) throws Exception {
        jsonSubject.onNext(lpJsonModel);
    }

    /**
     * Handles cached broadcasts and uses only the key "play_media". An empty string value returns
     * early. A value that is an object makes getAsString throw; that exception is swallowed so the
     * object path below runs. That path reads value.playing and emits it, and a missing field or
     * wrong type is printed and dropped.
     */
    private void onPlayMediaCache(LPJsonModel lpJsonModel) throws Exception {
        String key = lpJsonModel.data.get("key").getAsString();
        if ("play_media".equals(key)) {
            try {
                if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                    return;
                }
            } catch (Exception ignored) {
            }
            try {
                boolean isPlaying = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                mediaPlayingSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Live broadcasts: "share_desktop" emits value.sharing and "play_media" emits value.playing,
     * and other keys are ignored. For example, {"key":"share_desktop","value":{"sharing":true}}
     * emits true on desktopShareSubject. Errors reading value are printed and the message is
     * dropped.
     */
    private void onBroadcast(LPJsonModel model) throws Exception {
        String key = model.data.get("key").getAsString();
        if ("share_desktop".equals(key)) {
            try {
                boolean isSharing = model.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                desktopShareSubject.onNext(isSharing);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("play_media".equals(key)) {
            try {
                boolean isPlaying = model.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                mediaPlayingSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public; calling it again replaces the subjects and adds a second set of server subscriptions
     * to the same container, while existing subscribers keep the old subjects.
     */
    public void initSubscriptions() {
        announcementSubject = PublishSubject.create();
        mockClearCacheSubject = PublishSubject.create();
        flagSubject = PublishSubject.create();
        jsonSubject = PublishSubject.create();
        signalSubjectA = PublishSubject.create();
        signalSubjectB = PublishSubject.create();
        desktopShareSubject = PublishSubject.create();
        mediaPlayingSubject = PublishSubject.create();
        speakInviteSubject = PublishSubject.create();
        signalSubjectC = PublishSubject.create();
        roomSubject = PublishSubject.create();
        // This subscription has an error consumer, so a stream error is printed rather than passed
        // to RxJava's global handler.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfBroadcastReceive().subscribe(this::onBroadcast, Throwable::printStackTrace));
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfBroadcastCache().subscribe(this::onPlayMediaCache));
        // Notice changes and the initial notice share one handler; since it runs on the IO
        // scheduler, announcement subscribers are called off the main thread.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfNoticeChange().mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(this::onNotice));
        // If the handler falls behind, onBackpressureLatest keeps only the newest pending
        // clear-cache model.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfMockClearCache().onBackpressureLatest().subscribe(this::onMockClearCache));
        // Cached and live custom casts are merged into one stream, and json subscribers receive it
        // on the Android main thread.
        disposables.add(getLPSDKContext().getRoomServer().getObservableOfCustomCastCache().mergeWith(getLPSDKContext().getRoomServer().getObservableOfCustomCastReceive()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCustomCast));

    }

    private void onNotice(LPResRoomNoticeModel lpResRoomNoticeModel) throws Exception {
        announcementSubject.onNext(lpResRoomNoticeModel);
    }

    private void onMockClearCache(LPMockClearCacheModel roomMockModel) throws Exception {
        mockClearCacheSubject.onNext(roomMockModel);
    }

    /**
     * Returns the subject itself, so callers can subscribe and can also push values into it.
     */
    public PublishSubject<Boolean> getMediaPlayingSubject() {
        return mediaPlayingSubject;
    }

    /**
     * After this call the getters return completed subjects that emit nothing more.
     */
    public void onDestroy() {
        disposeSubjects();
    }

    public PublishSubject<LPJsonModel> getJsonSubject() {
        return jsonSubject;
    }

    public PublishSubject<LPMockClearCacheModel> getMockClearCacheSubject() {
        return mockClearCacheSubject;
    }
}
