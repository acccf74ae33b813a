package com.baijiayun.livecore.viewmodels;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

import java.util.List;

import io.reactivex.Observable;

/** The room's documents and homework. */
public interface DocListVM {

    /**
     * The documents as last known. getObservableOfDocListChanged brings each change.
     */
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

    /** Homework lists (all, a next page or a search: a search answer names its keyword). */
    Observable<LPResHomeworkAllModel> getObservableOfHomework();

    void requestSearchHomework(String keyword);

    /** Deletes a homework as this user (its uploader, or the teacher or an assistant). */
    void deleteHomework(String homeworkId, LPUploadHomeworkUserModel user);

    /**
     * Whether homework may be uploaded, each time the setting changes.
     */
    Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUploadHomework();

    /** Uploads a file as a document of the room; its doc id comes back, the document comes with the doc list. */
    Observable<String> uploadDocument(String path, boolean isAnim);

    /** Uploads a homework file of the current user. */
    Observable<LPHomeworkModel> uploadHomework(String path);

    /** Makes a cloud file or a homework a document of the room; its doc id comes back. */
    Observable<String> requestTransferFile(String fileId);

    /** Notes a page picture that failed to load. */
    void addPPTLoadFailedRecord(String record);

    /** Notes the address the page pictures are loaded from. */
    void setCurrentCNDUrl(String url);
}
