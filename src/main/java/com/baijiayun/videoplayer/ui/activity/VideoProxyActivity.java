package com.baijiayun.videoplayer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The route VideoLauncher navigates to: it hands the request on by its "type", with the extras it
 * came with — "video" to the player screen, "backplay" to the recorded lesson's room, "live" and
 * "smallCourse" to the live class entry — and closes.
 */
@Route(path = "/sdk/videoproxy")
public class VideoProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String type = extras.getString("type", "");
        Class<? extends Activity> target = null;
        if ("video".equals(type)) {
            target = VideoPlayActivity.class;
        } else if ("backplay".equals(type)) {
            target = PBRoomActivity.class;
        }
        if (target != null) {
            startActivity(new Intent(this, target).putExtras(extras));
        } else {
            LiveClassEntry.enter(this, type, extras);
        }
        finish();
    }
}
