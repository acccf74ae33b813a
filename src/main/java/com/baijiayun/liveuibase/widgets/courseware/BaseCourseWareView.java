/*
 * A Fragment that manages course files in three tabs (class documents, cloud files and homework),
 * all drawn by one shared RecyclerView adapter whose contents depend on the current tabState.
 * onCreateView builds everything in a fixed order: presenter, subclass data, view lookup,
 * listener, then the adapter, which needs that listener. Search text is debounced by 500 ms per
 * tab: homework goes to the presenter, cloud files to the room's cloud view model, and documents
 * are filtered locally. The presenter and view models report back through the update*, upload*,
 * translate* and download* callbacks, which feed the adapter and call showContent to switch
 * between the list, the empty hint and a spinning loader.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPDocTranslateProgressModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.network.request.DownLoadManager;
import com.baijiayun.livecore.utils.DisplayUtils;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.utils.FileOptUtil;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.ToastUtil;
import com.baijiayun.liveuibase.utils.Utils;
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;
import com.baijiayun.liveuibase.widgets.common.DirRecordTextView;
import com.baijiayun.liveuibase.widgets.courseware.models.TabState;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * des: 课件管理视图
 */

public abstract class BaseCourseWareView extends Fragment implements BaseCourseWareContract.BaseCourseWareView, View.OnTouchListener {
    /**
     * Single list used by every tab; the adapter swaps its rows when the tab changes.
     */
    protected RecyclerView rlCourseware;
    /**
     * Created in initCoursewareContainer, after the listener has been obtained, so it is null
     * during initViewId.
     */
    protected BaseCourseWareFileAdapter courseWareAdapter;
    /**
     * Created lazily on the first upload click and then reused.
     */
    protected BaseCourseWareUploadDialog uploadDialog;
    /**
     * Current tab. It chooses the search branch, the empty-state text, the upload type and whether
     * bottom-of-list paging runs.
     */
    protected TabState tabState = TabState.DocFile;
    /**
     * This view and the ones below are bound in initViewId and stay valid while the content view
     * lives.
     */
    CheckBox cbEnableStudentUpload;
    View tabDocTab;
    View tabCloudTab;

    EditText etSearcher;
    View tabHomeWork;
    DirRecordTextView tvDirRecordMore;
    /**
     * 默认全支持
     */
    private boolean allIsSupportHomework = true;
    //目录记录
    private List<LPCloudFileModel> dirRecordList = new ArrayList<>();
    /**
     * Reminder state machine: WaitingForRst while a support query is in flight, HasShowRst once an
     * answer has been handled. DoNotRemind blocks both the query and the direct reminder.
     */
    public HomeworkRemindStatus homeworkRemindStatus = HomeworkRemindStatus.HasShowRst;
    public BaseCourseWareContract.BaseCourseWarePresenter presenter;
    public Context context;
    protected View contentView;
    /**
     * True while the search box is non-empty; picks the "no search result" text and passes the
     * keyword to next-page requests.
     */
    boolean isOnSearching = false;

    /**
     * Wall-clock millis of the last next-page request, shared by the touch and scroll triggers so
     * both respect one 1000 ms throttle.
     */
    long lastReqNextPageTime = 0;

    private ICourseWareViewListener courseWareViewListener;

