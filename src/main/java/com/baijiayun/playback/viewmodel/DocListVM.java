package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.videoplayer.DocListViewModel;

import java.util.List;

import io.reactivex.Flowable;

/**
 * The documents (PPT pages) of a recorded lesson and the page shown at the playing position.
 */
public interface DocListVM {
    List<DocListViewModel.DocPageItem> getDocList();

    List<LPResRoomDocListModel> getListModels();

    Flowable<List<DocListViewModel.DocPageItem>> getObservableOfDocListChanged();

    /**
     * Page changes arrive as the same model that PPTVM's fragment takes in updatePage.
     */
    Flowable<LPAnimChangeModel> getObservableOfDocPageIndex();

    boolean isContainH5PPTDoc();

    void destroy();
}
