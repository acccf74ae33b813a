package com.baijiayun.videoplayer.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baijiayun.groupclassui.InteractiveClassUI;
import com.baijiayun.live.ui.LiveRoomSingleActivity;
import com.baijiayun.live.ui.LiveRoomTripleActivity;
import com.baijiayun.livecore.context.LPConstants;

/**
 * The live class entry of the /sdk/videoproxy route: "live" (a big class) enters the tablet live
 * room by the student code, name and avatar, its chapter offering the lesson comment;
 * "smallCourse" enters the small-class room by the room id and sign, as the signed-in student.
 */
final class LiveClassEntry {

    private LiveClassEntry() {
    }

    /**
     * Returns false for any other type, so the caller can handle the route itself.
     */
    static boolean enter(Activity activity, String type, Bundle extras) {
        // Room entry errors show as a short toast on the application context.
        InteractiveClassUI.InteractiveClassEnterRoomListener onError =
                error -> Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        if ("live".equals(type)) {
            // All route extras go on to the live room, and chapterId also goes under
            // EXTRA_CHAPTER_ID.
            activity.startActivity(new Intent(activity, LiveRoomSingleActivity.class).putExtras(extras)
                    .putExtra(LiveRoomTripleActivity.EXTRA_CHAPTER_ID, extras.getString("chapterId")));
            return true;
        }
        if ("smallCourse".equals(type)) {
            InteractiveClassUI.LiveRoomUserModel user = new InteractiveClassUI.LiveRoomUserModel(
                    extras.getString("name"), extras.getString("avatar"), extras.getString("userNum"),
                    LPConstants.LPUserType.Student);
            // room_id must be a decimal string; if it is missing or malformed, Long.parseLong
            // throws out of enter.
            InteractiveClassUI.enterRoom(activity, Long.parseLong(extras.getString("room_id")),
                    extras.getString("sign"), user, onError);
            return true;
        }
        return false;
    }
}
