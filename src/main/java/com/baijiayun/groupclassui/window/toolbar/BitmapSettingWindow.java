/*
 * Builds the floating settings panel for a placed image and turns its controls into router events.
 * The seek bar is restyled with a rounded white track and a theme-colored fill that grows from the
 * middle. Drag changes go out on BitmapShapeScale, but only between touch start and touch stop.
 * Four buttons send integer codes on BitmapShapeLayerSwitch, and one sends true on
 * BitmapShapeErase. The layout is inflated in onCreateView and wired in init, which the
 * constructor calls after super returns.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.LayerDrawableBuilder;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 贴图属性窗口
 */

public class BitmapSettingWindow extends ToolbarBaseWindow {

    /**
     * Set only while the user's finger is on the seek bar, so progress changes made from code are
     * not forwarded as scale events.
     */
    private AtomicBoolean isStartTracking = new AtomicBoolean(false);

    public BitmapSettingWindow(Context context) {
        super(context);
        init();
    }

    /**
     * Looks views up by id in the inflated layout, so it must run after the view exists. Each
     * listener reads the inherited router when it fires, not at setup time.
     */
    private void init() {
        SeekBar seekBar = $.id(R.id.activity_bitmap_setting_bar).view();
        Drawable bgDrawable = new DrawableBuilder().line()
                .cornerRadius(DisplayUtils.dip2px(context, 20))
                .solidColor(ContextCompat.getColor(context, R.color.bjysc_white))
                .strokeWidth(DisplayUtils.dip2px(context, 2))
                .strokeColor(ContextCompat.getColor(context, R.color.bjysc_white))
                .build();
        Drawable progressDrawable = new DrawableBuilder().line()
                .cornerRadius(DisplayUtils.dip2px(context, 20))
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .strokeWidth(DisplayUtils.dip2px(context, 2))
                .strokeColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .build();
        // Gravity.CENTER with HORIZONTAL clipping shows a slice centered in the track. At half of
        // the bar's max, the middle half of the fill is visible; at max, all of it is.
        ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.CENTER, ClipDrawable.HORIZONTAL);
        // The clip layer is added after the plain background, so the track always shows and the
        // fill covers part of it.
        seekBar.setProgressDrawable(new LayerDrawableBuilder().add(bgDrawable).add(clipDrawable).build());
        ((SeekBar) $.id(R.id.activity_bitmap_setting_bar).view()).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags reach the scale subject; i is the raw progress value, passed on
                // unscaled.
                if (isStartTracking.get()) {
                    iRouter.getSubjectByKey(EventKey.BitmapShapeScale).onNext(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isStartTracking.set(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isStartTracking.set(false);
            }
        });
        $.id(R.id.activity_bitmap_setting_down_layer).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button to value sent: down layer 1, to bottom 3, up layer 0, to top 2. Whoever
                // consumes BitmapShapeLayerSwitch must keep the same mapping.
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(1);
            }
        });
        $.id(R.id.activity_bitmap_setting_to_bottom).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(3);
            }
        });
        $.id(R.id.activity_bitmap_setting_up_layer).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(0);
            }
        });
        $.id(R.id.activity_bitmap_setting_to_top).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeLayerSwitch).onNext(2);
            }
        });
        $.id(R.id.activity_bitmap_setting_clear).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iRouter.getSubjectByKey(EventKey.BitmapShapeErase).onNext(true);
            }
        });
    }

    @Override
    protected View onCreateView(Context context) {
        // Inflated with a null parent, so the layout's root params are dropped; the WRAP_CONTENT
        // FrameLayout params set below size it to its content instead.
        view = LayoutInflater.from(context).inflate(R.layout.activity_bitmap_setting_window, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        view.setLayoutParams(params);
        return view;
    }

}
