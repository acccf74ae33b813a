/*
 * Exposes a SmartRefreshLayout to React Native as RCTRefreshManager. createViewInstance builds an
 * AutoLayoutRefreshLayout with its header, sizes and colors, and fetches the JS event emitter.
 * addEventEmitters then attaches RefreshEventListener, so pulls reach JS as onRefresh and
 * onLoadMore. JS toggles the gestures with enableRefresh and enableLoadMore, and ends a round with
 * the FINISH_LOADING command, which stops both indicators.
 */
package com.nj.baijiyun.rnroot.widget;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiyun.rnroot.R;
import com.nj.baijiyun.rnroot.refresh.NewClassicsHeader;

import java.util.List;
import java.util.Map;

public class RefreshManager extends ViewGroupManager<SmartRefreshLayout> {
    public static final String REACT_CLASS = "RCTRefreshManager";
    private static final String FINISH_LOADING = "FINISH_LOADING";
    private SmartRefreshLayout smartRefreshLayout;

    RCTEventEmitter mEventEmitter;

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.builder()
                .put("onLoadMore", MapBuilder.of("registrationName", "onLoadMore"))
                .put("onRefresh", MapBuilder.of("registrationName", "onRefresh"))
                .build();
    }

    /**
     * The default of true applies when JS omits or clears the prop, matching what
     * createViewInstance turns on.
     */
    @ReactProp(defaultBoolean = true, name = "enableLoadMore")
    public void setEnableLoadMore(SmartRefreshLayout view, boolean enableLoadMore) {
        view.setEnableLoadMore(enableLoadMore);
    }

    @ReactProp(defaultBoolean = true, name = "enableRefresh")
    public void setEnableRefresh(SmartRefreshLayout view, boolean enableRefresh) {
        view.setEnableRefresh(enableRefresh);
        Log.d("SmartRefreshLayout","setEnableRefresh");
    }

    @ReactProp(defaultInt = 0, name = "primaryColor")
    public void setPrimaryColor(SmartRefreshLayout view, int color) {

    }

    @Override
    protected void addEventEmitters(@NonNull ThemedReactContext reactContext, @NonNull SmartRefreshLayout view) {
        super.addEventEmitters(reactContext, view);
        // smartRefreshLayout is the field set in createViewInstance, so that call must run first.
        // Events carry the id of the view passed here.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new RefreshEventListener(this,view));
    }

    @Override
    public void addView(SmartRefreshLayout parent, View child, int index) {
        // Children are not appended: each child added is handed to setRefreshContent as the
        // layout's content.
        parent.setRefreshContent(child);
    }

    @Override
    public void addViews(SmartRefreshLayout parent, List<View> views) {
        super.addViews(parent, views);
    }

    @NonNull
    @Override
    protected SmartRefreshLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        smartRefreshLayout = new AutoLayoutRefreshLayout(this,reactContext);
        smartRefreshLayout.setRefreshHeader(new NewClassicsHeader(reactContext).setDrawableMarginRight(6.0F));
        // Content moves with the header and footer, and load more can fire even when the content
        // is shorter than the layout.
        smartRefreshLayout
                .setHeaderHeight(60.0F)
                .setEnableHeaderTranslationContent(true)
                .setEnableFooterTranslationContent(true)
                .setEnableLoadMoreWhenContentNotFull(true)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterHeight(56.0F)
                .setPrimaryColorsId(R.color.primary_color,R.color.primary_color1)
        ;
        // Kept on the manager so RefreshEventListener can send events for the layouts this manager
        // created.
        mEventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        return smartRefreshLayout;
    }

    @Override
    protected void onAfterUpdateTransaction(@NonNull SmartRefreshLayout view) {
        super.onAfterUpdateTransaction(view);
    }

    @Override
    public void receiveCommand(@NonNull SmartRefreshLayout root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        Log.d("SmartRefreshLayout", "SmartRefreshLayouthaha" + commandId);
        // The hash picks the case and equals confirms the name, because different strings can
        // share a hash. args must hold a boolean at index 0.
        switch (commandId.hashCode()) {
            case 1171542384:
                if (commandId.equals(FINISH_LOADING)) {
                    this.finishLoading(root, args.getBoolean(0));
                }
            default:
        }
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * Ends refresh and load more together, whichever one is running. Passing false for success
     * disables load more, so JS can pass false once no more data remains.
     */
    public void finishLoading(SmartRefreshLayout view, boolean success) {
        view.finishRefresh();
        view.finishLoadMore();
        view.setEnableLoadMore(success);
    }

}
