/*
 * Forwards dialog closing to the live room router. The router is optional and set through
 * setRouter, and it is null-checked, so closing before it is set does nothing.
 */
package com.baijiayun.live.ui.toolbox.comment;

import com.baijiayun.live.ui.activity.LiveRoomRouterListener;

public class CommentDialogPresenter implements CommentDialogContract.Presenter {


    private LiveRoomRouterListener routerListener;
    private CommentDialogContract.View view;

    public CommentDialogPresenter(CommentDialogContract.View view) {
        this.view = view;
    }

    @Override
    public void closeDialog() {
        if (null != routerListener){
            routerListener.dismissCommentDialog();
        }
    }

    @Override
    public void getCurrentUser() {

    }

    @Override
    public String getPredisId() {
        return null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void setRouter(LiveRoomRouterListener listener) {
        this.routerListener = listener;
    }

    /**
     * Dismisses the dialog through the router before dropping the view and the router. After that,
     * closeDialog calls do nothing.
     */
    @Override
    public void destroy() {
        view = null;
        if (null != routerListener){
            routerListener.dismissCommentDialog();
        }
        routerListener = null;
    }
}
