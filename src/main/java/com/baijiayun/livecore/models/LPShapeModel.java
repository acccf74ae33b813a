package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A drawing on a document's page as the room passes it on. Points are fractions of the page's
 * width and height, so every client draws them at its own size.
 */
public class LPShapeModel {

    /**
     * On an 800 by 600 page, (0.5, 0.25) lands at pixel (400, 150); on a page half that size it
     * lands at (200, 75).
     */
    public static class Point {
        @SerializedName("x")
        public float x;
        @SerializedName("y")
        public float y;

        /**
         * Lets Gson build a point first and then fill x and y from the JSON.
         */
        public Point() {
        }

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    @SerializedName("id")
    public String id;
    /** The stroke's own id, shared by the pieces of one stroke. */
    @SerializedName("number")
    public String number;
    /** The LPConstants.ShapeType's name. */
    @SerializedName("type")
    public String type;
    @SerializedName("points")
    public List<Point> points;
    /** "#AARRGGBB". */
    @SerializedName("color")
    public String color;
    /** The line's width as a fraction of the page's width. */
    @SerializedName("stroke_width")
    public float strokeWidth;
    @SerializedName("text")
    public String text;
    /** The text's size as a fraction of the page's height. */
    @SerializedName("font_size")
    public float fontSize;
    @SerializedName("bold")
    public boolean bold;
    @SerializedName("italic")
    public boolean italic;
    @SerializedName("url")
    public String url;
    /**
     * An int; 0 when rotate_angle is absent.
     */
    @SerializedName("rotate_angle")
    public int rotateAngle;
    @SerializedName("dash_type")
    public int dashType;
    /** 1 when the stroke is finished. */
    @SerializedName("is_end")
    public int isEnd;
    /** 1 when the stroke was sent in pieces before. */
    @SerializedName("has_append")
    public int hasAppend;
    /** The piece's place in its stroke. */
    @SerializedName("index")
    public int index;
    /**
     * Stays true when the key is absent, because Gson builds this class through its default
     * constructor.
     */
    @SerializedName("smooth")
    public boolean smooth = true;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_number")
    public String userNumber;
}
