package com.baijiayun.groupclassui.chat.preview;

import java.util.List;

/**
 * What the chat asks of the screen that hosts it.
 */
public interface IChatMessageCallback {
    /** Shows the chat's pictures full size, starting at position. */
    void displayImage(List<String> urls, int position);
}
