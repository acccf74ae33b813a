/*
 * Turns the room's document messages into a flat list of pages. Each document's raw JSON is kept
 * in a synchronized list: doc_all replaces it, doc_add appends to it and doc_del filters it by id.
 * After each change getDocList rebuilds the pages and pushes them through a BehaviorSubject, and
 * getAbsolutePageIndex rebuilds and searches the list on each call. The other methods forward
 * requests to the room server, web server, global view model or log helper.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The room's documents as a list of pages: the whiteboard ("0") first, its picture and size from
 * the room's document "0" when it lists one, then every page of every other document, from the
 * room's doc_all / doc_add / doc_del messages.
 */
public class LPDocListViewModel extends LPBaseViewModel implements DocListVM {

    /** One page of a document. */
    public static class DocModel {
        public String docId;
        public String name;
        public String fext;
        /** The page's index in its document. */
        public int index;
        /** For the whiteboard, the page's id. */
        public int pageId;
        /**
         * For a document page, its document's page count; for the whiteboard, 1.
         */
        public int totalPage;
        public String url;
        /**
         * Read from the document as a whole, so every page of a document has the same width and
         * height; 0 when the field is missing.
         */
        public float width;
        public float height;
    }

    /**
     * Raw doc objects as the room sent them; each must carry a string "id", which getDocList and
     * the doc_del handler read without checks.
     */
    private final List<JsonObject> docs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keeps the last page list for late subscribers; nothing is emitted until the first doc_all,
     * doc_add or doc_del arrives.
     */
    private final BehaviorSubject<List<DocModel>> docListSubject = BehaviorSubject.create();

