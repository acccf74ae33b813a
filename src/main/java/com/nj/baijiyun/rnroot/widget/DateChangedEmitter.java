/*
 * Forwards RNCalendarView date changes to JS as an onDateChanged direct event on the view's id,
 * carrying both timestamps in seconds.
 */
package com.nj.baijiyun.rnroot.widget;

import com.facebook.react.bridge.WritableNativeMap;

class DateChangedEmitter implements RNCalendarView.OnDateChangedListener {

    final CalendarManager manager;
    final RNCalendarView view;

    DateChangedEmitter(CalendarManager manager, RNCalendarView view) {
        this.manager = manager;
        this.view = view;
    }

    @Override
    public void onDateChanged(int monthTimeStamp, int dayTimeStamp) {
        WritableNativeMap event = new WritableNativeMap();
        // The key is spelled mouthTimeStamp, and JS handlers must read it as written.
        event.putInt("mouthTimeStamp", monthTimeStamp);
        event.putInt("dayTimeStamp", dayTimeStamp);
        manager.mEventEmitter.receiveEvent(view.getId(), "onDateChanged", event);
    }
}
