/*
 * Feeds document-list and page-index changes from a DocListVM into a PPT fragment. Nothing is
 * subscribed until start. stop disposes both subscriptions and destroy only calls stop, so another
 * start creates new subscriptions.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.PPTVM;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PPTVMImpl extends BaseViewModel implements PPTVM {

    private Disposable docListDisposable;
    private Disposable pageIndexDisposable;
    private DocListVM docListVM;
    /**
     * May be null, in which case both handlers drop their events.
     */
    private LPPPTFragmentInterface pptFragment;

    public PPTVMImpl(LPPPTFragmentInterface pptFragment, LPSDKContext context, DocListVM docListVM) {
        super(context);
        this.docListVM = docListVM;
        this.pptFragment = pptFragment;
    }

    private void onPageChanged(LPAnimChangeModel lpChangePage) throws Exception {
        if (pptFragment != null) {
            // When no current user is known, or the user is neither teacher nor assistant, the
            // fragment's max page is set to the incoming page before it moves there. Teachers and
            // assistants keep their limit unchanged.
            if (getLPSDKContext().getCurrentUser() == null || !getLPSDKContext().isTeacherOrAssistant()) {
                pptFragment.setMaxPage(lpChangePage.page);
            }
            pptFragment.updatePage(lpChangePage, false);
        }
    }

    private void onDocListChanged(List<DocListViewModel.DocPageItem> list) throws Exception {
        if (pptFragment != null) {
            pptFragment.initDocList(list);
        }
    }

    @Override
    public void destroy() {
        stop();
    }

    @Override
    public void start() {
        // Each stream is delayed by 1000 ms before reaching the main thread; both streams ignore
        // errors.
        docListDisposable = docListVM.getObservableOfDocListChanged()
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDocListChanged, PPTVMImpl::onDocListError);
        pageIndexDisposable = docListVM.getObservableOfDocPageIndex()
                .delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPageChanged, PPTVMImpl::onDocListError);
    }

    @Override
    public void stop() {
        LPRxUtils.dispose(docListDisposable);
        LPRxUtils.dispose(pageIndexDisposable);
    }

    // Errors on the doc list stream are ignored
    private static void onDocListError(Throwable throwable) throws Exception {
    }
}
