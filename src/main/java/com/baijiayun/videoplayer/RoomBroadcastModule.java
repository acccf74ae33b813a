package com.baijiayun.videoplayer;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPSpeakInviteModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.context.LPSDKContext;

/**
 * Turns room broadcast, notice and cache streams into subjects that playback views can observe.
 */
public class RoomBroadcastModule extends BaseViewModel {
    private g.b.c.b_2 disposables;
    private g.b.n.e_2<IAnnouncementModel> announcementSubject;
    private g.b.n.e_2<LPMockClearCacheModel> mockClearCacheSubject;
    private g.b.n.e_2<LPResRoomModel> roomSubject;
    private g.b.n.e_2<Boolean> flagSubject;
    private g.b.n.e_2<LPJsonModel> jsonSubject;
    private g.b.n.e_2<Void> signalSubjectA;
    private g.b.n.e_2<Void> signalSubjectB;
    private g.b.n.e_2<Boolean> mediaPlayingSubject;
    private g.b.n.e_2<Boolean> desktopShareSubject;
    private g.b.n.e_2<LPSpeakInviteModel> speakInviteSubject;
    private g.b.n.e_2<Void> signalSubjectC;

    public RoomBroadcastModule(LPSDKContext context) {
        super(context);
        disposables = new g.b.c.b_2();

        initSubscriptions();
    }

    /**
     * Subscriptions are disposed before the subjects complete, so no source pushes into a
     * completed subject.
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

    /**
     * Forwards custom cast messages from both the cache and live streams.
     */
    private void onCustomCast(LPJsonModel lpJsonModel) throws Exception {
        jsonSubject.onNext(lpJsonModel);
    }

    /**
     * Only "play_media" is handled; missing keys throw out to the caller.
     */
    private void onPlayMediaCache(LPJsonModel lpJsonModel) throws Exception {
        String key = lpJsonModel.data.get("key").getAsString();
        if ("play_media".equals(key)) {
            // A plain-string value that is empty means there is no media state, so nothing is
            // emitted; an object value throws here, the throw is ignored, and parsing goes on.
            try {
                if (TextUtils.isEmpty(lpJsonModel.data.get("value").getAsString())) {
                    return;
                }
            } catch (Exception ignored) {
            }
            // Malformed values are logged and skipped, so one bad message does not end the stream.
            try {
                boolean isPlaying = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                mediaPlayingSubject.onNext(isPlaying);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles desktop share and media play state from live broadcasts; other keys are ignored.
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
     * All subjects must be created before the subscriptions below, since their callbacks push into
     * these subjects.
     */
    public void initSubscriptions() {
        announcementSubject = g.b.n.e_2.f();
        mockClearCacheSubject = g.b.n.e_2.f();
        flagSubject = g.b.n.e_2.f();
        jsonSubject = g.b.n.e_2.f();
        signalSubjectA = g.b.n.e_2.f();
        signalSubjectB = g.b.n.e_2.f();
        desktopShareSubject = g.b.n.e_2.f();
        mediaPlayingSubject = g.b.n.e_2.f();
        speakInviteSubject = g.b.n.e_2.f();
        signalSubjectC = g.b.n.e_2.f();
        roomSubject = g.b.n.e_2.f();
        disposables.b(getSdkContext().getRoomServer().getObservableOfBroadcastReceive().b(this::onBroadcast, Throwable::printStackTrace));
        disposables.b(getSdkContext().getRoomServer().getObservableOfBroadcastCache().k(this::onPlayMediaCache));
        // Notice changes and notice snapshots are merged into one announcement stream.
        disposables.b(getSdkContext().getRoomServer().getObservableOfNoticeChange().mergeWith(getSdkContext().getRoomServer().getObservableOfNotice()).subscribeOn(g.b.m.b_2.b()).observeOn(g.b.m.b_2.b()).subscribe(this::onNotice));
        disposables.b(getSdkContext().getRoomServer().getObservableOfMockClearCache().x().k(this::onMockClearCache));
        disposables.b(getSdkContext().getRoomServer().getObservableOfCustomCastCache().k(getSdkContext().getRoomServer().getObservableOfCustomCastReceive()).a(g.b.a.b.b_2.a()).k(this::onCustomCast));

    }

    private void onNotice(LPResRoomNoticeModel lpResRoomNoticeModel) throws Exception {
        announcementSubject.onNext(lpResRoomNoticeModel);
    }

    private void onMockClearCache(LPMockClearCacheModel roomMockModel) throws Exception {
        mockClearCacheSubject.onNext(roomMockModel);
    }

    public g.b.n.e_2<Boolean> getMediaPlayingSubject() {
        return mediaPlayingSubject;
    }

    public void onDestroy() {
        disposeSubjects();
    }

    public g.b.n.e_2<LPJsonModel> getJsonSubject() {
        return jsonSubject;
    }

    public g.b.n.e_2<LPMockClearCacheModel> getMockClearCacheSubject() {
        return mockClearCacheSubject;
    }
}
