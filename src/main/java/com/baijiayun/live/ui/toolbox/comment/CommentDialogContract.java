/*
 * Links the comment dialog's view to a presenter that closes the dialog, loads the current user
 * and supplies an id.
 */
package com.baijiayun.live.ui.toolbox.comment;

import com.baijiayun.live.ui.base.BasePresenter;
import com.baijiayun.live.ui.base.BaseView;

public interface CommentDialogContract {
    interface Presenter extends BasePresenter {
        void closeDialog();

        void getCurrentUser();

        String getPredisId();
    }

    interface View extends BaseView<Presenter> {

    }
}
