package com.baijiayun.live.ui.error;

/**
 * What the error dialog of the tablet room says: a title and a content, shown one after the
 * other, and whether the only way on is to leave (showFinish: the button reads "I know" and
 * closes the room) instead of trying again.
 */
public class ErrorFragmentModel {
    private final String title;
    private final String content;
    private final boolean showFinish;

    public ErrorFragmentModel(String title, String content, boolean showFinish) {
        // A null title or content becomes an empty string, so the bound text views never receive
        // null, whatever newInstance was given.
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        this.showFinish = showFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean showFinish() {
        return showFinish;
    }
}
