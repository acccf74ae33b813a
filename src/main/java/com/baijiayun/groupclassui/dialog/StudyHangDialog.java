/*
 * Shows a centred dialog that the user cannot close with back or an outside tap, counts up the
 * seconds since its view was made, and passes the end-hang tap to a listener the caller sets.
 * onViewCreated starts a one-second timer on the main thread and wires the button. onDestroyView
 * disposes the timer, so each new view starts the count again from zero.
 */
package com.baijiayun.groupclassui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BaseDialogFragment;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.util.KUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.utils.DisplayUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Shown while a study-room student has stepped away (hung up): how long he has been away, and the
 * button that brings him back.
 */
public class StudyHangDialog extends BaseDialogFragment {
    private IRouter router;
    /**
     * The button reads this field at tap time, so it may be set before or after showing; while it
     * is null, a tap does nothing.
     */
    private View.OnClickListener endHangListener;
    private Disposable disposableOfTimer;

    public void setRouter(IRouter router) {
        this.router = router;
    }

    public void setEndHangListener(View.OnClickListener endHangListener) {
        this.endHangListener = endHangListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.bjysc_dialog_study_hang;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After this, back and outside taps do not dismiss the dialog, so the user has no way out
        // other than the end-hang button.
        setCancelable(false);
        TextView tvDuration = view.findViewById(R.id.tvHangDuration);
        // With an initial delay of 0, interval emits 0 at once and then 1, 2, … each second, so
        // the duration shows from the first frame; observeOn moves each tick to the main thread
        // before setText.
        disposableOfTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(seconds -> tvDuration.setText(KUtils.INSTANCE.convertTime(seconds)));
        view.findViewById(R.id.tvEndHang).setOnClickListener(v -> {
            if (endHangListener != null) {
                endHangListener.onClick(v);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks that would otherwise keep reaching tvDuration after its view is gone.
        LPRxUtils.dispose(disposableOfTimer);
    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams params) {
        super.setWindowParams(params);
        // 320 dp wide, with the height wrapping the content.
        params.width = DisplayUtils.dip2px(getContext(), 320);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
    }
}
