/*
 * A study room note with a title and content.
 */
package com.baijiayun.livecore.models;

public class LPStudyRoomNote {
    public String title;
    public String content;
}
