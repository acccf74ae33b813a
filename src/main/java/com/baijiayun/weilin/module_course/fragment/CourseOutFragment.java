/*
 * Shows a course's outline as expandable chapter groups of lesson periods, filled page by page
 * through CourseOutTokenPresenter and reloaded by pull-to-refresh. The presenter loads outline
 * pages and calls back dataSuccess, which uses a type code to choose how the adapter is updated.
 * Tapping a lesson, or the adapter's download callback, asks the presenter for a token, and
 * SuccessBjyToken then binds a playlist and either downloads, launches live view or hands playback
 * to the host activity. A download query subscription attaches matching DownloadItem records to
 * periods. The host activity is cast to CourseInfoActivity and, on one path, to
 * IVideoPlayDelegate.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.basic.helper.RefreshUtils;
import com.baijiayun.common_down.config.BjyPlayDownConfig;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_course.adapter.OutLineAdapter;
import com.baijiayun.weilin.module_course.bean.CourseDetailBean;
import com.baijiayun.weilin.module_course.bean.CourseInfoBean;
import com.baijiayun.weilin.module_course.bean.CoursePeriodsItem;
import com.baijiayun.weilin.module_course.call.IVideoPlayDelegate;
import com.baijiayun.weilin.module_course.call.VideoStatusCall;
import com.baijiayun.weilin.module_course.mvp.contract.CourseOutContranct;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseOutTokenPresenter;
import com.baijiayun.weilin.module_course.view.MyExpandableListView;
import com.google.android.material.appbar.AppBarLayout;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.api.RefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.BjyTokenData;
import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.PlaybackController;
import www.baijiayun.module_common.helper.DownloadHelper;

/**
 * 课程大纲
 */
public class CourseOutFragment extends LoginRequiredFragment<CourseOutTokenPresenter> implements CourseOutContranct.CourseOutTokenView, AppBarLayout.OnOffsetChangedListener {
    private MyExpandableListView myExpandableListView;
    private CourseInfoBean courseInfo;
    private SmartRefreshLayout swipeRefreshLayout;
    private OutLineAdapter mAdapter;
    /**
     * Subscription from the download query in initView; it re-runs the period matching on each
     * emission.
     */
    private Disposable disposable;



    /**
     * Compared with the token's type in SuccessBjyToken: a match launches live view, anything else
     * plays in the host activity.
     */
    public static final String LIVE_OR_PALY_BACK_COURSE="1";//直播或者回放的的视频，加载的详情页不一样


    /**
     * The list is cast to ArrayList before it is stored, so callers must pass an ArrayList or a
     * ClassCastException is thrown.
     */
    public static CourseOutFragment newInstance(List<CourseDetailBean.ListBean> courseInfoChildData, CourseInfoBean courseInfo) {
        Bundle args = new Bundle();
        CourseOutFragment fragment = new CourseOutFragment();
        args.putParcelableArrayList("courseInfoChildData", (ArrayList<CourseDetailBean.ListBean>) courseInfoChildData);
        args.putParcelable("courseInfo", courseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.course_courseout_layout);
        swipeRefreshLayout = getViewById(R.id.refreshLayout);
        RefreshUtils.getInstance().defaultRefreSh(getActivity(), swipeRefreshLayout);
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setEnableRefresh(true);
        // Configures the download module with the directory from getVideoDownLoadPath, so it needs
        // the activity to be attached already.
        new BjyPlayDownConfig
                .Builder()
                .with(getActivity())
                .setBjyId(0L) // BJY account id
                .setFilePath(getVideoDownLoadPath())
                .builder();


        // Read before anything below, because the download query and every presenter call use its
        // id; a missing argument would fail with a NullPointerException here or later.
        courseInfo = getArguments().getParcelable("courseInfo");
        myExpandableListView = getViewById(R.id.course_exl);
        int groupCount = myExpandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            myExpandableListView.expandGroup(i);
        }
        mAdapter = new OutLineAdapter(getActivity());
        myExpandableListView.setAdapter(mAdapter);

