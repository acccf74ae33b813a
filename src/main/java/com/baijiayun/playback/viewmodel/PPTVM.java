package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.videoplayer.DocListViewModel;

import java.util.List;

/**
 * Feeds a PPT view with the document pages and the page changes while started.
 */
public interface PPTVM {
    void start();

    void stop();

    void destroy();

    /**
     * Implemented by the view that shows the pages. It receives calls only while the VM is
     * started.
     */
    interface LPPPTFragmentInterface {
        void initDocList(List<DocListViewModel.DocPageItem> docList);

        void updatePage(LPAnimChangeModel changeModel, boolean isUserAction);

        void setMaxPage(int maxPage);

        void start();
    }
}
