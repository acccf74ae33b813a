/*
 * Builds a horizontal row of 24dp avatars from a teacher list and gives each avatar child a click
 * listener built from its index and the list. setTeachers rebuilds every child and then reapplies
 * any listener already stored, so setTeachers and setOnTeacherClickListener may be called in
 * either order.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baijiayun.basic.utils.DensityUtil;
import com.baijiayun.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

import www.baijiayun.module_common.bean.ITheacherInfo;

/**
 * A row of teacher avatars: each teacher takes two children, a gap and then the avatar, so the
 * avatars sit at the odd child indexes; a tap on an avatar reports that teacher.
 */
public class TeacherAvatarLayoutView extends LinearLayout {

    List teacherList = new ArrayList();
    TeacherLayoutView.TeacherClickListener teacherClickListener;

    public TeacherAvatarLayoutView(Context context) {
        this(context, null);
    }

    public TeacherAvatarLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTeachers(List<? extends ITheacherInfo> teachers) {
        removeAllViews();
        // The list is copied, so later changes by the caller cannot shift the indexes the click
        // listeners were built with; a null list gives an empty row.
        teacherList = teachers == null ? new ArrayList() : new ArrayList<>(teachers);
        int size = DensityUtil.dp2px(24);
        for (int i = 0; i < teacherList.size(); i++) {
            // The first gap is zero wide, so the row starts flush; later gaps are 6dp. For
            // example, three teachers take 0+24+6+24+6+24 = 84dp.
            addView(new View(getContext()), new LayoutParams(i == 0 ? 0 : DensityUtil.dp2px(6), size));
            ImageView avatar = new ImageView(getContext());
            GlideManager.getInstance().setRoundPhoto(avatar, getContext(), ((ITheacherInfo) teacherList.get(i)).getAvatar(), size / 2);
            addView(avatar, new LayoutParams(size, size));
        }
        // removeAllViews dropped the old avatars along with their listeners, so the stored
        // listener is put back on the new ones.
        if (teacherClickListener != null) {
            setOnTeacherClickListener(teacherClickListener);
        }
    }

    public void setOnTeacherClickListener(TeacherLayoutView.TeacherClickListener listener) {
        this.teacherClickListener = listener;
        // Starting at 1 and stepping by 2 reaches only the avatars and skips the gap views; child
        // i belongs to teacher (i - 1) / 2.
        for (int i = 1; i < getChildCount(); i += 2) {
            getChildAt(i).setOnClickListener(new TeacherAvatarClickListener(this, i, teacherList, listener));
        }
    }
}
