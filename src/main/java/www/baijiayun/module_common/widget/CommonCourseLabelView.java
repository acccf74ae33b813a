/*
 * Layout-only item that inflates the same common_item_course layout as CommonCourseView into
 * itself and binds no data or views.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import www.baijiayun.module_common.R;

public class CommonCourseLabelView extends LinearLayout {
    public CommonCourseLabelView(Context context) {
        this(context,null);
    }

    public CommonCourseLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommonCourseLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.common_item_course,this);
    }
}
