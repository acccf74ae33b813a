/*
 * Covers the document list, setting the current page, requesting its drawings, asking whether a
 * document is H5, and reporting load start, finish and errors.
 */
package com.baijiayun.livecore.ppt.whiteboard.animppt;

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;

/** What the page showing an animated document asks of the room. */
public interface LPAnimPPTRequestListener {
    LPDocListViewModel getDocListVM();

    void setCurrentWhiteboard(LPAnimPPTPageChangeEndModel model);

    void requestPageAllShapes(LPAnimPPTPageChangeEndModel model);

    boolean isH5PPT(String docId);

    void animPPTFinishFeedBack();

    void animPPTErrorFeedBack(int errorCode, String error);

    void onAnimPPTLoadStart();

    void onRecordsAllReq(String docId);
}
