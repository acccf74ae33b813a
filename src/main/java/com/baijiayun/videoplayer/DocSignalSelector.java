/*
 * Sorts document messages into separate lists by type and answers two questions from them: which
 * documents and pages were added, and which page flip applies at a given time. doSelector files
 * doc_add, page_change, doc_all_res and page_add into their lists. It turns a wb message into a
 * whiteboard doc_add plus page_change at offset -1, and it claims page_del without storing it.
 * getDocSignals merges the addition lists, while getPageChangeAt and slice both look up
 * pageChangeSignals through floorIndex.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DocSignalSelector extends BaseSignalSelector {

    /**
     * Filled by doc_add messages and by the whiteboard document built from wb.
     */
    private List<DocPageSignal> docAddSignals = new ArrayList<>();
    private List<DocPageSignal> docDelSignals = new ArrayList<>();
    /**
     * Page flips, including the ones built from wb and doc_all_res messages; getPageChangeAt and
     * slice look this list up by time.
     */
    private List<DocPageSignal> pageChangeSignals = new ArrayList<>();
    private List<DocPageSignal> docAllResSignals = new ArrayList<>();
    private List<DocPageSignal> pageAddSignals = new ArrayList<>();
    private List<DocPageSignal> pageDelSignals = new ArrayList<>();
    //wb -> replay wb
    private DocPageSignal whiteboardSignal;

    /**
     * Whiteboard doc_add JSON with doc id "0" and offset -1; String.replace fills the size and URL
     * placeholders from the first page in a wb message's page_list.
     */
    private final String docAddTemplate = "{\n" +
            "  \"agent_id\": 0,\n" +
            "  \"agent_policy\": 3,\n" +
            "  \"doc\": {\n" +
            "    \"ext\": \".jpg\",\n" +
            "    \"id\": \"0\",\n" +
            "    \"name\": \"whiteboard\",\n" +
            "    \"page_info\": {\n" +
            "      \"height\": {board_url_height},\n" +
            "      \"is_doc\": false,\n" +
            "      \"total_pages\": 0,\n" +
            "      \"url\": \"{real_board_url}\",\n" +
            "      \"url_prefix\": \"{real_board_url}\",\n" +
            "      \"width\": {board_url_width}\n" +
            "    }\n" +
            "  },\n" +
            "  \"message_type\": \"doc_add\",\n" +
            "  \"offset_timestamp\": -1\n" +
            "}";

    /**
     * Fixed page_change to page 0 of doc "0" at offset -1, paired with the whiteboard doc_add so
     * the whiteboard also has a page flip.
     */
    private final String pageChangeTemplate = "{\n" +
            "  \"agent_id\": 0,\n" +
            "  \"agent_policy\": 3,\n" +
            "  \"doc_id\": \"0\",\n" +
            "  \"message_type\": \"page_change\",\n" +
            "  \"offset_timestamp\": -1,\n" +
            "  \"page\": 0,\n" +
            "  \"user_id\": \"0\"\n" +
            "}";

    /**
     * Filled from a doc_all_res message; values are inserted as raw text, so doc_id lands inside
     * quotes and page and offset stay bare numbers.
     */
    private final String pageChangeWithVarsTemplate = "{\n" +
            "  \"agent_id\": 0,\n" +
            "  \"agent_policy\": 3,\n" +
            "  \"doc_id\": \"{doc_id}\",\n" +
            "  \"message_type\": \"page_change\",\n" +
            "  \"offset_timestamp\": {offset_timestamp},\n" +
            "  \"page\": {page},\n" +
            "  \"user_id\": \"0\"\n" +
            "}";

    private final String pageAddTemplate = "{\n" +
            "  \"agent_id\": 0,\n" +
            "  \"agent_policy\": 3,\n" +
            "  \"doc_id\": \"{doc_id}\",\n" +
            "  \"message_type\": \"page_add\",\n" +
            "  \"offset_timestamp\": {offset_timestamp},\n" +
            "  \"page_id\": {page_id}\n" +
            "}";

    private final String pageDelTemplate = "{\n" +
            "  \"agent_id\": 0,\n" +
            "  \"agent_policy\": 3,\n" +
            "  \"doc_id\": \"{doc_id}\",\n" +
            "  \"message_type\": \"page_del\",\n" +
            "  \"offset_timestamp\": {offset_timestamp},\n" +
            "  \"page_id\": {page_id}\n" +
            "}";

    /**
     * 获取全部需要通知的数据
     */
    public List<? extends PlaybackSignal> getDocSignals() {
        // Order is doc_all_res entries, then doc_add entries (whiteboard included), then page_add
        // entries; page flips are not included.
        List<PlaybackSignal> signals = new ArrayList<>();
        signals.addAll(docAllResSignals);
        signals.addAll(docAddSignals);
        signals.addAll(pageAddSignals);

        return signals;
    }

    /**
     * 根据时间轴选中离时间轴最近的一个翻页进行开始
     */
    public PlaybackSignal getPageChangeAt(int value) {
        // An index at or past the end of the list means no usable flip; that case is reported to
        // ErrorReporter and answered with null.
        int pageCountIndex = SignalListUtils.floorIndex(pageChangeSignals, value);
        if (pageChangeSignals.size() > pageCountIndex) {
            return pageChangeSignals.get(pageCountIndex);
        } else {
            ErrorReporter.getInstance().logError("DocSignalSelector offset=" + value + ", pageCountIndex=" + pageCountIndex + ", pageChangeSignals.size=" + pageChangeSignals.size());
            return null;
        }
    }

    @Override
    public void clear() {
        // whiteboardSignal is not among these lists, so it keeps its value after clear.
        docAddSignals.clear();
        docDelSignals.clear();
        pageChangeSignals.clear();
        docAllResSignals.clear();
        pageAddSignals.clear();
        pageDelSignals.clear();
    }

    @Override
    public boolean doSelector(String messageType, int offsetTimestamp, JsonObject raw) {
        if ("doc_add".equals(messageType)) {
            // doc_add without a doc object is declined; otherwise the id is read from doc.id.
            if (!raw.has("doc")) {
                return false;
            }

            DocPageSignal docAddSignal = new DocPageSignal(raw, offsetTimestamp, messageType);
            docAddSignal.setDocId(raw.get("doc").getAsJsonObject().get("id").getAsString());
            docAddSignals.add(docAddSignal);
            return true;
        } else if ("doc_del".equals(messageType)) {
            // doc_del is declined so later selectors still see it.
            return false;
        } else if ("page_change".equals(messageType)) {
            DocPageSignal pageChangeSignal = new DocPageSignal(raw, offsetTimestamp, messageType);
            // A millisecond offset, when present, is stored alongside offsetTimestamp; doc_id and
            // page are always read, while page_id is optional.
            if(raw.has("offset_timestamp_ms")) {
                pageChangeSignal.setOffsetTimestampMs(raw.get("offset_timestamp_ms").getAsInt());
            }
            pageChangeSignal.setDocId(raw.get("doc_id").getAsString());
            pageChangeSignal.setPage(raw.get("page").getAsInt());
            if (raw.has("page_id")) {
                pageChangeSignal.setPageId(raw.get("page_id").getAsInt());
            }
            pageChangeSignals.add(pageChangeSignal);
            return true;
        } else if ("wb".equals(messageType)) {
            // Only element 0 of page_list is used; an empty page_list makes list.get(0) throw.
            JsonObject pagesObj = raw.get("doc").getAsJsonObject();
            JsonArray list = pagesObj.get("page_list").getAsJsonArray();
            JsonObject eachObj = list.get(0).getAsJsonObject();
            int boardUrlWidth = eachObj.get("width").getAsInt();
            int boardUrlHeight = eachObj.get("height").getAsInt();
            String realBoardUrl = eachObj.get("url").getAsString();

            // Example: width 1024 and height 768 become "width": 1024 and "height": 768; replace
            // swaps every occurrence, so the URL fills both url and url_prefix.
            String realTemplate = docAddTemplate.replace("{board_url_height}", String.valueOf(boardUrlHeight))
                    .replace("{board_url_width}", String.valueOf(boardUrlWidth))
                    .replace("{real_board_url}", realBoardUrl);

            // Stored with type doc_add rather than wb, so getDocSignals reports it like any other
            // document addition.
            whiteboardSignal = new DocPageSignal(PBJsonUtils.toJsonObject(realTemplate), -1, "doc_add");
            whiteboardSignal.setDocId("0");
            whiteboardSignal.setPage(0);
            docAddSignals.add(whiteboardSignal);

            // The fixed template needs no substitution; it points at page 0 of document "0", the
            // whiteboard just added.
            String whiteboardPageTemplate = pageChangeTemplate;
            DocPageSignal whiteboardPageSignal = new DocPageSignal(PBJsonUtils.toJsonObject(whiteboardPageTemplate), -1, "page_change");
            whiteboardPageSignal.setDocId("0");
            whiteboardPageSignal.setPage(0);
            pageChangeSignals.add(whiteboardPageSignal);
            return true;
        } else if ("doc_all_res".equals(messageType)) {
            // doc_all_res is stored as a document and also yields a page_change, so lookups by
            // time see the page it names.
            DocPageSignal docAllResSignal = new DocPageSignal(raw, offsetTimestamp, messageType);
            docAllResSignal.setDocId(raw.get("doc_id").getAsString());
            docAllResSignals.add(docAllResSignal);

            // 同时生成对应的page_change

            String pageChangeTemplateWithVars = pageChangeWithVarsTemplate.replace("{doc_id}", raw.get("doc_id").getAsString())
                    .replace("{page}", raw.get("page").getAsString())
                    .replace("{offset_timestamp}", raw.get("offset_timestamp").getAsString());
            // Example: doc_id "d1", page 3, offset_timestamp 120 give a page_change for d1 page 3
            // with offsetTimestamp 120, appended to pageChangeSignals.
            DocPageSignal pageChangeSignal =
                    new DocPageSignal(PBJsonUtils.toJsonObject(pageChangeTemplateWithVars), raw.get("offset_timestamp").getAsInt(), "page_change");
            pageChangeSignal.setDocId(raw.get("doc_id").getAsString());
            pageChangeSignal.setPage(raw.get("page").getAsInt());
            if(raw.has("offset_timestamp_ms")) {
                pageChangeSignal.setOffsetTimestampMs(raw.get("offset_timestamp_ms").getAsInt());
            }
            pageChangeSignals.add(pageChangeSignal);
            return true;
        } else if ("page_add".equals(messageType)) {
            // Stored with its doc id so getDocSignals can report it; page_id is not copied onto
            // the signal.
            DocPageSignal pageAddSignal = new DocPageSignal(raw, offsetTimestamp, messageType);
            pageAddSignal.setDocId(raw.get("doc_id").getAsString());
            pageAddSignals.add(pageAddSignal);
            return true;
        } else if ("page_del".equals(messageType)) {
            // page_del is claimed, so no later selector sees it, but nothing is stored.
            return true;
        }
        return false;
    }

    @Override
    public List<? extends PlaybackSignal> slice(int mediaPosition, int maxTimestamp) {
        List<PlaybackSignal> docPageSignals = new LinkedList<>();
        int pageCountIndex = SignalListUtils.floorIndex(pageChangeSignals, maxTimestamp);
        if (pageChangeSignals.size() > pageCountIndex) {
            docPageSignals.add(pageChangeSignals.get(pageCountIndex));
        }
        return docPageSignals;
    }
}
