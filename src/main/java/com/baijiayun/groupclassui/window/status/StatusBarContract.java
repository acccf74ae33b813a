/*
 * Pairs the status bar view with its presenter. The view shows the class name, the running time,
 * and the uplink and downlink loss rates, each with a quality level. The presenter takes the
 * settings, exit and help actions and has unSubscribe.
 */
package com.baijiayun.groupclassui.window.status;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.BaseView;
import com.baijiayun.livecore.context.LPConstants;

/**
 * Contract between the status bar (class name, class time, packet loss) and its presenter.
 */
interface StatusBarContract {

    interface View extends BaseView<Presenter> {
        void showClassName(String className);

        void showClassTime(String classTime);

        void showUpLinkLossRate(double rate, LPConstants.MediaNetworkQuality quality);

        void showDownLinkLossRate(double rate, LPConstants.MediaNetworkQuality quality);

        void showResetStatusBarText();
    }

    interface Presenter extends BasePresenter {
        void setting();

        void exit();

        void help();

        void unSubscribe();
    }
}
