/*
 * Builds a draggable drawing toolbar for a live class, hides buttons by user role, full-screen
 * mode and room template, and turns button taps into events on router subjects. Each tap that
 * changes selection publishes a one-entry map of button id to its checked state on
 * ToolbarItemSelected. The subscriber of that subject calls updateChecked, which checks the new
 * button, unchecks the one in lastImageId and records the new id, so only one tool looks active at
 * a time. Router subscriptions start in onRoomStatusChange when the status becomes true and are
 * disposed when it becomes false or on destroy. The static preColorCache keeps the last chosen
 * colour per tool so the swatches can be repainted after a global colour change.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.widget.DragRelativeLayout;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ShadowUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.widgets.common.CheckImageView;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolbarWindow extends ToolbarBaseWindow implements ToolbarContract.ToolbarView {

    /**
     * Top margin in dp used when the toolbar is not on a teacher's or assistant's phone.
     */
    static final int TOOL_WINDOW_TOP_MARGIN_BIG = 40;

    /**
     * Top margin in dp used for teachers and assistants on non-pad devices.
     */
    static final int TOOL_WINDOW_TOP_MARGIN_SMALL = 4;

    //上次选择颜色
    public static Map<BaseUIConstant.SelectSrc, Integer> preColorCache = new HashMap<>();

    /**
     * Created in the constructor; setPresenter below ignores its argument, so this is the only
     * presenter.
     */
    private ToolbarContract.ToolbarPresenter presenter;
    /**
     * Set by Action2ShapeSelected events; while true, the eraser button shows delete icons and a
     * tap sends GraphSelectEraseMode instead of GraphEraseMode.
     */
    private boolean isSelectEraseMode = false;//是否处于移除图形模式
    private CheckImageView eraseIv;

    /**
     * Also read by the LaserShowState subscriber, so the laser button stays hidden in full screen
     * even when the room asks to show it.
     */
    private boolean isFullScreen;

    /**
     * view is used right after super(context), so it must already exist by then; onCreateView is
     * where it is built.
     */
    public ToolbarWindow(Context context, boolean isFullScreen) {
        super(context);
        this.isFullScreen = isFullScreen;
        this.presenter = new ToolbarPresenter(this);
        presenter.setRouter(iRouter);
        initDrawable();
        ShadowUtil.setViewBoundShadow(view.findViewById(R.id.bjysc_toolbar_root_container), ShadowUtil.Create(DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 20)));
        // Students and full-screen windows lose the split line, courseware and tool box buttons.
        // Assistants outside full screen lose only the tool box.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || isFullScreen) {
            $.id(R.id.activity_toolbar_split_line).view().setVisibility(View.GONE);
            $.id(R.id.activity_toolbar_courseware_image).view().setVisibility(View.GONE);
            $.id(R.id.activity_toolbar_box_image).view().setVisibility(View.GONE);
        } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            $.id(R.id.activity_toolbar_box_image).view().setVisibility(View.GONE);
        }
        // Together with the full-screen check below, the laser button is hidden for students and
        // visitors, and also for teachers and assistants in full screen.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Visitor) {
            $.id(R.id.activity_toolbar_laser_image).visibility(View.GONE);
        }
        if (isFullScreen) {
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher || iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                $.id(R.id.activity_toolbar_laser_image).visibility(View.GONE);
            }
        }

        // eraseIv must be assigned before setEraseMode runs, since that method dereferences it.
        eraseIv = ((CheckImageView) $.id(R.id.activity_toolbar_eraser_image).view());

        // The checked state is sent as the reset payload, but the ResetToolbarStatus subscriber
        // ignores the value and always unchecks the last active item.
        $.id(R.id.toolbar_ppt_auth_img).clicked(v -> {
            boolean isSelect = (((CheckImageView) $.id(R.id.toolbar_ppt_auth_img).view())).isChecked();
            iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(isSelect);
            notifyItemSelected(R.id.toolbar_ppt_auth_img, isSelect);
        });
        setEraseMode(false); //默认擦除模式
        $.id(R.id.activity_toolbar_selector_image).clicked(v ->
        {
            // isSelect is read before this tap is handled and is treated as "already active": true
            // resets the toolbar and deselects, false starts select mode. notifyItemSelected
            // passes the same value to updateChecked as notSelect.
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_selector_image).view())).isChecked();
            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);

            } else {
                presenter.selectMode(true);
            }
            notifyItemSelected(R.id.activity_toolbar_selector_image, isSelect);
        });
        $.id(R.id.activity_toolbar_brush_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_brush_image).view())).isChecked();
            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);

            } else {
                // The presenter gets a raw list: the line mode first, then the button view.
                List list = new ArrayList<>();
                list.add(DrawLineMode.LINE_MODE);
                list.add($.id(R.id.activity_toolbar_brush_image).view());
                presenter.lineDrawMode(list);
            }
            notifyItemSelected(R.id.activity_toolbar_brush_image, isSelect);
        });
        $.id(R.id.activity_toolbar_marker_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_marker_image).view())).isChecked();
            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);

            } else {
                List list = new ArrayList<>();
                list.add(DrawLineMode.MARKER_MODE);
                list.add($.id(R.id.activity_toolbar_marker_image).view());
                presenter.lineDrawMode(list);
            }
            notifyItemSelected(R.id.activity_toolbar_marker_image, isSelect);
        });
        $.id(R.id.activity_toolbar_graph_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_graph_image).view())).isChecked();

            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
            } else {
                // Shows the shape menu anchored to this view; the button's icons change later,
                // when a GraphDrawEnable event arrives.
                iRouter.getSubjectByKey(EventKey.GraphMenuEnable).onNext(v);
            }
            notifyItemSelected(R.id.activity_toolbar_graph_image, isSelect);
        });
        // A tap only resets when the laser is already active. Turning the laser on or off is left
        // to the checked-change listener below.
        $.id(R.id.activity_toolbar_laser_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_laser_image).view())).isChecked();

            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
            }


            notifyItemSelected(R.id.activity_toolbar_laser_image, isSelect);
        });
        ((CheckImageView) $.id(R.id.activity_toolbar_laser_image).view()).setOnCheckedChangeListener(isSelect -> {
            // Fires on every checked change, including ones caused by updateChecked and the
            // ResetToolbarStatus subscriber, so unchecking the button elsewhere also disables the
            // laser.
            iRouter.getSubjectByKey(EventKey.LaserDrawEnable).onNext(isSelect);

        });

        $.id(R.id.activity_toolbar_word_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_word_image).view())).isChecked();
            if (isSelect) {
                iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
            } else {
                iRouter.getSubjectByKey(EventKey.DrawTextEnable).onNext(($.id(R.id.activity_toolbar_word_image).view()));
            }
            notifyItemSelected(R.id.activity_toolbar_word_image, isSelect);
        });
        $.id(R.id.activity_toolbar_eraser_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_eraser_image).view())).isChecked();
            // In delete mode a tap deletes the selected shapes and switches the icons back to
            // eraser mode without changing selection state.
            if (isSelectEraseMode) {
                iRouter.getSubjectByKey(EventKey.GraphSelectEraseMode).onNext(true);
                isSelectEraseMode = false;
                setEraseMode(false);
            } else {
                // setEraseMode(false) leaves the button unchecked, so setChecked(true) is needed
                // afterwards. notifyItemSelected then sets the final state through updateChecked.
                iRouter.getSubjectByKey(EventKey.GraphEraseMode).onNext(!isSelect);
                setEraseMode(false);
                eraseIv.setChecked(true);
                notifyItemSelected(R.id.activity_toolbar_eraser_image, isSelect);
            }
        });
        // Opens courseware management without taking part in the single-selection tracking.
        $.id(R.id.activity_toolbar_courseware_image).clicked(v -> iRouter.getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true));
        $.id(R.id.activity_toolbar_box_image).clicked(v ->
        {
            boolean isSelect = (((CheckImageView) $.id(R.id.activity_toolbar_box_image).view())).isChecked();
            iRouter.getSubjectByKey(EventKey.ToolBox).onNext(true);
            notifyItemSelected(R.id.activity_toolbar_box_image, isSelect);
        });
        // The roll-call dot is painted as an oval in the theme's product colour; the
        // ShowRollCallDot subscriber controls whether it is visible.
        $.id(R.id.activity_toolbar_roll_call_tip).backgroundDrawable(new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .oval()
                .build());


    }

    /**
     * Swatch background: a solid fill in the given colour with a 3-pixel corner radius.
     */
    private GradientDrawable getDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadius(3);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Rounded, themed background for the root container with a 1 dp outline. The constructor calls
     * it before adding the shadow to the same view.
     */
    private void initDrawable() {
        view.findViewById(R.id.bjysc_toolbar_root_container).setBackground(
                new DrawableBuilder()
                        .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
                        .cornerRadius(context.getResources().getDimensionPixelSize(R.dimen.base_common_bg_radius))
                        .strokeWidth(DisplayUtils.dip2px(context, 1))
                        .strokeColor(ContextCompat.getColor(context, R.color.bjysc_bg_stroke_10))
                        .build()
        );

    }

    /**
     * Paints all four colour swatches with the global colour, then repaints every tool that has a
     * cached colour. A per-tool choice therefore survives a global change: if Brush is cached, the
     * brush swatch keeps it and the other three take the new colour.
     */
    private void initToolbarItemBackgroundColor(int textValue) {
        $.id(R.id.activity_toolbar_word_color).view().setBackground(getDrawable(textValue));
        $.id(R.id.activity_toolbar_brush_color).view().setBackground(getDrawable(textValue));
        $.id(R.id.activity_toolbar_graph_color).view().setBackground(getDrawable(textValue));
        $.id(R.id.activity_toolbar_marker_color).view().setBackground(getDrawable(textValue));
        for (Map.Entry<BaseUIConstant.SelectSrc, Integer> entry : preColorCache.entrySet()
        ) {
            updatePreColor(entry.getKey(), entry.getValue());
        }
    }


    /**
     * The map always holds exactly one entry, which the ToolbarItemSelected subscriber relies on
     * when it reads only the first entry.
     */
    private void notifyItemSelected(int id, boolean isSelect) {
        HashMap<Integer, Boolean> map = new HashMap<>();
        map.put(id, isSelect);
        iRouter.getSubjectByKey(EventKey.ToolbarItemSelected).onNext(map);
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private void setEraseMode(boolean isDeleteMode) {
        if (isDeleteMode) {
            eraseIv.setCheckedDrawable(context.getResources().getDrawable(R.drawable.base_ic_toolbar_delete_select));
            eraseIv.setUnCheckedDrawable(context.getResources().getDrawable(R.drawable.base_ic_toolbar_delete_normal));
        } else {
            eraseIv.setCheckedDrawable(context.getResources().getDrawable(R.drawable.base_ic_toolbar_erase_select));
            eraseIv.setUnCheckedDrawable(context.getResources().getDrawable(R.drawable.base_ic_toolbar_erase_normal));

        }
        eraseIv.setChecked(false);
    }


    /**
     * router event
     */
    private void subscribe() {

        // Each per-tool colour change is cached before the swatch is repainted, so a later global
        // repaint can restore it.
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawColorChange)
                .ofType(ColorSelectData.class)
                .subscribe(colorSelectData -> {
                    if (colorSelectData == null) return;
                    preColorCache.put(colorSelectData.getSelectSrc(), colorSelectData.getSelectColor());
                    updatePreColor(colorSelectData.getSelectSrc(), colorSelectData.getSelectColor());
                }));
        // The current global colour is applied at subscribe time. An Integer value is used as is;
        // anything else falls back to the built-in default. Later updates arrive as colour strings
        // and go through Color.parseColor.
        Object valueByKey = iRouter.getValueByKey(EventKey.DrawColorAllChange, Object.class);
        if (valueByKey instanceof Integer)
            initToolbarItemBackgroundColor((int) valueByKey);
        else
            initToolbarItemBackgroundColor(Color.parseColor("#1795FF"));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.DrawColorAllChange)
                .ofType(String.class)
                .subscribe(colorString -> initToolbarItemBackgroundColor(Color.parseColor(colorString))));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.GraphDrawEnable).ofType(BaseGraphMenuWindow.OnShapeChangeModel.class)
                .subscribe(shapeChangeModel -> view.post(() -> {
                    CheckImageView graphIV = $.id(R.id.activity_toolbar_graph_image).view();
                    graphIV.setCheckedDrawable(shapeChangeModel.getSelectDrawable());
                    graphIV.setUnCheckedDrawable(shapeChangeModel.getNormalDrawable());
                    updateChecked(R.id.activity_toolbar_graph_image, shapeChangeModel.isInitDrawable());
                    lastImageId = R.id.activity_toolbar_graph_image;
                })));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.EditTextShape)
                .ofType(String.class)
                .subscribe(isVisible -> {
                    // Editing an existing text shape enables text drawing and marks the word
                    // button active, because false means "not already selected" in updateChecked.
                    iRouter.getSubjectByKey(EventKey.DrawTextEnable).onNext(true);
                    notifyItemSelected(R.id.activity_toolbar_word_image, false);
                }));

        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                .subscribe(isReset -> {
                    // Only the look of the last active button is cleared here; lastImageId itself
                    // keeps its value.
                    if (lastImageId != -1) {
                        if (($.id(lastImageId).view()) instanceof CheckImageView) {
                            (((CheckImageView) $.id(lastImageId).view())).setChecked(false);
                        } else {
                            $.id(lastImageId).view().setSelected(false);
                        }
                        $.id(lastImageId).view().setBackground(null);
                    }
                }));


        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.LaserShowState)
                .ofType(Boolean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(showState -> {//是否显示激光笔
                    // In full screen, and for students and visitors, the laser button stays
                    // hidden, matching the constructor.
                    if (isFullScreen || iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Visitor) {
                        return;
                    }
                    // Read before the visibility changes, so hiding an active laser still triggers
                    // a reset. The reset unchecks it, and the checked-change listener then
                    // disables the laser.
                    boolean uncheckListed = lastImageId == R.id.activity_toolbar_laser_image;
                    if (showState) {
                        // Showing the button always leaves it unchecked, so the laser is not
                        // re-enabled just by becoming visible.
                        $.id(R.id.activity_toolbar_laser_image).visibility(View.VISIBLE);
                        ((CheckImageView) $.id(R.id.activity_toolbar_laser_image).view()).setChecked(false);
                    } else {
                        $.id(R.id.activity_toolbar_laser_image).visibility(View.GONE);
                        if (uncheckListed) {
                            iRouter.getSubjectByKey(EventKey.ResetToolbarStatus).onNext(true);
                        }
                    }
                }));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.Action2ShapeSelected)
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(Boolean.class)
                .subscribe(isEraseMode -> {
                    // Remembered for the next eraser tap; the icons switch to delete or erase
                    // right away.
                    isSelectEraseMode = isEraseMode;
                    setEraseMode(isSelectEraseMode);
                }));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ToolbarItemSelected)
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(HashMap.class)
                .subscribe(pair -> {
                    // Only the first entry is used; notifyItemSelected always sends one.
                    Map.Entry entry = (Map.Entry) pair.entrySet().iterator().next();
                    updateChecked((int) entry.getKey(), (boolean) entry.getValue());
                }));
        compositeDisposable.add(iRouter.getSubjectByKey(EventKey.ShowRollCallDot)
                .observeOn(AndroidSchedulers.mainThread())
                .ofType(Boolean.class)
                .filter(v -> iRouter.getLiveRoom().isTeacherOrAssistant())
                .subscribe(show -> {
                    $.id(R.id.activity_toolbar_roll_call_tip).visibility(show ? View.VISIBLE : View.GONE);
                }));


    }

    /**
     * notSelect true deselects imageId and clears lastImageId to -1; false checks it and makes it
     * the last active item. Example: brush is active, the marker is tapped with false. The marker
     * becomes checked with the highlight layer, the brush is unchecked and loses its background,
     * and lastImageId becomes the marker.
     */
    private void updateChecked(int imageId, boolean notSelect) {
        if (($.id(imageId).view()) instanceof CheckImageView) {
            (((CheckImageView) $.id(imageId).view())).setChecked(!notSelect);
        } else {
            $.id(imageId).view().setSelected(!notSelect);
        }
        // The graph button never gets the highlight layer, even when selected.
        boolean notDrawable = notSelect || imageId == R.id.activity_toolbar_graph_image;
        $.id(imageId).view().setBackground(!notDrawable ? ContextCompat.getDrawable(context, R.drawable.tool_bar_check_layer_bg) : null);

        // The previous button is left alone when it is the same button or when its id resolves to
        // no view.
        if (this.lastImageId == imageId || $.id(this.lastImageId).view() == null) {
        } else {
            if (($.id(this.lastImageId).view()) instanceof CheckImageView && this.lastImageId != imageId) {
                (((CheckImageView) $.id(this.lastImageId).view())).setChecked(false);
            } else {
                // Buttons that are not CheckImageView have their selected flag flipped, not
                // cleared.
                $.id(this.lastImageId).view().setSelected(!$.id(this.lastImageId).view().isSelected());
            }
        }

        if (this.lastImageId != -1 && this.lastImageId != imageId) {
            $.id(this.lastImageId).view().setBackground(null);
        }
        // A deselect leaves no active item, so the next selection will not try to uncheck this
        // button.
        this.lastImageId = notSelect ? -1 : imageId;

    }

    /**
     * Sources other than the four listed leave every swatch unchanged.
     */
    private void updatePreColor(BaseUIConstant.SelectSrc selectSrc, int colorValue) {
        GradientDrawable gradientDrawable = getDrawable(colorValue);
        switch (selectSrc) {
            case Text:
                $.id(R.id.activity_toolbar_word_color).view().setBackground(gradientDrawable);
                break;
            case Brush:
                $.id(R.id.activity_toolbar_brush_color).view().setBackground(gradientDrawable);
                break;
            case Graph:
                $.id(R.id.activity_toolbar_graph_color).view().setBackground(gradientDrawable);
                break;
            case Marker:
                $.id(R.id.activity_toolbar_marker_color).view().setBackground(gradientDrawable);
                break;
        }
    }

    /**
     * Returns null before the view exists; otherwise the cast assumes the view sits in a
     * FrameLayout, which matches the params set in onCreateView.
     */
    public FrameLayout.LayoutParams getParams() {
        return view == null ? null : ((FrameLayout.LayoutParams) view.getLayoutParams());
    }

    @Override
    protected View onCreateView(Context context) {
        // The root is a DragRelativeLayout so the toolbar can be dragged; setDragParam and
        // setOnUpdateLayoutParamsListener cast view back to that type.
        view = new DragRelativeLayout(context);
        LayoutInflater.from(context).inflate(R.layout.bjy_group_activity_brush_toolbar, (ViewGroup) view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The default small-class template pins the toolbar to the top end. Other templates centre
        // it vertically and hide the courseware, split line and tool box buttons.
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.DEFAULT) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            view.findViewById(R.id.activity_toolbar_courseware_image).setVisibility(View.GONE);
            view.findViewById(R.id.activity_toolbar_split_line).setVisibility(View.GONE);
            view.findViewById(R.id.activity_toolbar_box_image).setVisibility(View.GONE);
        }

        // Study rooms never show the tool box, whatever the template.
        if (iRouter.getLiveRoom().getStudyRoomVM().isStudyRoom()){
            view.findViewById(R.id.activity_toolbar_box_image).setVisibility(View.GONE);
        }
        layoutParams.rightMargin = DisplayUtils.dip2px(context, 4);
        // Example: a teacher on a phone gets dip2px(4) as top margin, while a student or any user
        // on a pad gets dip2px(40).
        if (iRouter.getLiveRoom().isTeacherOrAssistant() && !DisplayUtils.isPad(context)) {
            layoutParams.topMargin = DisplayUtils.dip2px(context, TOOL_WINDOW_TOP_MARGIN_SMALL);
        } else {
            layoutParams.topMargin = DisplayUtils.dip2px(context, TOOL_WINDOW_TOP_MARGIN_BIG);
        }
        view.setLayoutParams(layoutParams);
        return view;
    }


    @Override
    public void setPresenter(BasePresenter presenter) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // preColorCache is static, so clearing it makes the next toolbar start from the global
        // colour alone.
        compositeDisposable.dispose();
        preColorCache.clear();
    }

    @Override
    public boolean onRoomStatusChange(boolean currentStatus) {
        // Only acts when the base class accepts the change. This override always returns true,
        // whatever the base returns.
        if (super.onRoomStatusChange(currentStatus)) {
            if (currentStatus) {
                subscribe();
            } else {
                compositeDisposable.dispose();
            }
        }
        return true;
    }

    /**
     * Forwards drag settings to the root view, which onCreateView created as a DragRelativeLayout.
     */
    public void setDragParam(int anchorAbleId, int exceptChild) {
        ((DragRelativeLayout) view).setDragParams(anchorAbleId, exceptChild);
    }

    public void setOnUpdateLayoutParamsListener(DragRelativeLayout.OnUpdateLayoutParamsListener onUpdateLayoutParamsListener) {
        ((DragRelativeLayout) view).setOnUpdateLayoutParamsListener(onUpdateLayoutParamsListener);
    }

    /**
     * hasAuthority controls the courseware-authorisation section; hasPermission controls the whole
     * brush container.
     */
    public void updateView(boolean hasAuthority, boolean hasPermission) {
        $.id(R.id.toolbar_ppt_auth).visibility(hasAuthority ? View.VISIBLE : View.GONE);
        $.id(R.id.brush_container).visibility(hasPermission ? View.VISIBLE : View.GONE);

    }
}
