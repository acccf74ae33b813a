/*
 * Shape-drawing menu that sends the chosen shape, line width and color to the router on
 * GraphDrawEnable, CustomGraphWidthChange and DrawColorChange. A default shape handed to
 * initDefaultDrawable is stored, then replayed through onChangeShape once the router is assigned
 * in the constructor. Color broadcasts on DrawColorAllChange are followed the same way as in the
 * other drawing windows. Only one subscription is kept at a time, and it is released in onDestroy.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow;
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData;
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData;

import io.reactivex.disposables.Disposable;

/**
 * 画图菜单窗口
 */

public class GraphMenuWindow extends BaseGraphMenuWindow {
    private Disposable disposableOfColorAllChange;
    private IRouter iRouter;
    /**
     * Has no field initializer, so a value stored while the base constructor runs is not reset
     * when this class's own initialization follows.
     */
    private OnShapeChangeModel defaultModel;

    public GraphMenuWindow(Context context, IRouter iRouter) {
        super(context);
        this.iRouter = iRouter;
        // Replayed here rather than in initDefaultDrawable because onChangeShape needs iRouter,
        // which is null until the line above. If no default was supplied, nothing is sent.
        if (defaultModel != null) {
            onChangeShape(defaultModel);
        }
    }

    @Override
    protected boolean initColorsSelect() {
        boolean initColorsSelect = super.initColorsSelect();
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
    protected void initDefaultDrawable(OnShapeChangeModel defaultShapeType) {
        // Only records the shape; emitting it waits for the constructor.
        this.defaultModel = defaultShapeType;
    }

    @Override
    protected void onChangeColor(ColorSelectData color) {
        iRouter.setObjectByKey(EventKey.IsChangedPaintColor, true);
        iRouter.getSubjectByKey(EventKey.DrawColorChange).onNext(color);
    }

    @Override
    protected void onChangeShape(OnShapeChangeModel model) {
        // The whole model object is the event payload.
        iRouter.getSubjectByKey(EventKey.GraphDrawEnable).onNext(model);
    }

    @Override
    protected void onChangeWidth(WidthSelectData selectWidth) {
        iRouter.getSubjectByKey(EventKey.CustomGraphWidthChange).onNext(selectWidth);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposableOfColorAllChange != null) {
            disposableOfColorAllChange.dispose();
            disposableOfColorAllChange = null;
        }
    }
}
