/*
 * Text-tool settings window that forwards color and text-size picks from the shared base window to
 * the router. While its color selector is set up, it also follows colors broadcast on
 * DrawColorAllChange. That subscription is replaced on each successful initColorsSelect and
 * released in onDestroy.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.View;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawTextSettingWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;

import io.reactivex.disposables.Disposable;

public class DrawTextSettingWindow extends BaseDrawTextSettingWindow {
    IRouter iRouter;
    private Disposable disposableOfColorAllChange;

    public DrawTextSettingWindow(Context context, IRouter iRouter) {
        super(context);
        this.iRouter = iRouter;
    }

    @Override
    protected boolean initColorsSelect() {
        boolean initColorsSelect = super.initColorsSelect();
        // Subscribes only when the base reports success. Any earlier subscription is disposed
        // first, so repeated calls leave exactly one listener.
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
        // The flag is set before the color is emitted, so subscribers of DrawColorChange already
        // see it as true.
        iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
        iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(color);
    }

    @Override
    protected void onChangeTextSize(int size) {
        iRouter.getSubjectByKey(EventKey.DrawTextSizeChange).onNext(size);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after disposal, so a second onDestroy or a later initColorsSelect skips it.
        if (disposableOfColorAllChange != null) {
            disposableOfColorAllChange.dispose();
            disposableOfColorAllChange = null;
        }
    }

    @Override
    public void show(View anchor) {
        super.show(anchor);
        // Emits DrawTextEnable only after the base has shown the window.
        if (iRouter != null) {
            iRouter.getSubjectByKey(EventKey.DrawTextEnable).onNext(true);
        }
    }
}
