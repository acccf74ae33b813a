/*
 * Runs when the next button on the play-end overlay is tapped. It uses the token data and chapter
 * that PlayInfoConsumer received for the following video.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

import com.baijiayun.videoplayer.bean.RuntimeVideoInfo;

import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.helper.ChapterInfo;
import www.baijiayun.module_common.helper.VideoLauncher;

class NextVideoClickListener implements View.OnClickListener {
    final PlayInfoConsumer consumer;
    final BjyTokenData data;
    final ChapterInfo chapter;

    NextVideoClickListener(PlayInfoConsumer consumer, BjyTokenData data, ChapterInfo chapter) {
        this.consumer = consumer;
        this.data = data;
        this.chapter = chapter;
    }

    @Override
    public void onClick(View v) {
        consumer.connection.activity.playEndLayout.setVisibility(View.GONE);
        // When the sub type equals "huifang", the chapter is launched through VideoLauncher and
        // this activity finishes. Any other chapter loads into the existing service player in
        // place, and Long.parseLong throws if the video id is not numeric.
        if ("huifang".equals(data.getSub_type())) {
            VideoLauncher.playWithDelay(data, chapter.getPeriodsId());
            consumer.connection.activity.finish();
        } else {
            (consumer.connection.activity.playerBinder.getPlayer()).setupOnlineVideoWithId(Long.parseLong(data.getVideo_id()), data.getToken());
            ((RuntimeVideoInfo) (consumer.connection.activity.playerBinder.getPlayer().getVideoInfo())).setVideoTitle(chapter.getPeriodsTitle());
            // Moves the chapter highlight to the video id just loaded.
            consumer.connection.activity.handleVideoChapterHighLight(data.getVideo_id());
        }
    }
}
