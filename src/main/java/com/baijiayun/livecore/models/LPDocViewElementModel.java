/*
 * One document view's place: doc id, max and full ints, and position and size kept as strings.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPDocViewElementModel {
    @SerializedName("doc_id")
    public String docId;
    public int max;
    public int full;
    public String x;
    public String y;
    public String width;
    public String height;
}
