/*
 * An MVP contract for showing the user's learning cards. The model returns a Result wrapping a
 * list, and the view receives the bare list.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_user.bean.LearningCardBean;

import io.reactivex.Observable;

import java.util.List;

public interface LearningCardContract {

  abstract class ILearningCardPresenter extends IBasePresenter<ILearningCardView, ILearningCardModel> {

    /**
     * Takes no arguments, so the presenter must issue the request without any input from the view.
     */
    public abstract void getLearningCardInfo();
  }

  interface ILearningCardView extends MultiStateView {

    /**
     * Receives the unwrapped list, so the presenter takes it out of the Result before passing it
     * on.
     */
    void dataSuccess(List<LearningCardBean> data);
  }

  interface ILearningCardModel extends BaseModel {
    Observable<Result<List<LearningCardBean>>> getLearningCardInfo();
  }
}
