/*
 * Roll-call dialog MVP pair: the presenter handles confirmation and timeout, and the view shows
 * the countdown and dismisses when time runs out.
 */
package com.baijiayun.liveuibase.toolbox.rollcall;

import com.baijiayun.liveuibase.base.BasePresenter;
import com.baijiayun.liveuibase.base.BaseView;

public interface RollCallDialogContract {
    interface Presenter extends BasePresenter {
        void rollCallConfirm();

        void timeOut();
    }

    interface View extends BaseView<Presenter> {
        void timerDown(int downLength);

        void timeOutSoDismiss();

    }
}
