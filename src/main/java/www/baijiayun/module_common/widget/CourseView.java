/*
 * Binds one CourseItem to the common_item_course layout: cover image, title with icons, date
 * range, live indicator, sales line, price or free label, and teacher row. The constructor only
 * inflates the layout and looks up the views, and setCourseBean then fills them. setCourseBean can
 * rebind the same view to another item, because each branch sets the visibility of every view it
 * toggles.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.bumptech.glide.Glide;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.bean.CourseItem;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class CourseView extends LinearLayout {

    private ImageView coverView;
    private TextView titleView;
    private TextView timeView;
    private TextView progressView;
    private ImageView liveIcon;
    private TextView liveText;
    private TeacherLayoutView teacherLayout;
    private TextView salesView;
    private TextView priceView;
    private TextView freePriceView;
    private TextView originPriceView;
    private TextView priceSymbolView;

    private LinearLayout priceLayout;

    /**
     * Holds the item passed last to setCourseBean, and stays null until the first call.
     */
    private CourseItem courseItem;

    private Context context;

    public CourseView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * courseItem must be non-null, since its getters are called right away.
     */
    public void setCourseBean(CourseItem courseItem) {
        this.courseItem = courseItem;
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.common_bg));
        GlideManager.getInstance().setCommonPhoto(coverView, getContext(), this.courseItem.getCourseCover());
        // The title and the spell, coupon and advance flags go to IconSpanUtil, which writes the
        // result into titleView.
        IconSpanUtil.setIconText(getContext(), courseItem.getTitle(),
                courseItem.getIsHasSpell(),
                courseItem.getIsHasCoupon(),
                courseItem.getIsHasAdvance(),
                titleView
        );
        // Both timestamps go through TimeUtils.getDate and fill the two slots of the cycle string,
        // the creation date first and the offline date second.
        timeView.setText(getContext().getString(R.string.common_course_time_cycle,
                TimeUtils.getDate(courseItem.getCreatedAt()),
                TimeUtils.getDate(courseItem.getOffLineTime())));
        // The animated icon is loaded on every bind. The second argument of
        // GlideDrawableImageViewTarget is the loop count, so Integer.MAX_VALUE keeps it repeating.
        // The next two lines show or hide the icon together with its label.
        Glide.with(context).load(Integer.valueOf(R.drawable.common_live_playing_icon))
                .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(liveIcon, Integer.MAX_VALUE));
        liveIcon.setVisibility(courseItem.isLivePlaying() ? VISIBLE : GONE);
        liveText.setVisibility(courseItem.isLivePlaying() ? VISIBLE : GONE);
        if (courseItem.getCourseType() == 1) {
            progressView.setText(getContext().getString(R.string.common_course_has_update, courseItem.getPeriodHas(), courseItem.getPeriodNum()));
            progressView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
        // The sales count is a string parsed with Integer.parseInt, so a null, empty or
        // non-numeric value throws NumberFormatException here. Advance-sale courses use their own
        // format, and the other format also receives the advance flag.
        if (courseItem.isAdance()) {
            salesView.setText(getContext().getString(R.string.common_course_adance_sales, Integer.parseInt(courseItem.getSalesNum())));
        } else {
            salesView.setText(getContext().getString(R.string.common_course_sales, courseItem.getIsHasAdvance(), Integer.parseInt(courseItem.getSalesNum())));
        }
        // A price of zero or below counts as free. Each branch sets the visibility of both the
        // free view and the price views.
        if (courseItem.getPrice() <= 0) {
            priceView.setVisibility(GONE);
            priceLayout.setVisibility(GONE);
            freePriceView.setVisibility(VISIBLE);
        } else {
            freePriceView.setVisibility(GONE);
            priceView.setVisibility(VISIBLE);
            priceLayout.setVisibility(VISIBLE);
            // The price is shown only when above zero, formatted by PriceUtil.getCommonPrice into
            // the price string.
            priceView.setText(getContext().getString(R.string.common_price_format, PriceUtil.getCommonPrice(courseItem.getPrice())));
        }

        IconSpanUtil.setIconText(getContext(), courseItem.getTitle(),
                courseItem.getIsHasSpell(),
                courseItem.getIsHasCoupon(),
                courseItem.getIsHasAdvance(),
                titleView
        );

        teacherLayout.setTeachers(courseItem.getTeacher());
        // The listener is built around this view.
        teacherLayout.setOnTeacherClickListener(new TeacherClickListener(CourseView.this));
    }

    public CourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.common_item_course, this);

        coverView = findViewById(R.id.common_imageview);
        titleView = findViewById(R.id.common_tv_title);
        timeView = findViewById(R.id.common_tv_time);
        progressView = findViewById(R.id.common_tv_progress);
        liveIcon = findViewById(R.id.live_icon);
        liveText = findViewById(R.id.live_txt);
        teacherLayout = findViewById(R.id.ll_course_teacher);

        salesView = findViewById(R.id.common_tv_sales);
        priceView = findViewById(R.id.common_tv_price);
        freePriceView = findViewById(R.id.common_tv_price_free);
        originPriceView = findViewById(R.id.common_tv_origin_price);
        priceSymbolView = findViewById(R.id.tv_price_symbol);
        priceLayout = findViewById(R.id.common_tv_price_layout);
    }
}
