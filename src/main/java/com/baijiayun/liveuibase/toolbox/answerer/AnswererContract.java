/*
 * Splits the answer tool into a presenter, which holds the LPAnswerModel and accepts user actions,
 * and a view, which the presenter drives with the model and with per-second countdown values for
 * answering and closing.
 */
package com.baijiayun.liveuibase.toolbox.answerer;

import com.baijiayun.livecore.models.LPAnswerModel;

public interface AnswererContract {
    interface Presenter {
        void closeWindow();

        void destroy();

        LPAnswerModel getAnswerDatas();

        boolean reset();

        void setAnswererDatas(LPAnswerModel answerModel);

        boolean submitAnswers();
    }

    interface View {

        void doOnClose();

        void endAnswer();

        void initView(LPAnswerModel answerModel);

        void onReset(LPAnswerModel answerModel);

        void onShowAnswer(LPAnswerModel answerModel);

        void timeDown(long time);

        void timeDownClose(long time);
    }
}
