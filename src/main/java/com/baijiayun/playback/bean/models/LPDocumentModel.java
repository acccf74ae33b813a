/*
 * Gson model of a room document: snake_case JSON keys map to the fields through SerializedName,
 * with a nested page info object and an array of pages.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

/**
 * A document (PPT, picture or whiteboard) of the room and its pages.
 */
public class LPDocumentModel extends LPDataModel {
    public String id;
    public String name;
    public String number;
    public String ext;
    @SerializedName("ppt_url")
    public String pptUrl;
    @SerializedName("page_info")
    public LPDocPageInfoModel pageInfoModel;
    /**
     * One entry per page, each with its own size and image url; Gson leaves this null when the key
     * is missing from the JSON.
     */
    @SerializedName("page_list")
    public LPDocPageModel[] pageList;

    public static class LPDocPageInfoModel extends LPDataModel {
        @SerializedName("is_doc")
        public boolean isDoc;
        @SerializedName("is_h5_doc")
        public boolean isH5Doc;
        @SerializedName("total_pages")
        public int totalPages;
        public int width;
        public int height;
        public String url;
        @SerializedName("url_prefix")
        public String urlPrefix;
        /**
         * Like pageList, this is null when the key is missing.
         */
        @SerializedName("page_ids")
        public int[] pageIds;
    }

    public static class LPDocPageModel extends LPDataModel {
        public int width;
        public int height;
        public String url;
    }
}
