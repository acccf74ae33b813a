/*
 * An MVP contract for the study helper screen. The presenter loads study data through the model's
 * single request and shows it on a multi-state view. It also loads share info for a given id and
 * type and passes it to the view's share method.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_user.bean.StudyHelperBean;
import com.baijiayun.weilin.module_user.bean.response.StudyHelperRes;

import io.reactivex.Observable;

public interface StudyHelperContract {

  abstract class IStudyHelperPresenter extends IBasePresenter<IStudyHelperView, IStudyHelperModel> {

    /**
     * Takes no arguments; the model's request is likewise parameterless.
     */
    public abstract void getStudyData();

    /**
     * shareId and shareType pick the share info that is loaded.
     */
    public abstract void getShareInfo(int shareId, int shareType);
  }

  interface IStudyHelperView extends MultiStateView {
    void showStudyHelper(StudyHelperBean studyHelperBean);

    /**
     * Receives the share info that getShareInfo loaded.
     */
    void share(ShareInfo shareInfo);
  }

  interface IStudyHelperModel extends BaseModel {
    /**
     * Returns the StudyHelperRes response object. The view is shown a StudyHelperBean, so the
     * presenter converts between the two.
     */
    Observable<StudyHelperRes> getStudyHelperData();
  }
}
