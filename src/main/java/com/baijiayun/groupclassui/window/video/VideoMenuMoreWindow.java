/*
 * Builds a vertical list of text actions for one seat's VideoWindow and keeps that list placed
 * beside the seat. The constructor fills the list once, from the window's state at that moment.
 * The own seat gets camera and microphone toggles. Another user's seat gets four actions when
 * isAdmin holds and the seat has a user; otherwise the list stays empty. Each action, once run,
 * clears the seat's menu state and asks the router to hide the menu.
 */
package com.baijiayun.groupclassui.window.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventCode;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * The menu of a seat: on the own seat the camera and microphone; a teacher or assistant also
 * turns another user's camera and microphone, drawing right and stage off. Opened where the seat
 * was touched, kept by VideoMenuContainer.
 */
public class VideoMenuMoreWindow extends BaseWindow {
    private final VideoMenuControlModel controlModel;

    public VideoMenuMoreWindow(Context context, int dipWidth, VideoMenuControlModel controlModel) {
        super(context);
        this.controlModel = controlModel;
        // buildItems casts view to the LinearLayout built in onCreateView; the width is set from
        // dip here so that repositionMenu can use params.width.
        buildItems((LinearLayout) view);
        view.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dip2px(context, dipWidth), FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtils.dip2px(context, 4);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                .build());
        return layout;
    }

    private void buildItems(LinearLayout layout) {
        VideoWindow videoWindow = controlModel.getVideoWindow();
        IUserModel user = videoWindow.getUserModel();
        // A LinkedHashMap keeps the order in which items are put, so they show as camera,
        // microphone, drawing, then seat down; the keys are string resource ids used as labels.
        Map<Integer, View.OnClickListener> items = new java.util.LinkedHashMap<>();
        if (videoWindow.isLocalVideo()) {
            // The own toggles ask for the opposite of what the recorder has attached, read at
            // click time.
            items.put(R.string.bjysc_video_menu_camera, v -> iRouter.getPublishSubjectByKey(EventCode.AttachVideo)
                    .onNext(!iRouter.getLiveRoom().getRecorder().isVideoAttached()));
            items.put(R.string.bjysc_video_menu_mic, v -> iRouter.getPublishSubjectByKey(EventCode.AttachAudio)
                    .onNext(!iRouter.getLiveRoom().getRecorder().isAudioAttached()));
        } else if (isAdmin() && user != null) {
            // Each remote toggle flips one of camera and microphone and sends the other as it is.
            items.put(R.string.bjysc_video_menu_camera, v -> iRouter.getLiveRoom().getSpeakQueueVM()
                    .controlRemoteSpeak(user.getUserId(), !videoWindow.iMediaModel.isVideoOn(), videoWindow.iMediaModel.isAudioOn()));
            items.put(R.string.bjysc_video_menu_mic, v -> iRouter.getLiveRoom().getSpeakQueueVM()
                    .controlRemoteSpeak(user.getUserId(), videoWindow.iMediaModel.isVideoOn(), !videoWindow.iMediaModel.isAudioOn()));
            // The label is chosen when the menu is built, while the click reads isDrawAuthOn
            // again.
            items.put(videoWindow.isDrawAuthOn() ? R.string.bjysc_video_menu_draw_off : R.string.bjysc_video_menu_draw_on, v -> {
                // Works on a copy of the room's paint-color map, keyed by user number: revoking
                // removes the user, granting adds them with an empty color, and the whole map is
                // sent.
                Map<String, String> colors = new HashMap<>(iRouter.getLiveRoom().getAuthPaintColor());
                if (videoWindow.isDrawAuthOn()) {
                    colors.remove(user.getNumber());
                } else {
                    colors.put(user.getNumber(), "");
                }
                // Flipped locally before the request goes out.
                videoWindow.setDrawAuthOn(!videoWindow.isDrawAuthOn());
                iRouter.getLiveRoom().requestAuthPaintColor(colors);
            });
            items.put(R.string.bjysc_video_menu_seat_down, v -> iRouter.getLiveRoom().getOnlineUserVM().requestRemoveActiveUser(user));
        }
        for (Map.Entry<Integer, View.OnClickListener> item : items.entrySet()) {
            TextView textView = new TextView(layout.getContext());
            textView.setText(item.getKey());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(layout.getContext(), R.attr.base_theme_window_main_text_color));
            int padding = DisplayUtils.dip2px(layout.getContext(), 6);
            textView.setPadding(0, padding, 0, padding);
            textView.setOnClickListener(v -> {
                item.getValue().onClick(v);
                videoWindow.setMenuState(false);
                iRouter.getSubjectByKey(EventKey.HideVideoMenu).onNext(user);
            });
            layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Keeps the menu by its seat when the seat moved. */
    public void repositionMenu() {
        VideoWindow videoWindow = controlModel.getVideoWindow();
        if (!(view.getLayoutParams() instanceof FrameLayout.LayoutParams) || videoWindow.getView() == null) {
            return;
        }
        int[] position = videoWindow.getWindowPosition();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Puts the menu's right edge at the seat's point: window position x 100 with currentX 50
        // and a menu 120 wide gives leftMargin 30, so the menu ends at 150.
        params.leftMargin = position[0] + videoWindow.currentX - params.width;
        params.topMargin = position[1] + videoWindow.currentY;
        view.setLayoutParams(params);
    }
}
