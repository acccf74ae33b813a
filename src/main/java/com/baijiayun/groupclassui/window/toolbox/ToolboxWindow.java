/*
 * Builds the toolbox popup as a grid of six entries; tapping one either posts a not-started
 * reminder or posts true to that entry's event subject and closes the popup. The constructor sets
 * each entry's enabled and dot flags before createView, and initViewDataHashMap sets the grid
 * shape. Dismissing the popup resets the toolbar, and a ShowRollCallDot subscription keeps the
 * roll-call dot in step.
 */
package com.baijiayun.groupclassui.window.toolbox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.dialog.BasePopupWindow;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.base.RouterListener;
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ToolboxWindow extends BasePopupWindow {
    private Disposable disposableOfRollCallDot;
    private String tipString;
    /**
     * Set in the constructor from the room template; it decides both which entries are disabled
     * and the grid width and column count.
     */
    private boolean isOneOnOne;


    @SuppressLint("ClickableViewAccessibility")
    public ToolboxWindow(Context context, IRouter router) {
        super(context);
        tipString = context.getString(R.string.base_class_not_start_tips);

        // Order matters, because the blocks below address entries by index, with 5 being the
        // roll-call entry, which alone gets the extra oval drawable in the theme's product colour.
        BaseAutoArrangePopupWindow.ResSet[] resSets = new BaseAutoArrangePopupWindow.ResSet[]{
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.ic_browser), context.getString(R.string.open_page),
                        v -> sendEventKey(EventKey.OpenBrowserWindow, router)),
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.ic_small_blackboard), context.getString(R.string.little_blackboard),
                        v -> sendEventKey(EventKey.SbbOpenWindow, router)),
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.base_ic_answerer), context.getString(R.string.question_device),
                        v -> sendEventKey(EventKey.TeacherAnswererWindow, router)),
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.ic_responder), context.getString(R.string.responder),
                        v -> sendEventKey(EventKey.Responder, router)),
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.base_ic_timer), context.getString(R.string.timer_count_device),
                        v -> sendEventKey(EventKey.TeacherTimerWindow, router)),
                new BaseAutoArrangePopupWindow.ResSet(getDrawable(R.drawable.base_ic_roll_call), context.getString(R.string.base_toolbox_roll_call),
                        new DrawableBuilder().solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color)).oval().build(),
                        v -> sendEventKey(EventKey.RollCallWindow, router)),
        };

        //1V1教室只有网页和计时器
        isOneOnOne = router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE;
        // In a one-on-one room only indices 0 and 4, the OpenBrowserWindow and TeacherTimerWindow
        // entries, stay enabled.
        if (isOneOnOne) {
            resSets[1].isEnable = false;
            resSets[2].isEnable = false;
            resSets[3].isEnable = false;
            resSets[5].isEnable = false;
        }

        // The dot is shown at creation only when the hosting context reports a roll call in the
        // Going state.
        if (context instanceof RouterListener) {
            resSets[5].isShowDot = ((RouterListener) context).getRollCallStatus() == RollCallStatus.Going;
        }

        setResSets(resSets);

        setContentPadding(0, 4, 0, 8);

        createView();

        setFocusable(true);

        // Any dismissal, including the one sendEventKey performs, tells the toolbar to reset its
        // status.
        setOnDismissListener(() -> {
            router.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
        });

        disposableOfRollCallDot = router.getSubjectByKey(EventKey.ShowRollCallDot)
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(Boolean.class)
                .filter(flag -> router.getLiveRoom().isTeacherOrAssistant())
                .subscribe(flag -> {
                    // The entry is found by its label text, so this string must match the
                    // roll-call label given to the ResSet above; events are acted on only for
                    // teachers and assistants.
                    setDotsVisibility(context.getString(R.string.base_toolbox_roll_call), flag);
                });

    }

    /**
     * Always posts false to ToolBox first; before class starts it posts the reminder and leaves
     * the popup open, otherwise it posts true to the chosen key and dismisses.
     */
    private void sendEventKey(EventKey eventKey, IRouter router) {
        router.getSubjectByKey(EventKey.ToolBox).onNext(false);
        if (!router.getLiveRoom().isClassStarted()) {
            router.getSubjectByKey(EventKey.ReminderMessage).onNext(tipString);
        } else {
            router.getSubjectByKey(eventKey).onNext(true);
            dismiss();
        }
    }

    @Override
    protected void initViewDataHashMap() {
        HashMap<Integer, BaseAutoArrangePopupWindow.GroupViewData> dataHashMap = new HashMap<>();
        // One-on-one uses 110 wide with 2 columns; otherwise 166 wide with 3 columns.
        int width = isOneOnOne ? 110 : 166;
        int spanCount = isOneOnOne ? 2 : 3;
        // Stored under key -1, the same direction value that show passes to
        // showWithViewOfDirection.
        dataHashMap.put(-1, new BaseAutoArrangePopupWindow.GroupViewData(context, width, 70, 50, 70, spanCount));
        viewDataHashMap = dataHashMap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void show(View relativeView) {
        showWithViewOfDirection(relativeView, -1);
    }
}
