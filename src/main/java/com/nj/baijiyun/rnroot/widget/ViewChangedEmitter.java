/*
 * Forwards the calendar's height in pixels, reported on each month change, to JS as an
 * onViewChanged direct event addressed by the view's id.
 */
package com.nj.baijiyun.rnroot.widget;

import com.facebook.react.bridge.WritableNativeMap;

class ViewChangedEmitter implements RNCalendarView.OnViewChangedListener {

    final CalendarManager manager;
    final RNCalendarView view;

    ViewChangedEmitter(CalendarManager manager, RNCalendarView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onViewChanged(int height) {
        WritableNativeMap event = new WritableNativeMap();
        event.putInt("height", height);
        manager.mEventEmitter.receiveEvent(view.getId(), "onViewChanged", event);
    }
}
