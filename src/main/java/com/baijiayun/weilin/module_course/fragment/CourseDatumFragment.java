/*
 * Lists a course's materials inside a multi-status view, fetches them through the presenter and
 * decides, on each tap, whether to open, download or refuse a file. newInstance stores the
 * arguments, initView reads canTry and courseId from them, processLogic asks the presenter for the
 * list, and dataSuccess fills the adapter. When canTry is false, filling waits until each file is
 * matched to its local download record; that subscription is held in disposable and released in
 * onDestroyViewLazy. Taps pass checkCanOpen first, then go to open directly or through preDownload
 * and downloadOrOpenFile, and an optional OpenProcessor can take over opening.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.libwapper.permissions.PerMissionsManager;
import com.baijiayun.basic.libwapper.permissions.interfaces.PerMissionCall;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseChapterActivity;
import com.baijiayun.weilin.module_course.activity.CourseInfoActivity;
import com.baijiayun.weilin.module_course.adapter.CourseDatumAdapter;
import com.baijiayun.weilin.module_course.bean.DatumBean;
import com.baijiayun.weilin.module_course.bean.DatumModel;
import com.baijiayun.weilin.module_course.mvp.contract.DatumContract;
import com.baijiayun.weilin.module_course.mvp.presenter.DatumListPresenter;
import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import www.baijiayun.module_common.webview.LoginRequiredFragment;
import www.baijiayun.module_common.helper.DownloadHelper;
import www.baijiayun.module_common.helper.FileOpener;
import www.baijiayun.module_common.helper.OneKeyLoginHelper;
import www.baijiayun.module_common.helper.UserLoginManager;

public class CourseDatumFragment extends LoginRequiredFragment<DatumListPresenter> implements DatumContract.DatumView {

    /**
     * Read from the arguments; when true the adapter is told via setCanTry and the local download
     * lookup in dataSuccess is skipped.
     */
    private boolean canTry;
    private int courseId;
    private MultipleStatusView multipleStatusView;
    private RecyclerView mRecyclerView;
    private CourseDatumAdapter mAdapter;
    private Disposable disposable;
    /**
     * List from the latest dataSuccess; the download subscriber attaches records to these same
     * beans before handing them to the adapter.
     */
    private List<DatumBean> files;
    /**
     * Optional hook; while null, every open goes straight to FileOpener.
     */
    private OpenProcessor openProcessor;
    @Override
    protected DatumListPresenter onCreatePresenter() {
        return new DatumListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.common_multi_status_layout);
        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.setContentViewResId(R.layout.common_layout_recycler);
        mRecyclerView = getViewById(R.id.recyclerView);
        mAdapter = new CourseDatumAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // getArguments must be non-null here, so the fragment has to be built through newInstance;
        // courseId must be set before processLogic uses it.
        canTry = getArguments().getBoolean("canTry");
        courseId = getArguments().getInt("courseId");
        mAdapter.setCanTry(canTry);

    }
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // disposable stays null when canTry is true or no data arrived yet, hence the check.
        if (disposable != null) disposable.dispose();
    }
    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getDatumList(courseId);
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Position 0 visible means the list is at its top: CourseInfoActivity's tab layout
                // may then scroll, CourseChapterActivity's scrolling is turned off, and the
                // reverse once scrolled away. Any host that is not a CourseInfoActivity is cast to
                // CourseChapterActivity, so only these two hosts are supported.
                int pos = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if(pos==0) {

                    if(mActivity instanceof CourseInfoActivity)
                        ((CourseInfoActivity)mActivity).mCoordinatorTabLayout.setScrollEnable(true);
                    else
                        ((CourseChapterActivity)mActivity).setScrollEnable(false);
                }
                else {
                    if(mActivity instanceof CourseInfoActivity)
                        ((CourseInfoActivity)mActivity).mCoordinatorTabLayout.setScrollEnable(false);
                    else
                        ((CourseChapterActivity)mActivity).setScrollEnable(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.log("x:" + dx + ",y:" + dy);
            }
        });
    }

    @Override
    public void dataSuccess(DatumModel datumModel) {
        files = datumModel.getList();
        // With canTry false the adapter is filled only from inside the subscriber, after the
        // download records are known.
        if (!canTry) {
            // attach the local download record to each matching file
            disposable = DownloadManager.queryDownloads(this, String.valueOf(courseId), new DownloadManager.DownloadType[]{DownloadManager.DownloadType.TYPE_COURSE_WAVE}, null)
                    .observe()
                    .subscribe(new Consumer<List<DownloadItem>>() {
                        @Override
                        public void accept(List<DownloadItem> items) throws Exception {
                            // For each file only the first download item whose itemId equals its
                            // fileId is attached; break skips later duplicates, and files without
                            // a record are left unchanged.
                            for (DatumBean bean : files) {
                                for (DownloadItem item : items) {
                                    if (bean.getFileId().equals(item.getItemId())) {
                                        bean.setDownloadItem(item);
                                        break;
                                    }
                                }
                            }
                            // The first time the subscriber runs the adapter is empty and receives
                            // the list; if it runs again, for example after a record changes, only
                            // a redraw is requested for the beans already updated in place.
                            if (mAdapter.getItemCount() == 0)
                                mAdapter.addAllItems(files);
                            else
                                mAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            mAdapter.addAllItems(files);
        }


        // Both listeners are set here, after data arrives, and both gate on checkCanOpen before
        // doing anything.
        mAdapter.setDownloadClickListener(new CourseDatumAdapter.OnDownloadClickListener() {
            @Override
            public void onDownloadListener(int position, CourseDatumAdapter.FileWrapperBean fileWrapperBean, int status) {
                if (checkCanOpen(fileWrapperBean.getFileBean())) {
                    preDownload(fileWrapperBean, status);
                }
            }
        });
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CourseDatumAdapter.FileWrapperBean>() {
            @Override
            public void onItemClick(int position, View itemView, CourseDatumAdapter.FileWrapperBean data) {
                DatumBean bean = data.getFileBean();
                if (checkCanOpen(bean)) {
                    // Item taps open the local file path with onlyDownload false, so an
                    // OpenProcessor may intercept.
                    open(data.getFilePath(), bean, false);
                }
            }
        });
    }

    /**
     * flag 1 means download only, meaning a finished file still opens but skips the OpenProcessor;
     * any flag other than 1 or 2 lets the processor intercept.
     */
    private void preDownload(final CourseDatumAdapter.FileWrapperBean bean, final int flag) {
        // flag 2 opens the remote file directly, otherwise storage permission is needed first
        if (flag == 2) {
            open(bean.getFileBean().getFile_url(), bean.getFileBean(), false);
        } else {
            // The callback acts only when permission is granted; a denial ends the tap silently.
            PerMissionsManager.newInstance().getUserPerMissions(mActivity, new PerMissionCall() {
                @Override
                public void userPerMissionStatus(boolean isAllow) {
                    if (isAllow) {
                        downloadOrOpenFile(bean, flag == 1);
                    }
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * A finished download opens the local path; otherwise DownloadHelper starts one, with cover
     * and courseName read from the arguments and the course id as a string.
     */
    private void downloadOrOpenFile(CourseDatumAdapter.FileWrapperBean fileWrapperBean, boolean onlyDownload) {
        DatumBean bean = fileWrapperBean.getFileBean();
        if (fileWrapperBean.isDownloadFinish()) {
            open(fileWrapperBean.getFilePath(), bean, onlyDownload);
        } else {
            DownloadHelper.requestFileDownload(mActivity, fileWrapperBean.getFileBean(), getArguments().getString("cover"), String.valueOf(courseId), getArguments().getString("courseName"));
        }
    }

    private void open(String path, DatumBean bean, boolean onlyDownload) {
        // The processor is consulted unless onlyDownload; returning true means it handled the file
        // and FileOpener is not called.
        if (!onlyDownload && openProcessor != null && openProcessor.process(bean)) {
            return;
        }
        try {
            FileOpener.open(path, bean.getGenre(), mActivity);
        } catch (FileOpener.FileOpenException e) {
            // An open failure is shown to the user as a toast with the exception's message.
            showToastMsg(e.getMessage());
        }
    }

    /**
     * Three checks run in order: jpg and png are refused with a format-not-supported toast, then a
     * logged-out user on a file whose is_free is 0 is sent to one-key login, then an empty
     * file_url shows common_buy_tip. Because of this order an image file is refused even before
     * the login prompt.
     */
    private boolean checkCanOpen(DatumBean bean) {
        String genre = bean.getFileGenre();
        if ("jpg".equals(genre) || "png".equals(genre)) {
            showToastMsg("暂不支持此格式，请登陆PC下载查看");
            return false;
        }
        if (UserLoginManager.getInstance().getCurrentUser() == null && bean.getIs_free() == 0) {
            OneKeyLoginHelper.startLogin();
            return false;
        }
        if (StringUtils.isEmpty(bean.getFile_url())) {
            showToastMsg(R.string.common_buy_tip);
            return false;
        }
        return true;
    }

    /**
     * courseName and cover are only read later, when a download is requested.
     */
    public static CourseDatumFragment newInstance(boolean canTry, int courseId, String courseName, String cover) {
        CourseDatumFragment fragment = new CourseDatumFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canTry", canTry);
        bundle.putInt("courseId", courseId);
        bundle.putString("courseName", courseName);
        bundle.putString("cover", cover);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showNoData() {
        multipleStatusView.showEmpty();
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    public void setOpenProcessor(OpenProcessor openProcessor) {
        this.openProcessor = openProcessor;
    }

    /**
     * Return true to take over opening a file; false falls through to FileOpener.
     */
    public interface OpenProcessor {
        boolean process(DatumBean item);
    }
}
