package com.baijiayun.playback.bean.models.roomresponse;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shape message of a document page: add, append, update, delete (shapeId; empty for all),
 * laser, or the page's whole list.
 */
public class LPResRoomShapeListModel extends LPResRoomModel {
    @SerializedName("doc_id")
    public String docId;
    public int page;
    public LPShapeModel shape;
    /**
     * For delete, an empty shapeId removes every shape on the page.
     */
    @SerializedName("shape_id")
    public String shapeId;
    /**
     * Which list is filled depends on messageType. The other lists stay null.
     */
    @SerializedName("shape_list")
    public List<LPShapeModel> shapeList;
    @SerializedName("shape_append_list")
    public List<LPShapeModel> shapeAppendList;
}
