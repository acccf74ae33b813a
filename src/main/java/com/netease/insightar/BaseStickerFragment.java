/*
 * Adds the sticker layer on top of BaseArFragment: it fixes the layout and the AR view, chooses
 * local mode, and inflates the subclass's bottom controls before the base class creates the AR
 * view. The subclass binds the controls once that is done. The result listener is registered after
 * the base class starts the AR view and removed after it stops it. Photo and recording calls go
 * straight to the AR view the base class holds.
 */
package com.netease.insightar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.insightar.callback.OnArInsightCaptureFileSavedCallback;
import com.netease.insightar.callback.OnArInsightRecordCallback;
import com.netease.insightar.callback.OnArInsightResultListener;
import com.netease.insightar.core.ui.base.BaseArFragment;
import com.netease.insightar.entity.ArInsightRecorderParam;

/**
 * Base of the sticker screen: a local-mode AR view with the subclass's controls (photo, recording)
 * laid along its bottom; the screen hears the AR view's results while it is started.
 */
public abstract class BaseStickerFragment extends BaseArFragment implements OnArInsightResultListener {
    /**
     * Set in onViewCreated; setStickerSelectViewVisibility needs it, so it may run only after the
     * view exists.
     */
    private ViewGroup bottomContainer;

    @LayoutRes
    protected abstract int getBottomViewXml();

    protected abstract void initBottomView();

    /** The "more stickers" entry of the controls. */
    public abstract void onMoreItemClicked();

    @Override
    protected int getLayoutXml() {
        return R.layout.insight_ar_sticker_fragment;
    }

    @NonNull
    @Override
    protected NEArView createArView() {
        // findViewById searches the root view the base class inflated, so this works only after
        // onCreateView; the base class calls it from onViewCreated.
        return (NEArView) findViewById(R.id.neArView);
    }

    @Override
    protected boolean isCloudMode() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bottomContainer = (ViewGroup) view.findViewById(R.id.insight_ar_bottom_container);
        // attachToRoot is true, so the subclass layout becomes a child of the container.
        LayoutInflater.from(view.getContext()).inflate(getBottomViewXml(), bottomContainer, true);
        // super creates the AR view and may call onPermissionGranted at once. The controls are
        // inflated before that, but initBottomView binds them only after it returns.
        super.onViewCreated(view, savedInstanceState);
        initBottomView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has already started the AR view, so the listener is added to a started
        // view.
        registerArInsightListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removed after the base class has stopped the AR view.
        unRegisterArInsightListener(this);
    }

    /** The controls other than the shot button, hidden while recording. */
    protected void setStickerSelectViewVisibility(boolean visible) {
        for (int i = 0; i < bottomContainer.getChildCount(); i++) {
            View child = bottomContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewGroup controls = (ViewGroup) child;
                for (int j = 0; j < controls.getChildCount(); j++) {
                    View control = controls.getChildAt(j);
                    if (control.getId() != R.id.shot_layout) {
                        control.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            }
        }
    }

    protected void doArTakePhoto(String filePath, OnArInsightCaptureFileSavedCallback callback) {
        // This and the recording helpers below pass straight to the AR view, which exists only
        // after onViewCreated.
        getInsightArView().doArTakePhoto(filePath, callback);
    }

    protected void doArStartRecord(ArInsightRecorderParam param) {
        getInsightArView().doArStartRecord(param);
    }

    protected void doArStopRecord() {
        getInsightArView().doArStopRecord();
    }

    protected void registerArRecordListener(OnArInsightRecordCallback callback) {
        getInsightArView().registerArRecordListener(callback);
    }

    protected void unRegisterArRecordListener(OnArInsightRecordCallback callback) {
        getInsightArView().unRegisterArRecordListener(callback);
    }
}
