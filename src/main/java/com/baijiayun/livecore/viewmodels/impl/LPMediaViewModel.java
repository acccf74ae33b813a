/*
 * Two RxJava PublishSubjects, one for published media and one for cloud-video playback, are
 * created with the view model and handed out as they are. A caller can therefore both emit to them
 * and subscribe to them, and a subscriber gets only the items emitted after it subscribed.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;

import io.reactivex.subjects.PublishSubject;

/** The media the room's players have made ready to show: published streams and cloud videos. */
public class LPMediaViewModel extends LPBaseViewModel {

    private final PublishSubject<LPMediaModel> mediaPublishSubject = PublishSubject.create();
    private final PublishSubject<LPMediaModel> playCloudVideoPublishSubject = PublishSubject.create();

    public LPMediaViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    public PublishSubject<LPMediaModel> getMediaPublishSubject() {
        return mediaPublishSubject;
    }

    public PublishSubject<LPMediaModel> getPlayCloudVideoPublishSubject() {
        return playCloudVideoPublishSubject;
    }
}
