/*
 * Pen-width settings window that sends width and color picks from the shared base window to the
 * router as DrawWidthChange and DrawColorChange events. While the color selector is set up, it
 * also listens to DrawColorAllChange and hands each color string to handleColorAllChangeRst.
 * showMarker is passed to the base constructor and also kept here.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawWidthSettingWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;

import io.reactivex.disposables.Disposable;

/**
 * 画笔粗细设置 Window
 */

public class DrawWidthSettingWindow extends BaseDrawWidthSettingWindow {
    private IRouter iRouter;
    private boolean showMarker;
    private Disposable disposableOfColorAllChange;

    public DrawWidthSettingWindow(boolean showMarker, Context context, IRouter iRouter) {
        super(showMarker, context);
        this.iRouter = iRouter;
        this.showMarker = showMarker;
    }

    @Override
    protected boolean initColorsSelect() {
        boolean initColorsSelect = super.initColorsSelect();
        // Disposing the old subscription first keeps a single DrawColorAllChange listener even if
        // initColorsSelect succeeds several times.
        if (initColorsSelect) {
            if (disposableOfColorAllChange != null) {
                disposableOfColorAllChange.dispose();
            }
            disposableOfColorAllChange = iRouter.getSubjectByKey(EventKey.DrawColorAllChange)
                    .ofType(String.class)
                    .subscribe(colorStr -> handleColorAllChangeRst(colorStr));
        }
        return initColorsSelect;
    }

    @Override
    protected void onChangeColor(ColorSelectData color) {
        // Raises IsChangedPaintColor before the color event goes out, so listeners see the flag
        // already set.
        iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
        iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(color);
    }

    @Override
    protected void onChangeWidth(WidthSelectData width) {
        iRouter.getSubjectByKey(EventKey.DrawWidthChange).onNext(width);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes repeated destroy calls harmless.
        if (disposableOfColorAllChange != null) {
            disposableOfColorAllChange.dispose();
            disposableOfColorAllChange = null;
        }
    }
}
