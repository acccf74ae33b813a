/*
 * Lists teachers in tabs, one tab per classify, built on the shared view-pager template. The
 * presenter created here supplies the classifies to the template. For each classify the template
 * takes the tab title from its name and the type from its id, and each page is a
 * TeacherListFragment. The screen title comes from a string resource.
 */
package com.baijiayun.weilin.module_teacher.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.weilin.module_teacher.R;
import com.baijiayun.weilin.module_teacher.bean.TeacherClassifyBean;
import com.baijiayun.weilin.module_teacher.contract.TeacherContract;
import com.baijiayun.weilin.module_teacher.fragment.TeacherListFragment;
import com.baijiayun.weilin.module_teacher.presenter.TeacherMainPresenter;

import www.baijiayun.module_common.template.viewpager.ViewPagerFragment;
import www.baijiayun.module_common.template.viewpager.ViewPagerActivity;

@Route(path = "/teacher/teacherlist")
public class TeacherMainActivity extends ViewPagerActivity<TeacherClassifyBean, TeacherContract.ITeacherMainPresenter> implements TeacherContract.ITeacherMainView {


    @Override
    protected int getPageTitleRes() {
        return R.string.teacher_course_teacher;
    }

    @Override
    protected Class<? extends ViewPagerFragment> getFragmentClass() {
        return TeacherListFragment.class;
    }

    @Override
    protected TeacherContract.ITeacherMainPresenter onCreatePresenter() {
        return new TeacherMainPresenter(TeacherMainActivity.this);
    }

    @Override
    public String getClassifyTitle(TeacherClassifyBean classify) {
        return classify.getName();
    }

    @Override
    protected int getClassifyType(TeacherClassifyBean classify) {
        // The id is what each page receives as its type, so pages are told apart by classify id
        // rather than by name.
        return classify.getId();
    }
}
