/*
 * Builds the flattened page list and the current-page marker on a single background thread. The
 * enqueue methods wrap their input in DocTask objects and put them on an unbounded blocking queue.
 * The DocWorker started by the constructor takes tasks one at a time and dispatches on the task
 * code, so list updates and page lookups run in arrival order without overlapping. Each list
 * update copies the current list from docListSubject, changes the copy and publishes it with
 * setParameter, so readers never see a half-built list. destroy interrupts the worker, after which
 * queued tasks are no longer processed.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

class DocPageUpdater {
    private DocWorker workerThread;

    /**
     * Unbounded, so offer never blocks or fails for lack of room; the room-server subscription
     * produces tasks and the worker is the only consumer.
     */
    private LinkedBlockingDeque<DocTask> taskQueue = new LinkedBlockingDeque<>();

    private boolean docListInitialized = false;

    private LPKVOSubject<List<DocListViewModel.DocPageItem>> docListSubject;
    private LPKVOSubject<LPAnimChangeModel> animChangeSubject;

    public DocPageUpdater(LPSDKContext context, LPKVOSubject<List<DocListViewModel.DocPageItem>> docListSubject, LPKVOSubject<LPAnimChangeModel> animChangeSubject) {
        this.docListSubject = docListSubject;
        this.animChangeSubject = animChangeSubject;
        start();
    }

    /**
     * Creates a code-1 task; the batch list is copied, so later changes the caller makes to its
     * own list don't reach the worker.
     */
    public void enqueueDocList(List<LPResRoomDocListModel> docListModels) {
        DocTask task = new DocTask();
        task.what = 1;
        task.docListModels = new ArrayList<>(docListModels);
        taskQueue.offer(task);
    }

    /**
     * Works in two passes over the batch. The first pass appends pages: a doc_all_res message is
     * expanded by buildDocList, page_add is deferred, and any other message is expanded from its
     * single doc. The second pass inserts the page_add pages at their pageId positions. The result
     * is published only once, at the end.
     */
    private void applyDocList(List<LPResRoomDocListModel> docListModels) {
        List<DocListViewModel.DocPageItem> latestDocListE = new ArrayList<>(docListSubject.getParameter());
        for (int i = 0; i < docListModels.size(); i++) {
            LPResRoomDocListModel docListModel = docListModels.get(i);

            if (docListModel.messageType.equals("doc_all_res")) {
                List<DocListViewModel.DocPageItem> builtDocList = buildDocList(docListModel);
                // buildDocList starts from a copy of the current list, so the subList keeps only
                // the newly built pages. For example, with 3 current pages and one 5-page
                // document, the built list has 8 items and items 3 to 7 are appended. buildDocList
                // may also move the current-page marker.
                latestDocListE.addAll(builtDocList.subList(docListSubject.getParameter().size(), builtDocList.size()));
            } else if (docListModel.messageType.equals("page_add")) {
                //docList添加ppt页面
            } else {
                // A document with neither page info nor page list is skipped; later messages in
                // this batch are still applied.
                if (docListModel.doc.pageInfoModel == null && (docListModel.doc.pageList == null || docListModel.doc.pageList.length <= 0)) {
                    continue;
                }
                // Doc and H5 documents expand to totalPages items, with URLs built from urlPrefix:
                // prefix "p" gives "p_1.png", "p_2.png" and so on.
                if (docListModel.doc.pageInfoModel != null && (docListModel.doc.pageInfoModel.isDoc || docListModel.doc.pageInfoModel.isH5Doc)) {//如果是doc文件
                    // An H5 document that reports zero or negative pages is treated as one page,
                    // and the model itself is changed.
                    if (docListModel.doc.pageInfoModel.isH5Doc && docListModel.doc.pageInfoModel.totalPages <= 0) {
                        docListModel.doc.pageInfoModel.totalPages = 1;
                    }
                    for (int page = 0; page < docListModel.doc.pageInfoModel.totalPages; page++) {
                        DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
                        docPage.docId = docListModel.doc.id;
                        // page is read before the add, so positions stay consecutive across every
                        // document in the batch.
                        docPage.page = latestDocListE.size();
                        docPage.index = page;
                        docPage.name = docListModel.doc.name;
                        docPage.width = docListModel.doc.pageInfoModel.width;
                        docPage.height = docListModel.doc.pageInfoModel.height;
                        docPage.pptUrl = docListModel.doc.pptUrl;
                        docPage.url = docListModel.doc.pageInfoModel.urlPrefix + "_" + (page + 1) + ".png";
                        docPage.isH5Doc = docListModel.doc.pageInfoModel.isH5Doc;
                        latestDocListE.add(docPage);
                    }
                } else if (docListModel.doc.pageInfoModel == null) {
                    for (int k = 0; k < docListModel.doc.pageList.length; k++) {
                        DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
                        docPage.docId = docListModel.doc.id;
                        docPage.number = docListModel.doc.number;
                        docPage.name = docListModel.doc.name;
                        docPage.page = latestDocListE.size();
                        docPage.index = k;
                        docPage.height = docListModel.doc.pageList[k].height;
                        docPage.width = docListModel.doc.pageList[k].width;
                        docPage.pptUrl = docListModel.doc.pptUrl;
                        docPage.url = docListModel.doc.pageList[k].url;
                        latestDocListE.add(docPage);
                    }
                } else {//这里是非doc文件的处理（PPT）
                    DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
                    docPage.docId = docListModel.doc.id;
                    if ("0".equals(docPage.docId)) {
                        // The single whiteboard item is the document's first page (index 0).
                        docPage.pageId = docListModel.doc.pageInfoModel.pageIds == null ? 0 : docListModel.doc.pageInfoModel.pageIds[0];
                    }
                    docPage.page = latestDocListE.size();
                    docPage.index = 0;
                    docPage.name = docListModel.doc.name;
                    docPage.number = docListModel.doc.number;
                    docPage.pptUrl = docListModel.doc.pptUrl;
                    docPage.url = docListModel.doc.pageInfoModel.url;
                    docPage.width = docListModel.doc.pageInfoModel.width;
                    docPage.height = docListModel.doc.pageInfoModel.height;
                    latestDocListE.add(docPage);
                }
            }
        }
        // Added pages copy their name, URL and size from the list's first item, so on an empty
        // list every page_add message is skipped.
        if (!latestDocListE.isEmpty()) {//在已有docList的基础上添加页
            DocListViewModel.DocPageItem lastDocPageItem = latestDocListE.get(0);
            for (int i = 0; i < docListModels.size(); i++) {
                LPResRoomDocListModel docListModel = docListModels.get(i);
                // pageId is used as the insert index, so it must lie between 0 and the list size.
                // A larger value throws IndexOutOfBoundsException, which the worker catches,
                // dropping the whole task before anything is published.
                if (docListModel.pageId >= 0 && docListModel.messageType.equals("page_add")) {
                    latestDocListE.add(docListModel.pageId, buildAddedPage(docListModel, lastDocPageItem));
                }
            }
        }
        docListSubject.setParameter(latestDocListE);
    }

    /**
     * Creates a code-4 task that carries the model itself, not a copy.
     */
    public void enqueuePageChange(LPResRoomDocListModel docListModel) {
        DocTask task = new DocTask();
        task.what = 4;
        task.pageChangeModel = docListModel;
        taskQueue.offer(task);
    }

    /**
     * Finds the first matching item in the current list and publishes its position j. Whiteboard
     * items (docId "0") match on pageId; others match on the page index within their document. If
     * nothing matches, nothing is published. For example, a message for docId "7", page 2, checked
     * against [0:"0", 1:"7"/0, 2:"7"/1, 3:"7"/2], publishes position 3.
     */
    private void handlePageChange(LPResRoomDocListModel docListModel) {
        List<DocListViewModel.DocPageItem> docPageItems = docListSubject.getParameter();
        for (int j = 0; j < docPageItems.size(); j++) {
            DocListViewModel.DocPageItem docPage = docPageItems.get(j);
            if ("0".equals(docPage.docId)) {
                if (docListModel.docId.equals(docPage.docId) && docListModel.pageId == docPage.pageId) {//如果当前播放的页是要播的页
                    animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, docPage.pageId, docListModel.step, j));
                    break;
                }
            } else {
                if (docListModel.docId.equals(docPage.docId) && docListModel.page == docPage.index) {//如果当前播放的页是要播的页
                    animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, docPage.index, docListModel.step, j));
                    break;
                }
            }
        }
    }

    /**
     * For each deletion, removes every item of that document from a copy of the list and renumbers
     * page to the new positions. The flag is set when any item shares the docId of the item at the
     * marker's page position, and it resets the marker to whiteboard page 0. The marker must be
     * set and its page must be a valid position, or the call throws and the worker drops the task.
     */
    private void removeDocs(List<LPResRoomDocDelModel> docDelModels) {
        List<DocListViewModel.DocPageItem> docListE = new ArrayList<>(docListSubject.getParameter());
        // With an empty list there is nothing to remove and nothing is published.
        if (docListE.size() == 0) {
            return;
        }
        for (LPResRoomDocDelModel delModel : docDelModels) {
            boolean isDeletingCurrentPage = false;
            DocListViewModel.DocPageItem docListEItem = docListE.get(animChangeSubject.getParameter().page);
            Iterator<DocListViewModel.DocPageItem> it = docListE.iterator();
            while (it.hasNext()) {
                DocListViewModel.DocPageItem item = it.next();
                if (docListEItem.docId.equals(item.docId)) {
                    isDeletingCurrentPage = true;
                }
                if (item.docId.equals(delModel.docId)) {
                    it.remove();
                }
            }
            if (isDeletingCurrentPage) {
                animChangeSubject.setParameter(new LPAnimChangeModel("0", 0, 0));
            }

            // Renumbers after each deletion, so page matches the item's position again before the
            // next deletion is handled.
            for (int i = 0; i < docListE.size(); i++) {
                DocListViewModel.DocPageItem docPageItem = docListE.get(i);
                docPageItem.page = i;
            }
        }
        docListSubject.setParameter(docListE);
    }

    /**
     * Message passed from the enqueue methods to the worker: what selects the handler (1 list
     * batch, 2 deletions, 3 full list, 4 page change), and only the matching field is filled.
     */
    static final class DocTask {
        int what;
        List<LPResRoomDocListModel> docListModels;
        List<LPResRoomDocDelModel> docDelModels;
        LPResRoomDocListModel pageChangeModel;
        LPResRoomDocListModel docAllModel;

        private DocTask() {
        }
    }

    /**
     * Interrupts a previous worker only if it has been started; a thread still in the NEW state is
     * simply replaced. From the constructor, workerThread is null.
     */
    private void start() {
        if (workerThread != null && workerThread.getState() != Thread.State.NEW) {
            workerThread.interrupt();
        }
        workerThread = new DocWorker();
        workerThread.start();
    }

    /**
     * The interrupt wakes the worker from take() with InterruptedException, which ends its loop;
     * pending tasks stay in the queue.
     */
    public void destroy() {
        if (workerThread != null) {
            workerThread.interrupt();
        }
    }

    /**
     * An inner class, so it shares the updater's queue, subjects and handlers.
     */
    class DocWorker extends Thread {
        private DocWorker() {
        }

        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    // Blocks until a task arrives; the deque rejects null elements, so take never
                    // returns null.
                    DocTask task = taskQueue.take();
                    if (task == null) {
                        continue;
                    }
                    switch (task.what) {
                        case 1:
                            docListInitialized = true;
                            applyDocList(task.docListModels);
                            break;
                        case 2:
                            removeDocs(task.docDelModels);
                            break;
                        case 3:
                            buildDocList(task.docAllModel);
                            break;
                        case 4:
                            handlePageChange(task.pageChangeModel);
                            break;
                        default:
                            break;
                    }
                } catch (InterruptedException ex) {
                    break;
                } catch (RuntimeException ex) {
                    // A message that cannot be applied is dropped; later messages are still handled.
                }
            }
        }
    }

    /**
     * Builds items for every document of a full-list message onto a copy of the current list and
     * returns the whole extended list without publishing it. Along the way it sets the marker for
     * the item at the message's position: doc pages match on docId and page index, whiteboard
     * pages on pageId, and other documents on index 0. A null message or a null docList returns
     * the plain copy.
     */
    private List<DocListViewModel.DocPageItem> buildDocList(LPResRoomDocListModel docListModel) {
        List<DocListViewModel.DocPageItem> docListE = new ArrayList<>(docListSubject.getParameter());
        // index starts after the current pages, so the published position is relative to the
        // whole list.
        int index = docListE.size();
        if (docListModel != null && docListModel.docList != null) {
            for (int i = 0; i < docListModel.docList.size(); i++) {
                LPDocumentModel docModel = docListModel.docList.get(i);

                // The same expansion as applyDocList's doc branch, except that number is also
                // copied here.
                if (docModel.pageInfoModel.isDoc || docModel.pageInfoModel.isH5Doc) {//如果是doc文件
                    if (docModel.pageInfoModel.isH5Doc && docModel.pageInfoModel.totalPages <= 0) {//如果是动效ppt
                        docModel.pageInfoModel.totalPages = 1;
                    }
                    for (int page = 0; page < docModel.pageInfoModel.totalPages; page++) {
                        DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
                        docPage.docId = docModel.id;
                        docPage.page = docListE.size();
                        docPage.index = page;
                        docPage.name = docModel.name;
                        docPage.number = docModel.number;

                        docPage.width = docModel.pageInfoModel.width;
                        docPage.height = docModel.pageInfoModel.height;
                        docPage.pptUrl = docModel.pptUrl;
                        docPage.url = docModel.pageInfoModel.urlPrefix + "_" + (page + 1) + ".png";
                        docPage.isH5Doc = docModel.pageInfoModel.isH5Doc;
                        if (docPage.docId.equals(docListModel.docId) && docPage.index == docListModel.page) {
                            // Uses the four-argument constructor, with index as the list position;
                            // the branches below pass index as the second argument of the
                            // three-argument form.
                            animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, docListModel.page, docListModel.step, index));
                        }
                        docListE.add(docPage);
                        index++;
                    }
                } else {//非doc文件
                    // A whiteboard with pageIds gives one item per id, with index counting from 0:
                    // pageIds [0, 5] give two items with pageId 0 and 5.
                    if ("0".equals(docModel.id) && docModel.pageInfoModel.pageIds != null && docModel.pageInfoModel.pageIds.length > 0) {
                        for (int j = 0; j < docModel.pageInfoModel.pageIds.length; j++) {
                            DocListViewModel.DocPageItem docPage = createDocItem(docModel, docListE.size());
                            docPage.index = j;
                            docPage.pageId = docModel.pageInfoModel.pageIds[j];
                            if (docListModel.docId.equals(docPage.docId) && docListModel.pageId == docPage.pageId) {
                                animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, index, docListModel.step));
                            }
                            docListE.add(docPage);
                            index++;
                        }
                    } else if ("0".equals(docModel.id)) {
                        DocListViewModel.DocPageItem docPage = createDocItem(docModel, docListE.size());
                        if (docListModel.docId.equals(docPage.docId) && docListModel.pageId == docPage.pageId) {
                            animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, index, docListModel.step));
                        }
                        docListE.add(docPage);
                        index++;
                    } else {
                        DocListViewModel.DocPageItem docPage = createDocItem(docModel, docListE.size());
                        if (docPage.docId.equals(docListModel.docId) && docPage.index == docListModel.page) {
                            animChangeSubject.setParameter(new LPAnimChangeModel(docPage.docId, index, docListModel.step));
                        }
                        docListE.add(docPage);
                        index++;
                    }
                }
            }
        }
        return docListE;
    }

    /**
     * Makes a single-page item from pageInfoModel; size is the position the item will take, so
     * callers pass the list size before adding.
     */
    private DocListViewModel.DocPageItem createDocItem(LPDocumentModel docModel, int size) {
        DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
        docPage.index = 0;
        docPage.pageId = 0;
        docPage.name = docModel.name;
        docPage.number = docModel.number;
        docPage.docId = docModel.id;
        docPage.pptUrl = docModel.pptUrl;
        docPage.url = docModel.pageInfoModel.url;
        docPage.width = docModel.pageInfoModel.width;
        docPage.height = docModel.pageInfoModel.height;
        docPage.page = size;
        return docPage;
    }

    /**
     * Only whiteboard pages (docId "0") are filled in, copying display fields from the template
     * and using pageId as index, pageId and page. For any other docId an empty item is returned
     * and still inserted.
     */
    private DocListViewModel.DocPageItem buildAddedPage(LPResRoomDocListModel docListModel, DocListViewModel.DocPageItem lastDocPageItem) {
        DocListViewModel.DocPageItem docPage = new DocListViewModel.DocPageItem();
        if ("0".equals(docListModel.docId)) {
            docPage.index = docListModel.pageId;
            docPage.docId = docListModel.docId;
            docPage.pageId = docListModel.pageId;
            docPage.name = lastDocPageItem.name;
            docPage.number = lastDocPageItem.number;
            docPage.url = lastDocPageItem.url;
            docPage.width = lastDocPageItem.width;
            docPage.height = lastDocPageItem.height;
            docPage.pptUrl = lastDocPageItem.pptUrl;
            docPage.page = docListModel.pageId;
        }
        return docPage;
    }

}
