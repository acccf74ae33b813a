/*
 * Forwards the toolbar's choices to the whiteboard by pushing each one onto the router subject for
 * its EventKey; setRouter must come before selectMode or lineDrawMode, and destroy drops the
 * router.
 */
package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;

import java.util.List;

/**
 * Hands the toolbar's drawing modes to the whiteboard through the router.
 */
public class ToolbarPresenter implements ToolbarContract.ToolbarPresenter {
    private final ToolbarContract.ToolbarView view;
    private IRouter router;

    public ToolbarPresenter(ToolbarContract.ToolbarView view) {
        this.view = view;
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void destroy() {
        router = null;
    }

    @Override
    public void selectMode(boolean enable) {
        router.getSubjectByKey(EventKey.SelectModeEnable).onNext(enable);
    }

    @Override
    public void lineDrawMode(List<?> modeAndAnchor) {
        // The list is pushed as one item, with the mode and the toolbar item together.
        router.getSubjectByKey(EventKey.DrawLineModeEnable).onNext(modeAndAnchor);
    }
}
