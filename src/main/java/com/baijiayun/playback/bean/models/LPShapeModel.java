/*
 * Holds one shape of a document page as read from JSON, with its points. Equality and hashing go
 * by id alone, so sets and maps treat two models with one id as the same shape.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A shape drawn on a document page; coordinates are relative to the page (0..1).
 */
public class LPShapeModel extends LPDataModel {
    public String id;
    public String number;
    public int index;
    public String type;
    @SerializedName("stroke_color")
    public String strokeColor;
    @SerializedName("fill_color")
    public String fillColor;
    @SerializedName("line_width")
    public float lineWidth;
    public String text;
    @SerializedName("font_size")
    public float fontSize;
    public boolean smooth;
    public List<LPPoint> points;

    public static class LPPoint {
        public float x;
        public float y;
    }

    @Override
    public boolean equals(Object o) {
        // A null id never equals anything, not even the same object, while hashCode gives it 0.
        return o instanceof LPShapeModel && id != null && id.equals(((LPShapeModel) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
