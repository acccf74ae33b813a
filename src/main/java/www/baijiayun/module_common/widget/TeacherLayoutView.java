/*
 * Lays out a horizontal row with one 12sp name per teacher, in list order, each padded 8dp on its
 * right. Each name gets a TeacherLayoutClickListener built from this view, the name's index and
 * the current list. The listener set through setOnTeacherClickListener is kept in
 * teacherClickListener.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.ITheacherInfo;

/**
 * A row of teacher names, one child per teacher in list order; a tap on a name reports that
 * teacher.
 */
public class TeacherLayoutView extends LinearLayout {

    public interface TeacherClickListener {
        void onTeacherClick(ITheacherInfo teacher);
    }

    List teacherList = new ArrayList();
    TeacherClickListener teacherClickListener;

    public TeacherLayoutView(Context context) {
        this(context, null);
    }

    public TeacherLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTeachers(List<? extends ITheacherInfo> teachers) {
        // Old names are removed first, so each call replaces the row rather than adding to it.
        removeAllViews();
        // A copy is kept, so later changes to the caller's list cannot shift the indexes the click
        // listeners hold. A null list gives an empty row.
        teacherList = teachers == null ? new ArrayList() : new ArrayList<>(teachers);
        for (int i = 0; i < teacherList.size(); i++) {
            TextView name = new TextView(getContext());
            name.setText(((ITheacherInfo) teacherList.get(i)).getTeacherName());
            name.setTextSize(12);
            name.setTextColor(getResources().getColor(R.color.common_teacher_name));
            name.setPadding(0, 0, DensityUtil.dp2px(8), 0);
            name.setOnClickListener(new TeacherLayoutClickListener(this, i, teacherList));
            addView(name);
        }
    }

    public void setOnTeacherClickListener(TeacherClickListener listener) {
        this.teacherClickListener = listener;
    }
}