        // Queries both playback and plain video downloads for this course id, tied to this
        // fragment's lifecycle, with no status filter.
        disposable = DownloadManager.queryDownloads((LifecycleOwner) this, String.valueOf(courseInfo.getId()),
                new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_PLAY_BACK, DownloadManager.DownloadType.TYPE_VIDEO}, (Integer[]) null)
                .toObservable()
                .subscribe(new Consumer<List<DownloadItem>>() {
                    @Override
                    public void accept(List<DownloadItem> downloadingBeans) throws Exception {
                        // Walks the adapter's current groups, so if no outline data has loaded
                        // yet, nothing is matched and only a redraw happens.
                        List<CourseDetailBean.ListBean> lists = mAdapter.getLists();
                        for (CourseDetailBean.ListBean lis : lists) {
                            List<CoursePeriodsItem> periodsList = lis.getChild();
                            if (periodsList == null) continue;
                            for (CoursePeriodsItem cpi : periodsList) {
                                for (DownloadItem downloadItem : downloadingBeans) {
                                    // Each period takes the first download whose item id equals
                                    // its periods id, then the search stops for that period.
                                    if (cpi.getPeriodsId().equals(downloadItem.getItemId())) {
                                        cpi.setDownloadItem(downloadItem);
                                        break;
                                    }
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Requests the outline for this course starting from the last studied page; the result
        // arrives through dataSuccess.
        mPresenter.getCourseOutlineLastStudyPage(courseInfo.getId(), 10);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Guests are sent to login; a signed-in user gets a token request with canDownload false,
        // which ends in playback.
        myExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (UserLoginManager.getInstance().getCurrentUser() == null) {
                OneKeyLoginHelper.startLogin();
            } else {
                CoursePeriodsItem item = mAdapter.getLists().get(groupPosition).getChild().get(childPosition);
                mPresenter.getBjyToken(String.valueOf(item.getPeriodsId()), false, item);
            }
            // Returning true marks the click as handled, so the list does not run its default
            // child-click handling.
            return true;
        });
        // The adapter calls this for a period's download action; the token request passes
        // canDownload true, so SuccessBjyToken starts a download.
        mAdapter.setmCall(new VideoStatusCall() {
            @Override
            public void getVideoCall(CoursePeriodsItem coursePeriodsItem) {
                mPresenter.getBjyToken(String.valueOf(coursePeriodsItem.getPeriodsId()), true, coursePeriodsItem);
            }
        });
        swipeRefreshLayout.setOnRefreshLoadMoreListener(new com.nj.baijiayun.refresh.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Type codes sent to getCourseOutline come back unchanged in dataSuccess: 3
                // appends, 1 is the pull refresh, and 2 is used by pageData.
                mPresenter.getCourseOutline(courseInfo.getId(), 3);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getCourseOutline(courseInfo.getId(), 1);
            }
        });
        //设置Appbar监听
        ((CourseInfoActivity) mActivity).mCoordinatorTabLayout.mAppBarLayout.addOnOffsetChangedListener(this);
    }

    /**
     * Passes the chapter id to the adapter so it can mark that chapter.
     */
    public void highLightChapter(String chapterId) {
        mAdapter.highLightChapter(chapterId);
    }

    @Override
    public void dataSuccess(List<CourseDetailBean.ListBean> list) {
    }

    @Override
    public void dataSuccess(List<CourseDetailBean.ListBean> inUsedStudyList, List<CourseDetailBean.ListBean> dataList, boolean hasNextPage, int type, int inUsedStudyCurrentPage, int lastSudyPage) {
        // Example: a pull refresh with inUsedStudyCurrentPage 0 replaces the list. With -1, the
        // list is left alone, the activity's scroll is opened and pull-to-refresh is turned off.
        if (type == 1) {//下拉刷新
            if (inUsedStudyCurrentPage >= 0) {
                mAdapter.setList(dataList);
            } else {
                ((CourseInfoActivity) mActivity).openScroll();
                swipeRefreshLayout.setEnableRefresh(false);
            }
        } else if (type == 2) {
            // Type 2 comes from pageData and uses the adapter's refresh update. Any type other
            // than 1 or 2 appends the page.
            mAdapter.setRefresh(dataList);
        } else {
            mAdapter.loadMoreList(dataList);
        }
        // Always ends the refresh or load animation and allows load-more only while the server
        // reports another page.
        RefreshUtils.getInstance().finishLoading(true, swipeRefreshLayout);
        swipeRefreshLayout.setEnableLoadMore(hasNextPage);
    }

    @Override
    public void pageData(int currentPage, int pageSize) {
        // Ignores the given page and size and asks for the outline with type 2.
        mPresenter.getCourseOutline(courseInfo.getId(), 2);
    }

    @Override
    public void SuccessBjyToken(BjyTokenData bjyTokenData, boolean canDownload, CoursePeriodsItem coursePeriodsItem) {
        //绑定播放列表
        if (PlaybackController.isPlayableType(coursePeriodsItem.getPlay_type(), coursePeriodsItem.getCoursePeriodsType())) {
            // Runs only for playable periods. The last argument flattens every group's children
            // into a list of only the playable ones, skipping null group lists and null child
            // lists.
            PlaybackController.bindPlaylistWithSource(
                courseInfo.getCourseId(),
                coursePeriodsItem,
                mAdapter.getLists(),
                lists -> {
                    ArrayList<CoursePeriodsItem> playableList = new ArrayList<>();
                    if (lists != null) {
                        for (CourseDetailBean.ListBean list : lists) {
                            List<CoursePeriodsItem> children = list.getChild();
                            if (children != null) {
                                for (CoursePeriodsItem child : children) {
                                    if (PlaybackController.isPlayableType(child.getPlay_type(), child.getCoursePeriodsType())) {
                                        playableList.add(child);
                                    }
                                }
                            }
                        }
                    }
                    return playableList;
                }
            );
        }
        // Only a download request (canDownload true) goes to the download confirmation; otherwise
        // the lesson opens right away.
        if (canDownload) {//是否能下载
            DownloadHelper.confirmAndDownload(mActivity, bjyTokenData, coursePeriodsItem, courseInfo);
        } else {
            // Live or playback tokens open in live view with the period and chapter ids. Other
            // tokens cast the host to IVideoPlayDelegate and let it play the video.
            if (LIVE_OR_PALY_BACK_COURSE.equals(bjyTokenData.getType())) {
                VideoLauncher.launchLive(bjyTokenData, coursePeriodsItem.getPeriodsId(), coursePeriodsItem.getChapterId());
            } else {
                ((IVideoPlayDelegate) mActivity).playVideo(bjyTokenData, coursePeriodsItem);
            }
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showLongToast(msg);
    }

    @Override
    public void showLoadV(String msg) {
        showLoadDiaLog(msg);
    }


    @Override
    public void closeLoadV() {
        hidLoadDiaLog();
    }

    @Override
    public boolean isLazyFragment() {
        // Returning false turns off lazy loading, so the outline is set up and requested as soon
        // as the fragment is created.
        return false;
    }

    @Override
    protected CourseOutTokenPresenter onCreatePresenter() {
        return new CourseOutTokenPresenter(this);
    }

    /**
     * Prefers the app-specific external VideoFiles directory. If that is unavailable and external
     * storage is mounted, a fixed path under the storage root is used. If neither applies, it
     * returns null.
     */
    public String getVideoDownLoadPath() {
        File externalFilesDir = getActivity().getExternalFilesDir("VideoFiles");
        String videoDownloadAbsolutePath = null;
        if (externalFilesDir != null) {
            videoDownloadAbsolutePath = externalFilesDir.getAbsolutePath();
        }
        if (TextUtils.isEmpty(videoDownloadAbsolutePath) && "mounted".equals(Environment.getExternalStorageState())) {
            videoDownloadAbsolutePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.baijiayun.www.app/cache/VideoFiles/";
        }
        return videoDownloadAbsolutePath;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Only logs the app bar offset; nothing else reacts to it.
        Logger.log("dev", "message:" + verticalOffset);
    }
}
