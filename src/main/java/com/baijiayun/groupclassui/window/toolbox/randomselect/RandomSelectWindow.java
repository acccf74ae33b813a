/*
 * Shows a random-pick animation that ends on one chosen name, inside a fixed-size titled window.
 * The caller must run initValues before startMission, because initValues builds the name list and
 * sets targetIndex, and startMission scrolls to that index. While a pick runs, isOnMission blocks
 * repeat starts and the operate button is hidden. The adapter's scroll-finished callback clears
 * the flag and shows the button again. Pressing the button only pushes an empty
 * LPRandomSelectValueModel onto the router's OpenRandomSelectWindow subject.
 */
package com.baijiayun.groupclassui.window.toolbox.randomselect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.AutoScrollAdapter;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.models.LPRandomSelectValueModel;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.LayerDrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class RandomSelectWindow extends BaseTitledWindow {

    /**
     * Drives the ListView's scrolling; it is created in initUi and reused for every pick.
     */
    private AutoScrollAdapter autoScrollAdapter;
    /**
     * True from startMission until the adapter's scroll-finished callback fires; it stops
     * overlapping picks.
     */
    private boolean isOnMission = false;
    /**
     * Position of the chosen name in the list built by initValues; it is -1 until that runs.
     */
    private int targetIndex = -1;

    public RandomSelectWindow(Context context) {
        super(context);
        initUi(context);
    }

    private void initDrawable(Context context) {
        // Two transparent layers with 8dp corners: an 8dp-wide ring in the window background
        // colour, then a 1px line in the stroke colour drawn over it.
        LayerDrawableBuilder layerDrawableBuilder = new LayerDrawableBuilder()
                .add(new DrawableBuilder().solidColor(Color.TRANSPARENT).cornerRadius(DisplayUtils.dip2px(context, 8)).strokeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color)).strokeWidth(DisplayUtils.dip2px(context, 8)).build())
                .add(new DrawableBuilder().solidColor(Color.TRANSPARENT).cornerRadius(DisplayUtils.dip2px(context, 8)).strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke)).strokeWidth(1).build());
        $.id(R.id.bjysc_random_select_border_container).view().setBackground(layerDrawableBuilder.build());
    }

    private void initUi(Context context) {
        title(context.getResources().getString(R.string.bjysc_tool_box_random_select));
        autoScrollAdapter = AutoScrollAdapter.initListView((ListView) $.id(R.id.bjysc_random_select_names_container).view(), context);
        // The adapter is capped at 3.
        autoScrollAdapter.setMaxNum(3);
        autoScrollAdapter.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_assistant_text_color),
                ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        autoScrollAdapter.setOnAutoScrollListener(() -> {
            // The callback can arrive after the window has been destroyed, so it must not touch
            // the views then.
            if (isDestroy()) {
                return;
            }
            isOnMission = false;
            $.id(R.id.bjysc_random_select_operate_btn).visible();
        });
        $.id(R.id.bjysc_random_select_operate_btn).clicked(view -> {
            iRouter.getSubjectByKey(EventKey.OpenRandomSelectWindow).onNext(new LPRandomSelectValueModel());
        });
        // Turns off scaling and the close, full and sync controls, so the user cannot resize or
        // close this window from its own title bar.
        setCanScale(false);
        showScaleIcon(false);
        showClose(false);
        showFull(false);
        showSync(false);
        hideContentLayer();
        initDrawable(context);
    }

    public void initValues(@NonNull LPRandomSelectValueModel randomSelectValueModel) {
        List<String> names = new ArrayList<>();
        // Reset so that a value left over from the previous pick cannot be reused.
        targetIndex = -1;
        for (int i = 0; i < randomSelectValueModel.nameList.length; i++) {
            names.add(randomSelectValueModel.nameList[i]);
            // Copying stops at the first match, so the list ends on the selected name. For
            // example, nameList [A,B,C] with B selected gives [A,B] and targetIndex 1.
            if (randomSelectValueModel.selectUser.name != null &&
                    randomSelectValueModel.selectUser.name.equals(
                            randomSelectValueModel.nameList[i])) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex == -1) {
            // When the selected name is not in the list, it is appended at the end. For example,
            // [A,B,C] with D selected gives [A,B,C,D] and targetIndex 3.
            names.add(randomSelectValueModel.selectUser.name);
            targetIndex = names.size() - 1;
        }
        autoScrollAdapter.initValues(names);
    }


    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjysc_window_random_select, rlContentContainer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onRoomStatusChange(boolean open) {
        // Acts only when the base class reports a change: an open room re-subscribes and a closed
        // room destroys the window. It returns true either way.
        if (super.onRoomStatusChange(open)) {
            if (open) {
                subscribe();
            } else {
                onDestroy();
            }
        }
        return true;
    }

    public void startMission() {
        if (isOnMission) {
            return;
        }

        // The button stays hidden until the scroll-finished callback in initUi shows it again.
        $.id(R.id.bjysc_random_select_operate_btn).invisible();
        isOnMission = true;
        // The scroll starts 100 ms later on the view's handler, using whatever targetIndex
        // initValues last set.
        view.postDelayed(() -> autoScrollAdapter.updateSelect(targetIndex), 100);
    }

    private void subscribe() {

    }
}
