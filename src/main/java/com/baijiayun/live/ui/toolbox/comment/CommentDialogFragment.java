/*
 * Shows a centered rating dialog in which a seek bar sets a score and a text box takes the
 * comment. Seek bar moves turn progress into a point value, which is mirrored in the
 * LiveCommentView. On commit, that value is sent through CommentApi together with the period id
 * given to afterCreate and the trimmed text. The request's Disposable is kept so that onDestroy
 * can cancel it. Success or failure shows a toast and asks the presenter to close the dialog.
 * setPresenter must run before any click, because both the close path and the submit path call the
 * presenter.
 */
package com.baijiayun.live.ui.toolbox.comment;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.basic.bean.Result;
import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.BaseDialogFragment;
import com.baijiayun.live.ui.utils.Precondition;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.live.ui.viewsupport.LiveCommentView;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.DisplayUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.http.observer.HttpObserver;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.network.response.ApiException;

public class CommentDialogFragment extends BaseDialogFragment implements CommentDialogContract.View {
    public static final int WIDTH_MARGIN = 24;
    public static final int HEIGHT_MARGIN_LANDSCAPE = 48;
    public static final int HEIGHT_MARGIN = 32;
    private static final String argsType = "1";
    private static final String windowName = "bjlapp";

    /**
     * Set in setPresenter and cleared in onDestroy. Every button handler and request callback
     * dereferences it.
     */
    private CommentDialogContract.Presenter presenter;
    private QueryPlus query;
    /**
     * Holds the subscription of the latest submit. Each submit replaces it, so onDestroy disposes
     * only the most recent request.
     */
    private Disposable disposable;
    private float downY;
    /**
     * Sent as chapter_id. It stays null until afterCreate is called.
     */
    private String periodsId;

    private boolean isDestroyed = false;
    private boolean hasSeek = false;
    /**
     * Starting at -1 means the first drag is accepted only at progress 10 or more. For example,
     * progress 9 gives a difference of 10, which is not greater than 10, so it is ignored.
     */
    private int preProgress = -1;
    private int point = 1;//输入的分数，默认为1分

    private SeekBar seekBar;

    public static CommentDialogFragment newInstance() {
        Bundle args = new Bundle();
        CommentDialogFragment fragment = new CommentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the request from the current point, periodsId and comment, then hands it to
     * RetrofitManager together with an observer that reports the outcome.
     */
    private void submitComment(String comment) {
        Observable observable = RetrofitManager.getInstance().create(CommentApi.class).submitComment(periodsId, point, comment);
        RetrofitManager.getInstance().request(observable, new HttpObserver<Result>() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept so that onDestroy can dispose the request and stop these callbacks from
                // running after the dialog is gone.
                CommentDialogFragment.this.disposable = disposable;
            }

            @Override
            public void onSuccess(Result data) {
                showToast("提交成功");
                // A success and a failure both close the dialog, so a failed submit does not leave
                // the form open for another try.
                presenter.closeDialog();
            }

            @Override
            public void onFail(ApiException e) {
                showToast(e.getMessage());
                presenter.closeDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Must be called before the user commits. Otherwise periodsId is still null when the request
     * is built.
     */
    public void afterCreate(String periodsId) {
        this.periodsId = periodsId;
    }

    private List<LPJsonModel> signalList = new ArrayList<>();

    private IUserModel currentUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_fragment_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle restore) {
        // query wraps the inflated contentView and is used for every view lookup in this class.
        query = QueryPlus.with(contentView);
        hideTitleBar();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        Window window = dialog.getWindow();
        Precondition.checkNotNull(window);
        // Touches outside the dialog do not cancel it. It closes only through the close icon or
        // after a submit result.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        if (signalList != null) {
            signalList.clear();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        presenter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Precondition.checkNotNull(getDialog().getWindow());
        // The rounded background is applied on every start, once the dialog window exists.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_radius_6dp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        seekBar = query.id(R.id.fragment_comment_seek_bar).view();


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves of 10 or less from the last accepted progress are ignored until the touch ends. Example:
                // progress 37 gives round(3.7) + 1 = 5 points.
                if (Math.max(progress, preProgress) - Math.min(progress, preProgress) > 10) {
                    point = Math.round(progress * 1.0f / 10) + 1;
                    ((LiveCommentView) query.id(R.id.live_comment_view).view())
                            .setProgress(point);
                    hasSeek = true;
                    preProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The release always applies the final position, even after moves the threshold
                // ignored. For example, 45 gives round(4.5) + 1 = 6, because Math.round rounds
                // halves up. A progress of 0 gives 1, which matches the default point.
                point = Math.round(progress * 1.0f / 10) + 1;
                ((LiveCommentView) query.id(R.id.live_comment_view).view())
                        .setProgress(point);
                hasSeek = true;
                preProgress = progress;
            }
        });

        query.id(R.id.iv_comment_close).clicked(t -> {
            presenter.closeDialog();
        });

        query.id(R.id.tv_comment_commit).clicked(t -> {
            // The text is trimmed first, so input made only of whitespace counts as empty and
            // sends no request.
            String comment = ((EditText) query.id(R.id.et_comment_content).view()).getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                showToast("请填写评论");
                return;
            }
            submitComment(comment);
        });


    }

    @Override
    protected void setWindowParams(WindowManager.LayoutParams params) {
        params.windowAnimations = R.style.LiveBaseSendMsgDialogAnim;
        params.gravity = Gravity.CENTER;
        // The usable height leaves out the status bar. Only the landscape branch uses it.
        int deviceHeight = DisplayUtils.getScreenHeightPixels(getContext()) - DisplayUtils.getStatusBarHeight(getActivity());
        int deviceWidth = DisplayUtils.getScreenWidthPixels(getContext());
        //竖屏与横屏分别处理
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // In portrait the height follows the screen width. For example, a width of 1080 gives
            // a height of 972 and a width of int(845.64) = 845.
            params.height = (int) (deviceWidth * 0.9f);
            params.width = (int) (params.height * 0.87);
        } else {//横屏
            // In landscape the height follows the height without the status bar. For example, 1080
            // - 60 = 1020 gives a height of 918 and a width of int(798.66) = 798.
            params.height = (int) (deviceHeight * 0.9f);
            params.width = (int) (params.height * 0.87);
        }
    }

    @Override
    public void setPresenter(CommentDialogContract.Presenter presenter) {
        super.setBasePresenter(presenter);
        this.presenter = presenter;
        // Asks for the current user as soon as the presenter is attached. In
        // CommentDialogPresenter this call does nothing.
        this.presenter.getCurrentUser();
    }


}