    /**
     * Reads the text when it runs, not when it was posted, so only the final keyword after typing
     * stops is sent.
     */
    Runnable homeworkSearchRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.requestSearchHomework(etSearcher.getText().toString());
        }
    };

    Runnable cloudSearchRunnable = new Runnable() {
        @Override
        public void run() {
            if (getLiveRoom() != null) {
                getLiveRoom().getCloudFileVM().requestSearchFile(etSearcher.getText().toString(), true);
            }
        }
    };

    /**
     * Filtering is local, so the list state is refreshed right here instead of waiting for a
     * network callback.
     */
    Runnable docSearchRunnable = new Runnable() {
        @Override
        public void run() {
            courseWareAdapter.updateDocSearchKeyword(etSearcher.getText().toString());
            showContent(getNowAdapterState());
        }
    };

    /**
     * The last record is the folder already shown, so only earlier positions navigate back. With
     * three records, positions 0 and 1 request a back-step, while 2 or a negative value does
     * nothing.
     */
    private void changeDirPosition(int position) {
        if (position >= 0 && position < dirRecordList.size() - 1) {
            getLiveRoom().getCloudFileVM().requestBackDirRecord(position);
        }
    }

    /**
     * Size is compared in whole megabytes with integer division, so it rounds down: a 10.9 MB file
     * counts as 10 and passes a limit of 10. A missing file fails. With no room the limit is 0, so
     * only files under 1 MB pass.
     */
    private boolean checkUploadFileSize(String path) {
        File file = new File(path);
        if (file.exists()) {
            if ((file.length() / 1024 / 1024 <= getDocumentMaxSize())) {
                return true;
            }
        }
        return false;
    }

    /**
     * These four hooks run from onCreateView in this order: initPresenter, initChildData, then
     * (after views are bound) initCourseWareViewListener. getLiveRoom may return null, and most
     * helpers here guard for that.
     */
    protected abstract void initChildData();

    protected abstract BaseCourseWareContract.BaseCourseWarePresenter initPresenter();

    protected abstract ICourseWareViewListener initCourseWareViewListener();

    protected abstract LiveRoom getLiveRoom();

    /**
     * Gives a tab a selected/normal background (theme colour with rounded top corners, or a thin
     * grey stroke) and routes clicks to updateTabView.
     */
    private void initTabView(View view, final TabState state) {
        Drawable seleDrawable = new DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadii(DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 2), 0, 0)
                .build();

        Drawable norDrawable = new DrawableBuilder()
                .strokeWidth(DisplayUtils.dip2px(context, (float) 0.5))
                .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                .cornerRadii(DisplayUtils.dip2px(context, 2), DisplayUtils.dip2px(context, 2), 0, 0)
                .build();

        view.setOnClickListener(v -> {
            updateTabView(state);
        });
        view.setBackground(
                new StateListDrawableBuilder()
                        .normal(norDrawable)
                        .selected(seleDrawable)
                        .build()
        );
    }

    /**
     * The keyboard is only hidden for an EditText; other views just lose focus.
     */
    private void clearEditFocus(View v) {
        v.clearFocus();
        if (v instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) contentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Limit in megabytes, as checkUploadFileSize uses it; 0 when there is no room.
     */
    private int getDocumentMaxSize() {
        if (getLiveRoom() == null) {
            return 0;
        }
        return getLiveRoom().getPartnerConfig().documentMaxSize;
    }

    /**
     * Empty or NotEmpty by the adapter's current item count, which reflects the active tab and any
     * search filter.
     */
    private BaseUIConstant.ListState getNowAdapterState() {
        if (courseWareAdapter.getItemCount() == 0) {
            return BaseUIConstant.ListState.Empty;
        }
        return BaseUIConstant.ListState.NotEmpty;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCoursewareContainer() {
        // Touching a homework list that cannot scroll further down asks for the next page. This
        // covers lists too short to scroll, where the scroll listener never sees downward
        // movement. The event is still handed to the view's own handling so scrolling keeps
        // working.
        rlCourseware.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clearEditFocus(etSearcher);
            }
            if (tabState == TabState.HomeworkFile && !rlCourseware.canScrollVertically(2)) {
                if (new Date().getTime() - lastReqNextPageTime > 1000) {
                    courseWareViewListener.requestLoadNextPage(isOnSearching ? etSearcher.getText().toString() : "");
                    lastReqNextPageTime = new Date().getTime();
                }
            }
            return v.onTouchEvent(event);
        });
        // Returns false so item views still receive their touches; it only clears search focus on
        // a press.
        rlCourseware.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    clearEditFocus(etSearcher);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        rlCourseware.setLayoutManager(new LinearLayoutManager(context));
        // Uses the listener already set in onCreateView and the role as known at this moment.
        courseWareAdapter = new BaseCourseWareFileAdapter(courseWareViewListener, isTeacherOrAssistant(), context);
        courseWareAdapter.setPresenter(presenter);
        rlCourseware.setAdapter(courseWareAdapter);
        // Second paging trigger: loads more homework when a downward fling settles with the last
        // row fully visible.
        rlCourseware.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //定义一个boolean值，用来表示是否滑动到最后一个条目
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (tabState != TabState.HomeworkFile) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的itemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // 判断是否滚动到底部，并且是向下滚动
                    if (lastVisibleItem == (itemCount - 1) && isSlidingToLast) {
                        if (new Date().getTime() - lastReqNextPageTime > 1000) {
                            courseWareViewListener.requestLoadNextPage(isOnSearching ? etSearcher.getText().toString() : "");
                            lastReqNextPageTime = new Date().getTime();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    //大于0表示，正在向下滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向上滚动
                    isSlidingToLast = false;
                }
            }
        });
    }

    /**
     * Binds views and wires the breadcrumb and search box. The text watcher uses
     * courseWareAdapter, which exists only after initCoursewareContainer.
     */
    private void initViewId() {
        cbEnableStudentUpload = contentView.findViewById(R.id.window_course_ware_enable_student_upload_check_box);
        tabHomeWork = contentView.findViewById(R.id.window_course_ware_homework_tab);
        rlCourseware = contentView.findViewById(R.id.window_course_ware_file_list_rl);
        tabDocTab = contentView.findViewById(R.id.window_course_ware_class_files_tab);
        tabCloudTab = contentView.findViewById(R.id.window_course_ware_cloud_files_tab);
        etSearcher = contentView.findViewById(R.id.window_course_ware_searcher);
        tvDirRecordMore = contentView.findViewById(R.id.window_course_ware_record_dir_more);
        tvDirRecordMore.setOnItemClickListener(this::changeDirPosition);

        etSearcher.addTextChangedListener(new TextWatcher() {

            boolean hasChange;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count + after is 0 only when nothing is removed or inserted, e.g. setText("") on
                // an already empty box. That lets the cloud branch skip a pointless request when a
                // tab switch clears the box.
                hasChange = (count + after) > 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isOnSearching = !TextUtils.isEmpty(s);
                courseWareAdapter.setOnSearching(isOnSearching);
                // Drops any pending search from earlier keystrokes or from another tab before
                // possibly scheduling a new one.
                etSearcher.removeCallbacks(homeworkSearchRunnable);
                etSearcher.removeCallbacks(cloudSearchRunnable);
                etSearcher.removeCallbacks(docSearchRunnable);
                if (isOnSearching) {
                    // A non-empty keyword shows the loader until results arrive; clearing the box
                    // shows the current list state at once.
                    showContent(BaseUIConstant.ListState.Requesting);
                } else {
                    showContent(getNowAdapterState());
                }
                if (tabState == TabState.HomeworkFile) {
                    // Old homework search results are cleared on every edit, including clearing
                    // the box.
                    courseWareAdapter.updateHomeworkSearchRst(null);
                    if (isOnSearching) {
                        etSearcher.postDelayed(homeworkSearchRunnable, 500);
                    }
                } else if (tabState == TabState.CloudFile) {
                    if (hasChange) {
                        if (isOnSearching) {
                            etSearcher.postDelayed(cloudSearchRunnable, 500);
                        } else {
                            // Clearing the box asks right away with the empty text, restoring the
                            // unfiltered cloud listing with no 500 ms delay.
                            getLiveRoom().getCloudFileVM().requestSearchFile(etSearcher.getText().toString(), true);
                        }
                    }
                } else {
                    if (isOnSearching) {
                        etSearcher.postDelayed(docSearchRunnable, 500);
                    }
                }
                setVisibility(R.id.window_course_ware_search_clear, isOnSearching);
            }
        });
    }

    /**
     * Homework is enabled only when the partner config flag equals 1; without a room it counts as
     * disabled.
     */
    private boolean isEnableHomework() {
        if (getLiveRoom() == null) {
            return false;
        }
        return getLiveRoom().getPartnerConfig().enableUseHomeWork == 1;
    }

    private boolean isOrgUser() {
        if (getLiveRoom() == null) {
            return false;
        }
        return getLiveRoom().isOrgUser();
    }

    private boolean isTeacherOrAssistant() {
        if (getLiveRoom() == null) {
            return false;
        }
        return getLiveRoom().isTeacherOrAssistant();
    }

    /**
     * Shows the loader, then refreshes the active tab. Cloud and document results come back
     * through updateAllCloudFile and updateAllDocList, which reset the state. The homework refresh
     * uses its own callback, which restores the state on success or failure.
     */
    private void onRefreshDocList() {
        if (getLiveRoom() == null) {
            return;
        }
        showContent(BaseUIConstant.ListState.Requesting);
        switch (tabState) {
            case CloudFile:
                getLiveRoom().getCloudFileVM().onRefresh();
                break;
            case DocFile:
                getLiveRoom().getDocListVM().requestDocAllReq();
                break;
            case HomeworkFile:
                getLiveRoom().getDocListVM().requestRefreshDocList(this, new BJNetCallback() {
                    @Override
                    public void onResponse(BJResponse result) {
                        // Posting runs showContent on the content view's UI thread whatever thread
                        // the network callback used.
                        contentView.post(() -> {
                            showContent(getNowAdapterState());
                        });
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        contentView.post(() -> {
                            showContent(getNowAdapterState());
                        });
                    }
                });
                break;
        }
    }

    /**
     * Missing views are ignored; hidden means GONE, so they take no layout space.
     */
    private void setVisibility(int viewId, boolean show) {
        View view = contentView.findViewById(viewId);
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Non-teachers get a homework-only window: no tab bar, homework title, no student-upload
     * toggle and no search. Teachers who are not org users lose only the cloud tab.
     */
    private void showAsUserType() {
        if (!isTeacherOrAssistant()) {
            updateTabView(TabState.HomeworkFile);
            setVisibility(R.id.window_course_ware_tab_container, false);
            ((TextView) contentView.findViewById(R.id.base_course_ware_title)).setText(R.string.base_course_manage_homework_tab);
            cbEnableStudentUpload.setVisibility(View.GONE);
            setVisibility(R.id.window_course_ware_enable_student_upload_tv, false);
            setVisibility(R.id.window_course_ware_search_container, false);
        } else {
            if (!isOrgUser()) {
                tabCloudTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps exactly one of the empty hint, loader and list visible, and starts or stops the
     * spinner with it.
     */
    private void showContent(BaseUIConstant.ListState listState) {
        switch (listState) {
            case Empty:
                setVisibility(R.id.window_course_ware_empty_file_container, true);
                setVisibility(R.id.window_course_ware_loading, false);
                // Four texts: homework vs other tabs, crossed with searching vs not.
                String des = isOnSearching ?
                        context.getString(tabState == TabState.HomeworkFile ? R.string.base_course_manage_no_search_homework_file : R.string.base_course_manage_no_search_file) :
                        context.getString(tabState == TabState.HomeworkFile ? R.string.base_course_manage_no_homework_file : R.string.base_course_manage_no_file);
                ((TextView) contentView.findViewById(R.id.window_course_ware_empty_file_des)).setText(des);

                setVisibility(R.id.window_course_ware_file_list_rl, false);
                stopLoadingAnim();
                break;
            case NotEmpty:
                setVisibility(R.id.window_course_ware_empty_file_container, false);
                setVisibility(R.id.window_course_ware_loading, false);
                setVisibility(R.id.window_course_ware_file_list_rl, true);
                stopLoadingAnim();
                break;
            case Requesting:
                setVisibility(R.id.window_course_ware_empty_file_container, false);
                setVisibility(R.id.window_course_ware_loading, true);
                setVisibility(R.id.window_course_ware_file_list_rl, false);
                startLoadingAnim();
                break;
        }
    }

    /**
     * The tab is read when the user picks a type, not when the dialog was built, so one reused
     * dialog serves both the document and cloud tabs.
     */
    private void showUploadDialog() {
        if (uploadDialog == null) {
            uploadDialog = new BaseCourseWareUploadDialog(context, new BaseCourseWareUploadDialog.IOnChooseUploadTypeListener() {
                @Override
                public void onChooseAnim() {
                    if (courseWareViewListener != null) {
                        courseWareViewListener.onUploadFile(tabState == TabState.CloudFile ? BaseUIConstant.UploadType.AnimCloudFile : BaseUIConstant.UploadType.AnimDoc);
                    }
                }

                @Override
                public void onChooseStatic() {
                    if (courseWareViewListener != null) {
                        courseWareViewListener.onUploadFile(tabState == TabState.CloudFile ? BaseUIConstant.UploadType.StaticCloudFile : BaseUIConstant.UploadType.StaticDoc);
                    }
                }
            });
        }
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    private void startLoadingAnim() {
        // An animation already attached means the loader is spinning; restarting would jump it
        // back to 0 degrees.
        if (contentView.findViewById(R.id.window_course_ware_loading).getAnimation() != null) {
            return;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        // -1 is Animation.INFINITE, so the loader turns once every 2000 ms until stopLoadingAnim
        // clears it.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setFillAfter(true);
        contentView.findViewById(R.id.window_course_ware_loading).setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    private void stopLoadingAnim() {
        contentView.findViewById(R.id.window_course_ware_loading).clearAnimation();
    }

    /**
     * Inside a cloud subfolder the root link and breadcrumb replace the upload and refresh
     * buttons; on other tabs or at the cloud root it is the reverse.
     */
    private void updateFinderRecordView() {
        boolean showUploadButtons = (tabState != TabState.CloudFile)
                || (dirRecordList.size() == 0);
        setVisibility(R.id.window_course_ware_upload, showUploadButtons);
        setVisibility(R.id.window_course_ware_refresh, showUploadButtons);
        setVisibility(R.id.window_course_ware_record_dir_root, !showUploadButtons);
        setVisibility(R.id.window_course_ware_record_dir_more, !showUploadButtons);
    }


    /**
     * Effects that depend on entering a new tab run only on a real change; the remaining view
     * updates run every time. tabState is assigned before etSearcher.setText(""), so the text
     * watcher that fires then branches on the new tab.
     */
    private void updateTabView(TabState state) {
        if (tabState != state) {
            if (state == TabState.HomeworkFile && isTeacherOrAssistant()) {
                // Teachers entering homework: if every file is still thought to support homework,
                // ask the presenter and wait for updateHomeworkSupport. If support is known to be
                // partial and a result has already been handled, remind at once.
                if (allIsSupportHomework && homeworkRemindStatus != HomeworkRemindStatus.DoNotRemind) {
                    homeworkRemindStatus = HomeworkRemindStatus.WaitingForRst;
                    presenter.requestHomeworkSupport();
                } else if (homeworkRemindStatus == HomeworkRemindStatus.HasShowRst) {
                    courseWareViewListener.onRemindHomeworkSupport();
                }
            }
            // Entering the cloud tab always reloads it from the view model.
            if (state == TabState.CloudFile) {
                getLiveRoom().getCloudFileVM().onRefresh();
                showContent(BaseUIConstant.ListState.Requesting);
            }
        }
        tabState = state;
        courseWareAdapter.updateTabState(state);
        tabDocTab.setSelected(state == TabState.DocFile);
        tabCloudTab.setSelected(state == TabState.CloudFile);
        tabHomeWork.setSelected(state == TabState.HomeworkFile);
        etSearcher.setText("");
        etSearcher.setHint(state == TabState.HomeworkFile ? R.string.base_course_manage_homework_search_hint : R.string.base_course_manage_search_hint);
        ((TextView) contentView.findViewById(R.id.window_course_ware_upload_name))
                .setText(state == TabState.HomeworkFile ? R.string.base_course_manage_upload_homework_file : R.string.base_course_manage_upload_file);
        clearEditFocus(etSearcher);

        setVisibility(R.id.window_course_ware_tab_hint, state == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_tab_hint_icon, state == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_enable_student_upload_check_box, state == TabState.HomeworkFile);
        setVisibility(R.id.window_course_ware_enable_student_upload_tv, state == TabState.HomeworkFile);

        updateFinderRecordView();
        showContent(getNowAdapterState());
    }

    /**
     * The row is added before the size check so an oversized file still shows up, marked failed
     * with the limit in its message. The return value tells the caller whether the upload should
     * go on.
     */
    @Override
    public boolean addUploadModel(LPUploadingDocumentModel uploadingDocumentModel) {
        courseWareAdapter.addUploadModel(uploadingDocumentModel);
        showContent(getNowAdapterState());
        if (!checkUploadFileSize(uploadingDocumentModel.getFilePath())) {
            String content = String.format(context.getResources().getString(R.string.base_tip_upload_file_over_size),
                    getDocumentMaxSize());
            // The -1 in the progress model goes with the failure text here and in uploadFailure.
            courseWareAdapter.updateUploadState(uploadingDocumentModel, BaseUIConstant.FileUploadState.UploadFailed, new LPDocTranslateProgressModel(-1, content));
            return false;
        }
        return true;
    }

    /**
     * Order matters: the presenter exists before the child data and views, and the listener is
     * fetched before initCoursewareContainer passes it to the adapter.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        contentView = LayoutInflater.from(context).inflate(R.layout.uibase_courseware_manage_layout, container, false);
        presenter = initPresenter();
        initChildData();
        initViewId();
        courseWareViewListener = initCourseWareViewListener();
        // The fragment's onTouch consumes background touches and drops search focus.
        contentView.setOnTouchListener(this);
        contentView.findViewById(R.id.base_courseware_container).setBackground(ThemeDataUtil.getCommonWindowBg(context));
        contentView.findViewById(R.id.window_course_ware_close).setOnClickListener(v -> {
            if (courseWareViewListener != null) courseWareViewListener.onClose();
        });
        initTabView(tabDocTab, TabState.DocFile);
        initTabView(tabCloudTab, TabState.CloudFile);
        initCoursewareContainer();

        if (isEnableHomework()) {
            initTabView(tabHomeWork, TabState.HomeworkFile);
        } else {
            tabHomeWork.setVisibility(View.GONE);
        }
        // Starts with student uploads allowed, which also shows the upload button for students.
        updateAllowUpdateHomework(true);

        contentView.findViewById(R.id.window_course_ware_enable_student_upload_tv).setOnClickListener(v -> {
            // Tapping the label acts like tapping the box, so the listener below fires in both
            // cases.
            cbEnableStudentUpload.performClick();
        });
        cbEnableStudentUpload.setOnClickListener(v -> {
            // CompoundButton toggles before calling the click listener, so isChecked is already
            // the new value.
            courseWareViewListener.onUpdateAllowUploadHomework(cbEnableStudentUpload.isChecked());
        });

        // Marks the default tab without calling updateTabView, so no tab-change side effects run
        // at startup.
        tabDocTab.setSelected(true);
        etSearcher.setOnEditorActionListener((v, actionId, event) -> {
            clearEditFocus(etSearcher);
            return true;
        });
        contentView.findViewById(R.id.window_course_ware_search_clear).setOnClickListener(v -> {
            clearEditFocus(etSearcher);
            etSearcher.setText("");
        });
        contentView.findViewById(R.id.window_course_ware_upload).setOnClickListener(v -> {
            if (tabState == TabState.HomeworkFile) {
                if (courseWareViewListener != null) {
                    courseWareViewListener.onUploadFile(BaseUIConstant.UploadType.HomeWork);
                }
            } else {
                showUploadDialog();
            }
        });
        contentView.findViewById(R.id.window_course_ware_refresh).setOnClickListener(v -> onRefreshDocList());
        // Leaves any cloud subfolder by reloading the full cloud listing, and clears the search so
        // the keyword does not stay on the root listing.
        contentView.findViewById(R.id.window_course_ware_record_dir_root).setOnClickListener(v -> {
            getLiveRoom().getCloudFileVM().requestCloudFileAll();
            showContent(BaseUIConstant.ListState.Requesting);
            clearEditFocus(etSearcher);
            etSearcher.setText("");
        });
        // Runs last, because for students it calls updateTabView, which needs the adapter and all
        // views.
        showAsUserType();
        return contentView;
    }

    /**
     * Releases every download held by the shared manager for this context, then tears down the
     * presenter and adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DownLoadManager.getInstance(context).releaseAll();
        presenter.destroy();
        courseWareAdapter.destroy();
        stopLoadingAnim();
    }

    /**
     * Case-insensitive "cancel" in the error means the user cancelled: the row is reset. Any other
     * message is shown and the row marked failed. A null error only shows a generic toast and
     * leaves the row unchanged.
     */
    @Override
    public void onDownloadFailed(String url, String error) {
        contentView.post(() -> {
            if (error != null && error.toLowerCase().contains("cancel")) {
                showToast(context.getResources().getString(R.string.base_course_manage_cancel_download));
                courseWareAdapter.cancelDownload(url);
            } else if (error != null) {
                showToast(error);
                courseWareAdapter.updateDownloadState(url, BaseUIConstant.HomeworkDownloadState.DownloadFailed, 0);
            } else {
                showToast(context.getResources().getString(R.string.base_course_manage_download_failed));
            }
        });
    }

    @Override
    public void onDownloadProgress(String url, float progress) {
        contentView.post(() -> {
            courseWareAdapter.updateDownloadState(url, BaseUIConstant.HomeworkDownloadState.Downloading, progress);
        });
    }

    @Override
    public void onDownloadSuccess(String url) {
        contentView.post(() -> {
            // Progress 1 marks the finished download.
            courseWareAdapter.updateDownloadState(url, BaseUIConstant.HomeworkDownloadState.HasDownload, 1);
        });
    }

    /**
     * Returning true keeps touches on the panel background from reaching views behind it.
     */
    @Override
    public boolean onTouch(View v, @NonNull MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getId() != R.id.window_course_ware_searcher) {
            clearEditFocus(etSearcher);
        }
        return true;
    }

    /**
     * Maps each chosen path to a presenter call by upload type. Keys are checked at runtime, and
     * the first key that is not an UploadType stops the loop, skipping every later entry.
     */
    public void onUpload(@NonNull Map<BaseUIConstant.UploadType, String> map) {
        for (Object keyObj : map.keySet()) {
            if (!(keyObj instanceof BaseUIConstant.UploadType)) {
                return;
            }
            BaseUIConstant.UploadType key = (BaseUIConstant.UploadType) keyObj;
            String path = map.get(key);
            switch (key) {
                // Animated uploads accept only paths that pass the animated-file check; anything
                // else gets a toast and no upload.
                case AnimDoc:
                    if (FileOptUtil.checkAnimFilePathValid(path)) {
                        //是文档可以上传
                        presenter.sendPPTDocument(path, true);
                    } else {
                        showToast(context.getString(R.string.base_tip_please_upload_ppt_or_pptx));
                    }
                    break;
                case StaticDoc:
                    if (FileOptUtil.checkStaticFilePathValid(path)) {
                        // Valid static images become an image shape; other valid static files go
                        // up as documents.
                        if (Utils.isImageFile(path)) {
                            presenter.sendImageShape(path, false);
                        } else {
                            presenter.sendPPTDocument(path, false);
                        }
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
                case AnimCloudFile:
                    if (FileOptUtil.checkAnimFilePathValid(path)) {
                        //是文档可以上传
                        presenter.sendPPTCloudFile(path, true, false);
                    } else {
                        showToast(context.getString(R.string.base_tip_please_upload_ppt_or_pptx));
                    }
                    break;
                case StaticCloudFile:
                    if (FileOptUtil.checkStaticFilePathValid(path)) {
                        // The third flag tells the presenter whether the cloud file is an image.
                        presenter.sendPPTCloudFile(path, false, Utils.isImageFile(path));
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
                case HomeWork:
                    if (FileOptUtil.checkStaticFilePathValid(path)) {
                        // Homework accepts the same file types as static uploads, with an image
                        // flag.
                        presenter.sendHomeWork(path, Utils.isImageFile(path));
                    } else {
                        showToast(context.getString(R.string.base_tip_file_type_is_not_support));
                    }
                    break;
            }
        }
    }

    @Override
    public void removeUploadDocument(String path) {
        contentView.post(() -> {
            courseWareAdapter.removeUpload(path);
        });
    }

    protected void showToast(String message) {
        new ToastUtil(context).setText(message).create().show();
    }

    @Override
    public void startTranslate(LPUploadingDocumentModel uploadingDocumentModel) {
        contentView.post(() -> {
            courseWareAdapter.updateUploadState(uploadingDocumentModel, BaseUIConstant.FileUploadState.Translating, null);
        });
    }

    @Override
    public void translateFailure(LPUploadingDocumentModel uploadingDocumentModel, LPDocTranslateProgressModel docTranslateProgressModel) {
        contentView.post(() -> {
            courseWareAdapter.updateUploadState(uploadingDocumentModel, BaseUIConstant.FileUploadState.TranslateFailed, docTranslateProgressModel);
        });
    }

    @Override
    public void translateProgress(String path, int progress) {

    }

    @Override
    public void updateAllCloudFile(List<LPCloudFileModel> cloudFileModels) {
        courseWareAdapter.updateAllCloudFile(cloudFileModels);
        showContent(getNowAdapterState());
    }

    @Override
    public void updateAllDocList(@NonNull List<LPDocListViewModel.DocModel> docList) {
        courseWareAdapter.updateAllDocList(docList);
        showContent(getNowAdapterState());
    }

    @Override
    public void updateAllHomework(@NonNull LPResHomeworkAllModel homeworkAllModel) {
        courseWareAdapter.updateAllHomework(homeworkAllModel);
        showContent(getNowAdapterState());
    }

    /**
     * The box always mirrors the flag; for students the flag also shows or hides the upload
     * button.
     */
    @Override
    public void updateAllowUpdateHomework(boolean allow) {
        cbEnableStudentUpload.setChecked(allow);
        if (!isTeacherOrAssistant()) {
            contentView.findViewById(R.id.window_course_ware_upload).setVisibility(allow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the folder path and updates the toolbar. An empty path stops here and leaves the
     * hidden breadcrumb's old items in place.
     */
    @Override
    public void updateCloudDirRecord(List<LPCloudFileModel> cloudFileModels) {
        dirRecordList = cloudFileModels;
        updateFinderRecordView();
        if (cloudFileModels.size() == 0) {
            return;
        }
        List<String> items = new ArrayList<>();
        // Entries use their name, but the first entry with a search key adds that key and ends the
        // list, so a search entry is always the breadcrumb's last label.
        for (LPCloudFileModel m : cloudFileModels) {
            if (!TextUtils.isEmpty(m.getSearchKey())) {
                items.add(m.getSearchKey());
                break;
            } else {
                items.add(m.getName());
            }
        }
        tvDirRecordMore.updateItems(items);
    }

    @Override
    public void updateHomeworkSearchRst(LPResHomeworkAllModel homeworkAllModel) {
        courseWareAdapter.updateHomeworkSearchRst(homeworkAllModel);
        showContent(getNowAdapterState());
    }

    /**
     * Only a reply to a query sent from updateTabView (WaitingForRst) with partial support
     * triggers the reminder. Full support leaves the status waiting, so the next switch to
     * homework queries again.
     */
    @Override
    public void updateHomeworkSupport(boolean allIsSupport) {
        allIsSupportHomework = allIsSupport;
        if (homeworkRemindStatus == HomeworkRemindStatus.WaitingForRst && !allIsSupport) {
            courseWareViewListener.onRemindHomeworkSupport();
            homeworkRemindStatus = HomeworkRemindStatus.HasShowRst;
        }
    }

    @Override
    public void uploadFailure(LPUploadingDocumentModel uploadingDocumentModel, String message) {
        contentView.post(() -> {
            LPDocTranslateProgressModel progressModel = new LPDocTranslateProgressModel(-1, message);
            courseWareAdapter.updateUploadState(uploadingDocumentModel, BaseUIConstant.FileUploadState.UploadFailed, progressModel);
        });
    }

    @Override
    public void uploadProgress(String path, int progress) {

    }

    /**
     * Homework-support reminder states used by updateTabView and updateHomeworkSupport.
     */
    public enum HomeworkRemindStatus {
        DoNotRemind,
        WaitingForRst,
        HasShowRst
    }
}
