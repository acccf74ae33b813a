/*
 * Lets a LifecycleOwner Context hand out the shared IRouter and register views, as BaseLayer does,
 * for room status changes.
 */
package com.baijiayun.groupclassui.global;

import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.groupclassui.window.IRoomStatusListener;

public interface RouterListener extends LifecycleOwner, com.baijiayun.liveuibase.base.RouterListener {
    IRouter getRouter();
    void addRoomStatusListener(IRoomStatusListener listener);
    void removeRoomStatusListener(IRoomStatusListener listener);
}
