/*
 * Hides the play-end overlay and replays the current video on the service player; it is installed
 * by PlayInfoConsumer while a next video still exists.
 */
package www.baijiayun.module_common.template.shopdetail;

import android.view.View;

class ReplayClickListener implements View.OnClickListener {
    final PlayInfoConsumer consumer;

    ReplayClickListener(PlayInfoConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(View v) {
        consumer.connection.activity.playEndLayout.setVisibility(View.GONE);
        (consumer.connection.activity.playerBinder.getPlayer()).rePlay();
    }
}
