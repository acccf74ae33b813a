/*
 * Binds one CourseListItem into an inflated course-list row: a cover image, a title with coupon
 * and spell icons, a time line, a sales line, price texts and up to three teacher names.
 * setCourseBean must run after construction, because the constructor is what looks up the child
 * views and gives the origin price a strike-through. Each teacher name view carries its index as a
 * tag. A shared click listener uses that tag to look up the teacher id in the currently bound bean
 * and passes it to an optional OnTeacherClickListener.
 */
package com.baijiayun.weilin.module_course.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseListItem;
import com.baijiayun.weilin.module_course.bean.TeacherItemBean;

import www.baijiayun.module_common.helper.DateFormatter;
import www.baijiayun.module_common.helper2.IconSpanUtil;

@Deprecated
public class CourseView extends RelativeLayout {

    private ImageView courseIv;
    private TextView courseNameTv;
    private TextView coursePriceTv;
    private TextView coursePriceOriginTv;
    private LinearLayout courseTeacherLl;
    private TextView courseDescTv;
    private TextView courseTimeTv;

    /**
     * Kept so the teacher click listener can read the bean that is bound when the click happens.
     */
    private CourseListItem mCourseBean;

    public void setCourseBean(CourseListItem courseBean) {
        mCourseBean = courseBean;
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_bg));
        GlideManager.getInstance().setCommonPhoto(courseIv, getContext(), this.mCourseBean.getCourse_cover());
        courseNameTv.setText(IconSpanUtil.buildIconText(getContext(), courseBean.getTitle(), IconSpanUtil.getIconIds(courseBean.getIs_has_coupon(), courseBean.getIs_has_spell())), TextView.BufferType.SPANNABLE);

        // Course type 1 shows a start-to-end range, type 4 only the start date as MM.dd, and every
        // other type an empty line; for type 4, start_play must parse as a long or Long.parseLong
        // throws.
        if (courseBean.getCourse_type() == 1) {
            courseTimeTv.setText(DateFormatter.formatTimestampRange(courseBean.getStart_play(), courseBean.getEnd_play()));
        } else if (courseBean.getCourse_type() == 4) {
            courseTimeTv.setText(TimeUtils.getDateToString(Long.parseLong(courseBean.getStart_play()), "MM.dd"));
        } else {
            courseTimeTv.setText("");
        }
        // A price of 0 uses the join wording and any other price the buy wording, both filled with
        // the sales count.
        if (courseBean.getPrice() == 0) {
            courseDescTv.setText(getContext().getString(R.string.common_join_format, courseBean.getSales_num()));
        } else {
            courseDescTv.setText(getContext().getString(R.string.common_buy_format, courseBean.getSales_num()));
        }

        // The spell flag is checked first: when it is 1, the struck-through normal price is shown
        // next to the spell price, whatever the stock or type.
        if (courseBean.getIs_has_spell() == 1) {
            coursePriceOriginTv.setVisibility(VISIBLE);
            coursePriceOriginTv.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseBean.getPrice())));
            coursePriceTv.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseBean.getSpell_price())));

        } else {
            coursePriceOriginTv.setVisibility(GONE);
            // A store count of "0" is checked before the free case, so a free course with no stock
            // still reads sold out.
            if ("0".equals(courseBean.getStore_num())) {
                coursePriceTv.setText(R.string.common_sold_out);
            } else if (courseBean.getPrice() == 0) {
                coursePriceTv.setText(R.string.common_price_free);
            } else if (courseBean.getCourse_type() == 9) {
                coursePriceTv.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseBean.getPrice())));
                coursePriceOriginTv.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseBean.getOrigin_price())));
                coursePriceOriginTv.setVisibility(VISIBLE);
            } else {
                coursePriceTv.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseBean.getPrice())));
            }
        }
        // 老师名称
        int teacherSize = mCourseBean.getTeacher().size() <= 3 ? mCourseBean.getTeacher().size() : 3;
        // teacherSize is min(teacher count, 3); for example, five teachers and four child views
        // show the first three names and hide the fourth. Each child must be a TextView, and the
        // teacher list must be non-null.
        for (int i = 0; i < courseTeacherLl.getChildCount(); i++) {
            View child = courseTeacherLl.getChildAt(i);
            if (i < teacherSize) {
                child.setVisibility(VISIBLE);
                ((TextView) child).setText(((TeacherItemBean) mCourseBean.getTeacher().get(i)).getTeacher_name());
                // teacherClickListener uses this index tag to find the teacher id.
                child.setTag(i);
                child.setOnClickListener(teacherClickListener);
            } else {
                child.setVisibility(GONE);
            }
        }
    }

    private OnTeacherClickListener teacherListener;

    public void setOnTeacherClickListener(OnTeacherClickListener onTeacherClickListener) {
        this.teacherListener = onTeacherClickListener;
    }

    public interface OnTeacherClickListener {
        void onTeacherClick(String teacherId);
    }

    private OnClickListener teacherClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tagged index is read against mCourseBean's teacher list as bound now, not as it
            // was when the tag was set.
            int index = (int) v.getTag();
            String teacherId = ((TeacherItemBean) mCourseBean.getTeacher().get(index)).getTeacher_id();
            if (teacherListener != null)
                teacherListener.onTeacherClick(teacherId);
        }
    };

    public CourseView(Context context) {
        this(context, null);
    }

    public CourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the row layout into this RelativeLayout so the findViewById calls below find
        // its children.
        inflate(context, R.layout.course_recycler_item_course_list, this);

        courseIv = findViewById(R.id.iv_course);
        courseNameTv = findViewById(R.id.tv_course_name);
        coursePriceTv = findViewById(R.id.tv_course_price);
        coursePriceOriginTv = findViewById(R.id.tv_course_price_origin);
        courseTeacherLl = findViewById(R.id.ll_course_teacher);
        courseDescTv = findViewById(R.id.tv_course_desc);
        courseTimeTv = findViewById(R.id.tv_course_time);


        // setFlags replaces the paint's flags with strike-through only, so the origin price always
        // draws crossed out.
        coursePriceOriginTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
