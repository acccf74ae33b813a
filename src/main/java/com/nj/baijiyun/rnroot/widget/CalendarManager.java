/*
 * Registers RNCalendarView with React Native as RCTCalendarManager. createViewInstance builds the
 * view and fetches the JS event emitter. addEventEmitters then hooks DateChangedEmitter and
 * ViewChangedEmitter onto it, so date taps and month changes reach JS as onDateChanged and
 * onViewChanged. The selectedDateList prop marks days on the calendar.
 */
package com.nj.baijiyun.rnroot.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarManager extends ViewGroupManager<RNCalendarView> {
    public static final String REACT_CLASS = "RCTCalendarManager";
    private RNCalendarView calendarView;
    RCTEventEmitter mEventEmitter;

    /**
     * Event names here must match the strings the emitters pass to receiveEvent; each maps to a JS
     * prop of the same name.
     */
    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.builder()
                .put("onDateChanged", MapBuilder.of("registrationName", "onDateChanged"))
                .put("onViewChanged", MapBuilder.of("registrationName", "onViewChanged"))
                .build();
    }

    @ReactProp(name = "selectedDateList")
    public void setSelectedDateList(RNCalendarView view,  ReadableArray list) {
        // A null or empty array is ignored, so days marked earlier stay marked. Each item must be
        // a dash-separated year-month-day string.
        if (list!=null && list.size() > 0){
            ArrayList arrayList = list.toArrayList();
            view.setMouthCourseList(arrayList);
        }
    }

    @Override
    protected void addEventEmitters(@NonNull ThemedReactContext reactContext, @NonNull RNCalendarView view) {
        super.addEventEmitters(reactContext, view);
        // Relies on createViewInstance having already stored calendarView and mEventEmitter, which
        // the emitters read when events fire.
        calendarView.setOnDateChangedListener(new DateChangedEmitter(this,view));
        calendarView.setOnMonthChangedListener(new ViewChangedEmitter(this,view));
    }

    @Override
    public void addView(RNCalendarView parent, View child, int index) {
        // The index is ignored, so children are appended after the inflated header and calendar.
        parent.addView(child);
    }

    @Override
    public void addViews(RNCalendarView parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected RNCalendarView createViewInstance(@NonNull ThemedReactContext reactContext) {
        calendarView = new RNCalendarView(reactContext);
        mEventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        return calendarView;
    }

    @Override
    protected void onAfterUpdateTransaction(@NonNull RNCalendarView view) {
        super.onAfterUpdateTransaction(view);
    }
    @Override
    public void receiveCommand(@NonNull RNCalendarView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }


}
