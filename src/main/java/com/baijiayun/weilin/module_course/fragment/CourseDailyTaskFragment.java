/*
 * Shows a course's daily task as one header row followed by its period rows, and lets the user act
 * on each row. The course id from newInstance is read from the arguments in refresh. processLogic
 * calls refresh, and so can other code that needs to reload. The presenter returns the task
 * through successData. A tap on the finish view either starts a period's video or opens the task
 * web page. The completion flag is passed to the hosting CourseChapterActivity when the host is
 * one.
 */
package com.baijiayun.weilin.module_course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.activity.CourseChapterActivity;
import com.baijiayun.weilin.module_course.bean.DailyTaskBean;
import com.baijiayun.weilin.module_course.mvp.contract.CourseDailyTaskContranct;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseDailyTaskPresenter;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.refresh.adapter.BaseViewHolder;
import com.nj.baijiayun.refresh.adapter.ItemAdapter;
import com.nj.baijiayun.refresh.adapter.RefreshAdapter;

import generated.refresh.adapter.factory.AdapterFactory;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.activity.BjyWebActivity;
import www.baijiayun.module_common.helper.UserLoginManager;
import www.baijiayun.module_common.helper.VideoLauncher;
import www.baijiayun.module_common.webview.LoginRequiredFragment;

/**
 * 课程日常
 */


public class CourseDailyTaskFragment extends LoginRequiredFragment<CourseDailyTaskPresenter> implements CourseDailyTaskContranct.ICourseDailyTaskView {


    private RecyclerView mRecyclerView;
    private RefreshAdapter adapter;


    /**
     * The course id is stored as a String argument; refresh and the click handler read it back and
     * use "0" if the key is absent.
     */
    public static CourseDailyTaskFragment newInstance(String courseId) {
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        CourseDailyTaskFragment fragment = new CourseDailyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseDailyTaskPresenter onCreatePresenter() {
        return new CourseDailyTaskPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.course_fragment_daily_task);
        mRecyclerView = getViewById(R.id.recyclerView);
        // The adapter comes from a generated factory; successData fills it and registerListener
        // attaches clicks to it.
        adapter = AdapterFactory.create(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        Logger.d("main1","aaaa");
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Triggers the first load; refresh is public, so it can be run again to reload.
        refresh();
    }

    public void refresh(){
        String courseId = getArguments().getString("courseId", "0");
        mPresenter.getDailyTask(courseId);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        adapter.setOnItemClickListener(new ItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, View view, Object item) {
                // Only taps on the finish view act; taps elsewhere in a row do nothing.
                if (view.getId() == R.id.tv_2finish) {
                    if (item instanceof DailyTaskBean.PeriodsInfoBean) {
                        // Period rows start video playback using their period id and parent id,
                        // both turned into strings.
                        DailyTaskBean.PeriodsInfoBean bean = (DailyTaskBean.PeriodsInfoBean) item;
                        VideoLauncher.fetchTokenAndPlay(mActivity, CourseDailyTaskFragment.this, String.valueOf(bean.getPeriodId()), String.valueOf(bean.getParentId()), false);
                    } else {
                        // The header row opens the daily task web page instead; token and uid stay
                        // empty strings when no user is logged in.
                        String token = "";
                        String uid = "";
                        if (UserLoginManager.getInstance().getCurrentUser() != null) {
                            token = UserLoginManager.getInstance().getCurrentUser().getUserToken();
                            uid = UserLoginManager.getInstance().getCurrentUser().getUid();
                        }
                        String id = getArguments().getString("courseId", "0");
                        // The URL carries the course id, the user's token and uid, fixed type,
                        // path and app flags, and the current time in milliseconds, so each built
                        // URL differs. It is opened with REQUEST_PRACTICE, so the result is
                        // delivered to the host activity.
                        ARouter.getInstance()
                                .build("/common/web")
                                .withString(BjyWebActivity.URL_KEY, getString(R.string.course_daily_task_host) + "dataTask?basis_id=" + id + "&token=" + token + "&user_id=" + uid + "&type=1&path=order-course&app=1" + "&t=" + System.currentTimeMillis())
                                .withBoolean("needShare", false)
                                .withString("title", "")
                                .navigation(CourseDailyTaskFragment.this.getActivity(), REQUEST_PRACTICE);
                    }
                }
            }
        });

    }

    /**
     * Request code 16 marks results coming back from the daily task web page.
     */
    public static final int REQUEST_PRACTICE = 16;

    @Override
    public void successData(DailyTaskBean data) {
        // Row order is fixed: the task itself comes first as the header, then every period in its
        // given order.
        List<Object> list = new ArrayList<>();
        list.add(data);
        list.addAll(data.getPeriodsInfo());
        adapter.addAll(list, true);
        // The completion flag reaches the host only when it is a CourseChapterActivity; other
        // hosts get no update.
        if (getActivity() instanceof CourseChapterActivity) {
            ((CourseChapterActivity) getActivity()).updatePunchTv(data.isComplete());
        }
    }
}
