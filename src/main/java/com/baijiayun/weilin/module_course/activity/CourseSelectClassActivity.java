/*
 * Shows class entries in a three-column grid for the user to tick, and posts the chosen set over
 * RxBus before closing. initView reads the "currentPostClassfly" extra, builds the adapter over
 * the shared courseSelectClassDatas list and asks the presenter for data. SuccessData fills that
 * list and restores the earlier choice: an empty string starts with everything selected, otherwise
 * the split string is handed to the adapter. The tag on all_select_ll holds the select-all state,
 * and userSelectOcc, the SelectClassCall hook given to the adapter, keeps the select-all icon in
 * step with the adapter's selected set.
 */
package com.baijiayun.weilin.module_course.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.activity.MvpActivity;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.MultipleStatusView;
import com.baijiayun.basic.widget.TopBarView;
import com.baijiayun.rxbus.RxBus;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.adapter.CourseSelectClassAdapter;
import com.baijiayun.weilin.module_course.bean.CourseSelectClassData;
import com.baijiayun.weilin.module_course.call.SelectClassCall;
import com.baijiayun.weilin.module_course.mvp.contract.CourseSelectClassContranct;
import com.baijiayun.weilin.module_course.mvp.presenter.CourseSelectClassPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/course/selectcourse")
public class CourseSelectClassActivity extends MvpActivity<CourseSelectClassPresenter> implements CourseSelectClassContranct.CourseSelectClassView, SelectClassCall {

    private TopBarView course_top;
    private ImageView user_select_img;
    private GridView gridView;
    private List<CourseSelectClassData>courseSelectClassDatas;
    private MultipleStatusView multipleStatusView;
    private CourseSelectClassAdapter mAdapter;
    private TextView cz_tv,qd_tv;
    private LinearLayout all_select_ll;

    /**
     * Earlier selection passed in by the caller; SuccessData compares it with the empty string, so
     * it must not be null by then.
     */
    private String currentPostClassfly;

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void showLoadView() {

    }

    @Override
    public void SuccessData(List<CourseSelectClassData> data) {
        // Replaces the entries, so a second successful load keeps the count in userSelectOcc
        // matching.
        courseSelectClassDatas.clear();
        courseSelectClassDatas.addAll(data);
        // Empty means start with every entry selected and the select-all tag set to true;
        // otherwise only the entries found in the split string are marked.
        if(currentPostClassfly.equals("")){
            all_select_ll.setTag(true);
            imageSelect(true);
            mAdapter.setSelect(true);
        }else{
            all_select_ll.setTag(false);
            imageSelect(false);
            mAdapter.setSelect(false);
            String[] result=StringUtils.convertStrToArray2(currentPostClassfly);
            mAdapter.setHaveSelect(result);
        }
        mAdapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }


    @Override
    public void showErrorData() {

    }

    @Override
    public void showNoNetWork() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.course_selectclass_layout);
        currentPostClassfly=getIntent().getStringExtra("currentPostClassfly");
        // Log.e is used here only to trace the received value.
        Log.e("接受到的",currentPostClassfly);

        multipleStatusView = getViewById(R.id.multiplestatusview);
        multipleStatusView.showContent();
        // The loading state shows until SuccessData switches the view back to content.
        multipleStatusView.showLoading();

        course_top=getViewById(R.id.course_top);
        user_select_img=getViewById(R.id.user_select_img);
        gridView=getViewById(R.id.course_gv);
        courseSelectClassDatas=new ArrayList<>();
        mAdapter=new CourseSelectClassAdapter(courseSelectClassDatas,this);
        // The tag on all_select_ll is not set here; the select-all handler reads a missing tag
        // as false.
        mAdapter.setSelect(false);
        gridView.setAdapter(mAdapter);
        gridView.setNumColumns(3);
        cz_tv=getViewById(R.id.cz_tv);
        qd_tv=getViewById(R.id.qd_tv);
        all_select_ll=getViewById(R.id.all_select_ll);
        // Requests the class list; the grid stays empty until the data reaches SuccessData.
        mPresenter.getCourseSelectClassData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        course_top.setListener(new TopBarView.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action==2)
                {
                    finish();
                }
            }
        });
    }

    @Override
    protected CourseSelectClassPresenter onCreatePresenter() {
        return new CourseSelectClassPresenter(this);
    }

    @Override
    protected void registerListener() {
        cz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears every selection and sets the tag to false, so the next tap on the
                // select-all row selects everything again.
                mAdapter.setSelect(false);
                imageSelect(false);
                mAdapter.notifyDataSetChanged();
                all_select_ll.setTag(false);
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String>classSet=mAdapter.getStringSet();
                // No selection posts the empty string; otherwise the set is copied to a list in
                // the set's iteration order and joined by StringUtils.ListToStr, e.g. {"A","B"}
                // becomes one string.
                if(classSet.size()==0){
                    RxBus.getInstanceBus().post("");
                    finish();
                }else{
                    List<String>result=new ArrayList<>(classSet);
                    String sendValue= StringUtils.ListToStr(result);
                    Log.e("转化了",sendValue);
                    RxBus.getInstanceBus().post(sendValue);
                    finish();
                }
            }
        });
        all_select_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the select-all state and is flipped on every tap.
                boolean allSelected = Boolean.TRUE.equals(all_select_ll.getTag());
                // On the first tap the tag is still null, so allSelected is false, the tag becomes
                // true and every entry is selected.
                all_select_ll.setTag(!allSelected);
                if(allSelected){
                    //全设为false
                    imageSelect(false);
                    mAdapter.setSelect(false);
                }else{
                    imageSelect(true);
                    mAdapter.setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes only the select-all icon; the adapter's state and the tag are set separately by
     * callers.
     */
    private void imageSelect(boolean flag){
        user_select_img.setImageResource(flag?R.drawable.public_selected:R.drawable.public_unselected);
    }

    @Override
    public void userSelectOcc() {
        // Counts only, e.g. 6 of 6 entries selected shows the selected icon and 5 of 6 does not;
        // an empty list with nothing selected also counts as all selected.
        if(mAdapter.getStringSet().size()==courseSelectClassDatas.size()){
            imageSelect(true);
        }else{
            imageSelect(false);
        }
    }
}
