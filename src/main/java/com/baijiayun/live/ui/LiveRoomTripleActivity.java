/*
 * Runs the tablet room screen through its life. onCreate sets up the window and the shared
 * RouterViewModel, lets the subclass build its panels, lays a loading layer over the content and
 * starts entering the room. On success the loading layer goes and the room is stored in the view
 * model. The room's kick-out, class start and end, start time and login-conflict streams then feed
 * the view model or the error dialog on the main thread. onDestroy disposes those streams and
 * quits an entered room.
 */
package com.baijiayun.live.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.live.ui.activity.LiveRoomRouterListener;
import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.toolbox.comment.CommentDialogFragment;
import com.baijiayun.live.ui.toolbox.comment.CommentDialogPresenter;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.base.BaseLayer;
import com.baijiayun.liveuibase.loading.LoadingWindow;
import com.baijiayun.liveuibase.loading.OnLoadingCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the tablet live room. A subclass gives the layout (getContentResId) and places its
 * panels in initView; this class enters the room behind a LoadingWindow (extras "code", "name",
 * "avatar", or "roomId", "sign", "user" — the keys LoadingWindow.enterRoom(Bundle, …) reads), hands
 * the room to the panels through the RouterViewModel, then calls afterNavigateToMain and
 * afterObserveSuccess. Kick-out, class end and login conflict end in the error dialog; a failed
 * entry offers to try again. With the extra "chapter_id" the top menu offers the comment dialog.
 */
public abstract class LiveRoomTripleActivity extends AppCompatActivity implements LiveRoomRouterListener {
    public static final String EXTRA_CHAPTER_ID = "chapter_id";
    /**
     * Fragment tag under which the error dialog is shown and looked up.
     */
    private static final String TAG_ERROR = "error";
    private static final String TAG_COMMENT = "comment";

    /** The courseware panel's container; the subclass places it in its layout. */
    protected FrameLayout pptContainer;
    protected ViewGroup pptContainerViewGroup;
    protected BaseLayer toolboxLayer;
    protected RouterViewModel routerViewModel;

    private LoadingWindow loadingWindow;
    private ViewGroup loadingContainer;
    /**
     * Holds every room subscription so onDestroy can drop them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Non-null while a comment dialog opened here is live; it keeps a second one from opening.
     */
    private CommentDialogFragment commentDialog;

    protected abstract int getContentResId();

    /** Places the panels; runs before the room is entered. */
    protected abstract void initView();

    /** Runs once the room is entered and handed to routerViewModel. */
    protected void afterNavigateToMain() {
    }

    /** Runs after the room's events are observed. */
    protected void afterObserveSuccess() {
    }