    public LPDocListViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfDocAll().subscribe(all -> {
            docs.clear();
            // A doc_all without "doc_list" leaves the list empty, so only the whiteboard remains.
            JsonArray list = all.data.getAsJsonArray("doc_list");
            if (list != null) {
                for (JsonElement doc : list) docs.add(doc.getAsJsonObject());
            }
            docListSubject.onNext(getDocList());
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfDocAdd().subscribe(add -> {
            docs.add(add.data.getAsJsonObject("doc"));
            docListSubject.onNext(getDocList());
        }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfDocDelete().subscribe(del -> {
            String docId = del.data.get("doc_id").getAsString();
            synchronized (docs) {
                // Drops every stored doc whose id matches, holding the list's lock as the other
                // readers do.
                docs.removeIf(doc -> docId.equals(doc.get("id").getAsString()));
            }
            docListSubject.onNext(getDocList());
        }));
    }

    @Override
    public List<DocModel> getDocList() {
        // A fresh list of fresh DocModel objects on each call, so callers may keep or change it.
        List<DocModel> pages = new ArrayList<>();
        DocModel whiteboard = new DocModel();
        whiteboard.docId = "0";
        whiteboard.totalPage = 1;
        // The whiteboard is always first, even with no documents, and keeps the defaults index 0
        // and pageId 0.
        pages.add(whiteboard);
        synchronized (docs) {
            for (JsonObject doc : docs) {
                JsonArray urls = doc.getAsJsonArray("pages");
                // A doc without "pages" counts as 0 pages and adds nothing.
                int total = urls == null ? 0 : urls.size();
                // Example: doc "0" with pages [w] and doc "7" with pages [a, b] give [whiteboard
                // with url w, 7 page 0, 7 page 1].
                if ("0".equals(doc.get("id").getAsString())) {
                    // the room's whiteboard: its page's picture and size
                    whiteboard.url = total > 0 ? urls.get(0).getAsString() : null;
                    whiteboard.width = doc.has("width") ? doc.get("width").getAsFloat() : 0;
                    whiteboard.height = doc.has("height") ? doc.get("height").getAsFloat() : 0;
                    // A doc "0" is never listed as pages of its own; only its first picture and
                    // its size are copied onto the whiteboard entry.
                    continue;
                }
                for (int i = 0; i < total; i++) {
                    DocModel page = new DocModel();
                    page.docId = doc.get("id").getAsString();
                    page.name = doc.has("name") ? doc.get("name").getAsString() : "";
                    page.fext = doc.has("fext") ? doc.get("fext").getAsString() : "";
                    page.width = doc.has("width") ? doc.get("width").getAsFloat() : 0;
                    page.height = doc.has("height") ? doc.get("height").getAsFloat() : 0;
                    page.index = i;
                    page.totalPage = total;
                    page.url = urls.get(i).getAsString();
                    pages.add(page);
                }
            }
        }
        return pages;
    }

    @Override
    public Observable<List<DocModel>> getObservableOfDocListChanged() {
        return docListSubject;
    }

    @Override
    public void requestDocAllReq() {
        getLPSDKContext().getRoomServer().requestDocAll();
    }

    @Override
    public void requestRefreshDocList(Object tag, BJNetCallback callback) {
        // The web answer goes to callback, while the doc_all request refreshes the list through
        // docListSubject.
        getLPSDKContext().getWebServer().requestDocList(tag, getLPSDKContext().getRoomInfo().roomId, callback);
        requestDocAllReq();
    }

    @Override
    public void deleteDocument(String docId) {
        getLPSDKContext().getRoomServer().requestDocDelete(docId);
    }

    @Override
    public int getAbsolutePageIndex(String docId, int page) {
        List<DocModel> pages = getDocList();
        for (int i = 0; i < pages.size(); i++) {
            // Matches on docId and index; with the example above, ("7", 1) gives 2, ("0", 0) gives
            // 0 and an unknown doc gives -1.
            if (pages.get(i).docId.equals(docId) && pages.get(i).index == page) return i;
        }
        return -1;
    }

    @Override
    public void requestDocViewUpdate(LPDocViewUpdateModel model) {
        getLPSDKContext().getRoomServer().requestBroadcastSend("doc_view_update", LPJsonUtils.toJsonObject(model), true, true);
    }

    /** The next page of homework comes as homework_res (getObservableOfHomework). */
    @Override
    public void requestNextPageHomework(String nextPage) {
        getLPSDKContext().getRoomServer().sendRequest("homework_req", "next_page", nextPage);
    }

    @Override
    public Observable<LPResHomeworkAllModel> getObservableOfHomework() {
        return getLPSDKContext().getRoomServer().getObservableOf("homework_res", LPResHomeworkAllModel.class);
    }

    @Override
    public void requestSearchHomework(String keyword) {
        // A search sends the same homework_req as a next page, with next_page empty and the
        // keyword added; both answers arrive on getObservableOfHomework.
        getLPSDKContext().getRoomServer().sendRequest("homework_req", "next_page", "", "keyword", keyword);
    }

    @Override
    public void deleteHomework(String homeworkId, LPUploadHomeworkUserModel user) {
        getLPSDKContext().getRoomServer().sendRequest("homework_del", "homework_id", homeworkId, "user", user);
    }

    @Override
    public Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUploadHomework() {
        return getLPSDKContext().getGlobalVM().getObservableOfAllowUpload();
    }

    @Override
    public Observable<String> uploadDocument(String path, boolean isAnim) {
        // The web server's answer is reduced to the text of its "id" field.
        return getLPSDKContext().getWebServer().uploadDocument(getLPSDKContext().getRoomInfo().roomId, new File(path), isAnim)
                .map(doc -> doc.get("id").getAsString());
    }

    @Override
    public Observable<LPHomeworkModel> uploadHomework(String path) {
        return getLPSDKContext().getWebServer().uploadHomework(getLPSDKContext().getRoomInfo().roomId, new File(path));
    }

    @Override
    public Observable<String> requestTransferFile(String fileId) {
        return getLPSDKContext().getWebServer().requestTransferFile(getLPSDKContext().getRoomInfo().roomId, fileId)
                .map(doc -> doc.get("id").getAsString());
    }

    @Override
    public void requestUpdateAllowUploadHomework(LPAllowUploadHomeworkModel model) {
        getLPSDKContext().getGlobalVM().requestUpdateAllowUploadHomeWork(model);
    }

    @Override
    public void addPPTLoadFailedRecord(String record) {
        AliYunLogHelper.getInstance().addErrorLog("ppt load failed " + record);
    }

    @Override
    public void setCurrentCNDUrl(String url) {
        // The url is only logged as debug text; this class keeps no copy of it.
        AliYunLogHelper.getInstance().addDebugLog("ppt cdn " + url);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Completing after the base destroy tells subscribers the list will not change again.
        docListSubject.onComplete();
    }
}
