/*
 * An MVP contract for sending feedback. A string map goes from the presenter to the model, and the
 * model's Result of FeedbackBean is handed to the view as it is.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.BaseView;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.weilin.module_user.bean.FeedbackBean;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedBackContract {
  abstract class FeedBackPresenter extends IBasePresenter<FeedBackView, FeedBackModel> {
    public abstract void setOpinion(Map<String, String> argMap);
  }

  interface FeedBackView extends BaseView {
    /**
     * Receives the whole Result, with its wrapper, rather than only the FeedbackBean.
     */
    void setData(Result<FeedbackBean> cContent);
  }

  interface FeedBackModel extends BaseModel {
    Observable<Result<FeedbackBean>> setOpinion(Map<String, String> argMap);
  }
}