    /** Adapts the layout to the screen; runs after initView. */
    protected void changeLayoutParams() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and its views pick it up.
        setTheme(R.style.BaseAppTheme);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getContentResId());
        routerViewModel = new ViewModelProvider(this).get(RouterViewModel.class);
        // The flag is reset to false before confirming, because LiveData hands its last value to
        // each new observer and a stale true would raise the dialog again after recreation.
        routerViewModel.getActionExit().observe(this, exit -> {
            if (Boolean.TRUE.equals(exit)) {
                routerViewModel.getActionExit().setValue(false);
                confirmExit();
            }
        });
        // Created before initView so the subclass can place it.
        pptContainer = new FrameLayout(this);
        initView();
        changeLayoutParams();
        // Added last to the content frame, the loading layer sits above the subclass's layout
        // until the room is entered.
        loadingContainer = new FrameLayout(this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(loadingContainer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        enterRoom();
    }

    private void enterRoom() {
        loadingWindow = new LoadingWindow(this, false);
        // Each attempt builds a new LoadingWindow and clears the one before it, so a retry starts
        // from a fresh loading view.
        loadingContainer.removeAllViews();
        loadingContainer.addView(loadingWindow.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingContainer.setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Entry needs a non-empty "code" or a "user" extra holding an IUserModel; otherwise the
        // deny error closes the screen without loading.
        if (TextUtils.isEmpty(extras.getString("code")) && !(extras.getSerializable("user") instanceof IUserModel)) {
            showError(getString(R.string.base_live_enter_deny), "", true);
            return;
        }
        loadingWindow.enterRoom(extras, new OnLoadingCompleteListener() {
            @Override
            public void onLoadingSteps(int step, int totalSteps) {
            }

            @Override
            public void onLoadingError(LPError error) {
                // finish is false here, so the screen stays open and the error dialog can retry
                // through retryEnterRoom.
                showError(getString(R.string.base_live_enter_deny), error == null ? "" : error.getMessage(), false);
            }

            @Override
            public void onLoadingComplete(LiveRoom liveRoom) {
                onRoomEntered(liveRoom);
            }
        });
    }

    /** The error dialog's "try again". */
    public void retryEnterRoom() {
        // Ignored once the room is entered, so a late retry cannot enter twice.
        if (routerViewModel.isLiveRoomEntered()) {
            return;
        }
        enterRoom();
    }

    private void onRoomEntered(LiveRoom liveRoom) {
        loadingContainer.removeAllViews();
        loadingContainer.setVisibility(View.GONE);
        // Stored before afterNavigateToMain so the subclass finds the room there.
        routerViewModel.setRoom(liveRoom);
        afterNavigateToMain();
        // Each stream is moved to the main thread because its handler sets LiveData values or
        // shows a fragment.
        disposables.add(liveRoom.getObservableOfKickOutWithError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> showError(error.getMessage(), "", true)));
        disposables.add(liveRoom.getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> routerViewModel.isClassStarted().setValue(false)));
        disposables.add(liveRoom.getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> routerViewModel.isClassStarted().setValue(true)));
        disposables.add(liveRoom.getObservableOfRealStartTime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(start -> routerViewModel.getClassStartTime().setValue(start)));
        disposables.add(liveRoom.getObservableOfLoginConflict()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conflict -> showError(getString(R.string.base_live_login_conflict, ""), "", true)));
        afterObserveSuccess();
    }

    private void showError(String title, String content, boolean finish) {
        // Showing a fragment after the state is saved throws, so the error is dropped in that
        // case.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Any earlier error dialog is dismissed first, so only the newest one shows.
        Fragment old = getSupportFragmentManager().findFragmentByTag(TAG_ERROR);
        if (old instanceof ErrorPadFragment) {
            ((ErrorPadFragment) old).dismissAllowingStateLoss();
        }
        ErrorPadFragment.newInstance(title, content, finish).show(getSupportFragmentManager(), TAG_ERROR);
    }

    private void confirmExit() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.bjysc_exit_room_confirm)
                .setPositiveButton(R.string.base_live_confirm, (dialog, which) -> finish())
                .setNegativeButton(R.string.base_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The chapter this lesson belongs to (extra "chapter_id"), or null. */
    @Nullable
    public String getChapterId() {
        return getIntent().getStringExtra(EXTRA_CHAPTER_ID);
    }

    /** Opens the comment dialog for the lesson's chapter. */
    public void showCommentDialog() {
        // Only one comment dialog at a time, and only for a lesson with a chapter id.
        if (commentDialog != null || TextUtils.isEmpty(getChapterId())) {
            return;
        }
        commentDialog = CommentDialogFragment.newInstance();
        commentDialog.afterCreate(getChapterId());
        CommentDialogPresenter presenter = new CommentDialogPresenter(commentDialog);
        // The activity serves as the presenter's router, as a LiveRoomRouterListener.
        presenter.setRouter(this);
        commentDialog.setPresenter(presenter);
        commentDialog.show(getSupportFragmentManager(), TAG_COMMENT);
    }

    @Override
    public void dismissCommentDialog() {
        if (commentDialog != null) {
            // The field is cleared first so showCommentDialog can open a new dialog; dismissing
            // with state loss allowed avoids the exception once the state is saved.
            CommentDialogFragment dialog = commentDialog;
            commentDialog = null;
            if (dialog.isAdded()) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    protected void removeViewFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Long side to short side up to 16:9 (ordinary phones and tablets). */
    protected boolean isAspectRatioNormal(Context context) {
        // 16:9 is about 1.778, and the 0.01 margin admits screens a few pixels off it. For
        // example, 1920 by 1080 gives 1.778 and counts as normal, while 2340 by 1080 gives 2.17
        // and counts as large. Ratios between about 1.788 and 2 are neither.
        return aspectRatio(context) <= 16f / 9f + 0.01f;
    }

    /** Long side to short side of 2:1 or more (tall phones). */
    protected boolean isAspectRatioLarge(Context context) {
        return aspectRatio(context) >= 2f;
    }

    private static float aspectRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        // At least 1, so a zero-sized display cannot divide by zero.
        int shortSide = Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        return (float) longSide / shortSide;
    }

    @Override
    protected void onDestroy() {
        // Subscriptions go first, so no room event reaches this activity while it is torn down.
        disposables.dispose();
        dismissCommentDialog();
        // Quits only a room that was entered and has not already been quit.
        if (routerViewModel != null && routerViewModel.isLiveRoomEntered() && !routerViewModel.getLiveRoom().isQuit()) {
            routerViewModel.getLiveRoom().quitRoom();
        }
        super.onDestroy();
    }
}
