/*
 * An MVP contract for the study record list. The presenter loads records through the model, and
 * deletes a chosen set of records by turning them into the single limitId string that the model
 * takes. It also fetches a token for one record before the user jumps to it.
 */
package com.baijiayun.weilin.module_user.mvp.contract;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.basic.mvp.BaseModel;
import com.baijiayun.basic.mvp.IBasePresenter;
import com.baijiayun.basic.mvp.MultiStateView;
import com.baijiayun.weilin.module_user.bean.StudyRecordItem;
import com.baijiayun.weilin.module_user.bean.response.StudyRecordRes;

import io.reactivex.Observable;

import java.util.List;

public interface StudyRecordContract {

  abstract class IStudyRecordPresenter extends IBasePresenter<IStudyRecordView, IStudyRecordModel> {
    public abstract void getStudyRecord();

    /**
     * Takes a list of items, while the model's delete takes a single String. The presenter must
     * build that string from the list.
     */
    public abstract void deleteStudyRecord(List<StudyRecordItem> dataSet);

    /**
     * Works on one record, jumpEntity, to get a token used when jumping to that record.
     */
    public abstract void getBjyToken(StudyRecordItem jumpEntity);
  }

  interface IStudyRecordView extends MultiStateView {
    /**
     * Receives the items as a list; the model returns a StudyRecordRes response.
     */
    void showStudyRecord(List<StudyRecordItem> dataSet);
  }

  interface IStudyRecordModel extends BaseModel {
    Observable<StudyRecordRes> getStudyRecord();

    Observable<Result> deleteStudyRecord(String limitId);
  }
}
