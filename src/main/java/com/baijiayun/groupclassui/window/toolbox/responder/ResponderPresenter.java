/*
 * Listens for answer-racer end events from the live room's tool-box view model and turns each one
 * into a ResponderWindow state change on the main thread. setRouter must be called before
 * subscribe, because subscribe reads the router. destroy drops the window reference and disposes
 * the subscription so that no later event reaches it. A revoked race returns the window to
 * TO_PUBLISH. A finished race shows PUBLISHED with the winner's name and model, or with an empty
 * name when there is no winner.
 */
package com.baijiayun.groupclassui.window.toolbox.responder;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.global.IRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ResponderPresenter implements BasePresenter {

    /**
     * Holds the end-event subscription so that destroy can cancel it.
     */
    private CompositeDisposable disposables;
    private IRouter router;

    private ResponderWindow responderWindow;

    public ResponderPresenter(ResponderWindow responderWindow) {
        this.responderWindow = responderWindow;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void destroy() {
        responderWindow = null;
        this.disposables.dispose();
    }

    @Override
    public void setRouter(IRouter router) {
        this.router = router;
    }

    @Override
    public void subscribe() {
        disposables.add(router.getLiveRoom().getToolBoxVM()
                .getObservableOfAnswerRacerEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lpAnswerRacerEndModel -> {
                    // A revoke resets the window to its editable state instead of showing a
                    // result.
                    if (lpAnswerRacerEndModel.isRevoke) {
                        this.responderWindow.changeStatus(ResponderWindow.ResponderStatus.TO_PUBLISH, "");
                    } else {
                        if (lpAnswerRacerEndModel.winner != null) {
                            this.responderWindow.changeStatus(ResponderWindow.ResponderStatus.PUBLISHED,
                                    lpAnswerRacerEndModel.winner.getName(),lpAnswerRacerEndModel.winner);
                        } else {
                            // An empty name makes the window show its no-one-answered text.
                            this.responderWindow.changeStatus(ResponderWindow.ResponderStatus.PUBLISHED, "");
                        }
                    }
                }));
    }
}
