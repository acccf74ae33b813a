/*
 * Turns batches of room document messages into work for a DocPageUpdater and exposes what it
 * produces. The constructor creates two observable holders, one for the flattened list of document
 * pages and one for the current page and animation step. It hands both to the updater and then
 * subscribes to the room server's doc-list stream. Each incoming batch is filtered into a local
 * cache and, when that cache is non-empty, queued on the updater. The last page_change of the
 * batch is queued after it, so the worker thread looks the page up in the list that batch
 * produced. Getters read the holders' current values or return Flowables of their changes.
 */
package com.baijiayun.videoplayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocListViewModel extends BaseViewModel implements DocListVM {

    /**
     * Holds the last non-empty filtered batch from onDocListMessages, as returned by
     * getListModels; each such batch replaces it rather than merging into it.
     */
    private List<LPResRoomDocListModel> docListModels;
    /**
     * The current flattened page list, starting empty; only the updater's worker writes it, while
     * this class reads it.
     */
    private LPKVOSubject<List<DocPageItem>> docListSubject;
    private LPKVOSubject<LPAnimChangeModel> animChangeSubject;
    private Disposable docListSubscription;
    private DocPageUpdater updater;

    public DocListViewModel(LPSDKContext context) {
        super(context);
        docListSubject = new LPKVOSubject<>(new ArrayList<>());
        animChangeSubject = new LPKVOSubject<>();
        docListModels = new ArrayList<>();
        // The updater starts its worker thread in its constructor and is built before subscribing,
        // so the first batch already has a running queue.
        updater = new DocPageUpdater(context, docListSubject, animChangeSubject);
        subscribeDocList();
    }

    /**
     * Equality test for distinctUntilChanged: two changes count as the same only when docId, page
     * and step all match.
     */
    private static boolean isSameAnimChange(LPAnimChangeModel prevModel, LPAnimChangeModel nextModel) throws Exception {
        return prevModel.docId.equals(nextModel.docId) && prevModel.page == nextModel.page && prevModel.step == nextModel.step;
    }

    // 订阅文档消息
    private void subscribeDocList() {
        docListSubscription = getLPSDKContext().getRoomServer().getObservableOfDocList().subscribe(DocListViewModel.this::onDocListMessages);
    }

    /**
     * Walks the batch in order with a per-batch cache. doc_add and page_add are appended; doc_del
     * removes the first cached entry with a matching doc id; doc_all_res discards everything
     * cached so far and keeps itself; page_change only records the last one seen. For example,
     * [doc_add A, doc_all_res R, doc_add B] leaves the cache as [R, B]. Other types are ignored.
     */
    private void onDocListMessages(List<LPResRoomDocListModel> docListModels) throws Exception {
        List<LPResRoomDocListModel> cache = Collections.synchronizedList(new ArrayList<>());
        LPResRoomDocListModel docListE = null;//处理docListEvent
        for (LPResRoomDocListModel docListModel : docListModels) {
            switch (docListModel.messageType) {
                case "doc_add":
                    //添加ppt
                    cache.add(docListModel);
                    break;
                case "doc_del":
                    // Only entries cached earlier in this same batch can be removed, and the loop
                    // breaks right after removing one.
                    for (LPResRoomDocListModel item : cache) {
                        if (item.doc.id.equals(docListModel.docId)) {
                            cache.remove(item);
                            break;
                        }
                    }
                    break;
                case "doc_all_res":
                    cache.clear();
                    cache.add(docListModel);
                    break;
                case "page_add":
                    cache.add(docListModel);
                    break;
                case "page_change":
                    BJLog.d("page_change", "page_change docId=" + docListModel.docId + ", page=" + docListModel.page);
                    docListE = docListModel;
                    break;
                default:
                    break;
            }

        }

        // A batch that is all ignored types or page_change leaves docListModels and the page list
        // unchanged.
        if (cache.size() > 0) {
            this.docListModels = cache;
            updater.enqueueDocList(cache);
        }
        // Queued after the list task, so the worker resolves the page against the list that this
        // batch produced.
        if (docListE != null) {
            updater.enqueuePageChange(docListE);
        }
    }

    @Override
    public void destroy() {
        updater.destroy();
        LPRxUtils.dispose(docListSubscription);
    }

    @Override
    public List<DocPageItem> getDocList() {
        return docListSubject.getParameter();
    }

    @Override
    public List<LPResRoomDocListModel> getListModels() {
        return docListModels;
    }

    @Override
    public Flowable<List<DocPageItem>> getObservableOfDocListChanged() {
        return docListSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPAnimChangeModel> getObservableOfDocPageIndex() {
        // Repeated changes with the same doc, page and step are suppressed, so subscribers see
        // only real moves.
        return animChangeSubject.newObservableOfParameterChanged().distinctUntilChanged(DocListViewModel::isSameAnimChange);
    }

    @Override
    public boolean isContainH5PPTDoc() {
        boolean hasH5 = false;
        // Scans a copy of the current list and stops at the first H5 page; an empty list gives
        // false.
        List<DocPageItem> docList = new ArrayList<>(docListSubject.getParameter());
        for (DocPageItem docPage : docList) {
            if (docPage.isH5Doc) {
                hasH5 = true;
                break;
            }
        }
        return hasH5;
    }

    /**
     * One entry per displayed page: page is its position in the flattened list, index its position
     * within its own document, and pageId identifies whiteboard items with docId "0".
     */
    public static class DocPageItem {
        public String docId;
        public int page;
        public String name;//文件名
        public int width;
        public int height;
        public String url;
        public int index;//这个是当前ppt的第几页
        public int pageId;
        public String pptUrl;
        public boolean isH5Doc;
        public String number;
        public int pageFlag;
    }
}
