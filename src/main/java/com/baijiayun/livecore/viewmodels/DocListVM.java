package com.baijiayun.livecore.viewmodels;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import java.util.List;

import io.reactivex.Observable;

/** The room's documents and homework. */
public interface DocListVM {

    List<LPDocListViewModel.DocModel> getDocList();

    Observable<List<LPDocListViewModel.DocModel>> getObservableOfDocListChanged();

    void requestDocAllReq();

    /** Fetches the list again; the callback gets the answer. */
    void requestRefreshDocList(Object tag, BJNetCallback callback);

    void deleteDocument(String docId);

    /** The page's index among all pages of all documents. */
    int getAbsolutePageIndex(String docId, int page);

    void requestDocViewUpdate(LPDocViewUpdateModel model);

    void requestNextPageHomework(String nextPage);

    void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel model);

    /** Notes a page picture that failed to load. */
    void addPPTLoadFailedRecord(String record);

    /** Notes the address the page pictures are loaded from. */
    void setCurrentCNDUrl(String url);
}
