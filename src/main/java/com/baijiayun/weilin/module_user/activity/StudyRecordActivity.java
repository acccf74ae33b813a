/*
 * Lists study records from the presenter, lets the user select and delete several, and opens a
 * record either as a course or as a PDF page. Records are requested again on every onResume, so
 * the list is reloaded when the user comes back from a course or a preview. The edit flag lives in
 * the adapter; the top bar's right action toggles it, and the bottom bar with select-all and
 * delete is visible only while it is on. Each record is wrapped in a CheckedWrapper, which holds
 * its selected state for edit mode.
 */
package com.baijiayun.weilin.module_user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.weilin.module_user.R;
import com.baijiayun.weilin.module_user.adapter.StudyRecordAdapter;
import com.baijiayun.weilin.module_user.bean.StudyRecordItem;
import com.baijiayun.weilin.module_user.mvp.contract.StudyRecordContract;
import com.baijiayun.weilin.module_user.mvp.presenter.StudyRecordPresenter;

import java.util.List;

import www.baijiayun.module_common.bean.CheckedWrapper;

/**
 * 学习记录
 */
@Route(path = "/user/studyrecord")
public class StudyRecordActivity extends MvpActivity<StudyRecordContract.IStudyRecordPresenter>
        implements StudyRecordContract.IStudyRecordView {

    private TopBarView topbarview;
    private RecyclerView recyclerView;

    private StudyRecordAdapter adapter;
    private LinearLayout bottomLl;
    private TextView selectAllTv, deleteTv;
    private MultipleStatusView multiplestatusview;

    @Override
    protected StudyRecordContract.IStudyRecordPresenter onCreatePresenter() {
        return new StudyRecordPresenter(this);
    }

    /**
     * Nothing loads here; onResume makes the request instead, so the list also reloads when
     * returning to this screen.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.user_activity_study_record);

        topbarview = findViewById(R.id.topbarview);
        multiplestatusview = findViewById(R.id.multiplestatusview);
        multiplestatusview.setContentViewResId(R.layout.user_layout_study_record);

        recyclerView = findViewById(R.id.recyclerView);
        //设置布局
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置适配器
        adapter = new StudyRecordAdapter(this);
        recyclerView.setAdapter(adapter);

        selectAllTv = findViewById(R.id.tv_select_all);
        deleteTv = findViewById(R.id.tv_delete);
        bottomLl = findViewById(R.id.ll_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        mPresenter.getStudyRecord();
    }

    @Override
    protected void registerListener() {
        topbarview.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    //返回
                    case 2:
                        onBackPressed();
                        break;
                    //切换编辑状态
                    case 3:
                        // Flips edit mode: the right text becomes cancel while editing and clear
                        // otherwise, and the bottom bar follows the same flag.
                        boolean isInEdit = !adapter.isInEdit();
                        adapter.setInEdit(isInEdit);
                        topbarview.getRightTextView().setText(isInEdit ? R.string.common_cancel : R.string.user_clear);
                        bottomLl.setVisibility(isInEdit ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        });

        selectAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAll();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected rows are taken out of the adapter first; a null or empty result means
                // nothing was selected, so only a toast is shown.
                List<StudyRecordItem> list = adapter.removeAllSelected();
                if (list == null || list.size() == 0) {
                    showToastMsg("请选中删除项");
                    return;
                }
                // The removed items go to the presenter; the adapter no longer shows them, and if
                // no rows are left the empty state is shown.
                mPresenter.deleteStudyRecord(list);
                if (adapter.getItemCount() == 0) {
                    showNoData();
                }

            }
        });

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CheckedWrapper<StudyRecordItem>>() {
            @Override
            public void onItemClick(int position, View itemView, CheckedWrapper<StudyRecordItem> checkedWrapper) {
                // In edit mode a tap only flips that row's check and redraws that one row; it
                // never opens the record.
                if (adapter.isInEdit()) {
                    checkedWrapper.setChecked(!checkedWrapper.isChecked());
                    adapter.notifyItemChanged(position);
                } else {
                    StudyRecordItem item = checkedWrapper.getData();
                    // Courses first need a token from the presenter; any other record opens as a
                    // single-page PDF preview.
                    if (item.isCourse()) {
                        mPresenter.getBjyToken(item);
                    } else {
                        ARouter.getInstance().build("/course/pdfpreview")
                                .withBoolean("singlePage", true)
                                .withString("title", checkedWrapper.getData().getTitle())
                                .withString("url", checkedWrapper.getData().getFileUrl())
                                .withString("id", String.valueOf(checkedWrapper.getData().getTypeId()))
                                .withInt("page", Integer.parseInt(checkedWrapper.getData().getStudyAt()))
                                .navigation();
                    }
                }
            }
        });
    }


    @Override
    public void showErrorData() {
        // Errors show the same empty view as no data, so the two cases look alike.
        multiplestatusview.showEmpty();
    }

    @Override
    public void showLoadView() {
        multiplestatusview.showLoading();
    }

    @Override
    public void showNoData() {
        multiplestatusview.showEmpty();
    }

    @Override
    public void showNoNetWork() {
        multiplestatusview.showNoNetwork();
    }

    @Override
    public void showStudyRecord(List<StudyRecordItem> data) {
        // A non-empty list switches to content and is wrapped item by item into CheckedWrapper
        // before it goes to the adapter; an empty list shows the empty view.
        if (data.size() > 0) {
            multiplestatusview.showContent();
            adapter.addAll(CheckedWrapper.wrapIterable(data), true);
        } else {
            multiplestatusview.showEmpty();
        }

    }

}
