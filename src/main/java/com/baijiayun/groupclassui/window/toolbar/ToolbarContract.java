package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;

import java.util.List;

/**
 * The drawing toolbar and its presenter.
 */
public interface ToolbarContract {
    /**
     * Typed with a plain BasePresenter, so the view sees none of the toolbar calls.
     */
    interface ToolbarView extends BaseView<BasePresenter> {
    }

    /**
     * Each call is passed to the board as a router event.
     */
    interface ToolbarPresenter extends BasePresenter {
        /** Selecting shapes on the whiteboard. */
        void selectMode(boolean enable);

        /** Drawing lines: the line mode (a DrawLineMode) and the toolbar item that chose it. */
        void lineDrawMode(List<?> modeAndAnchor);
    }
}
