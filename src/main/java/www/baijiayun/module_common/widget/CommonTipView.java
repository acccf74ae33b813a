/*
 * Builds a title row with a "more" area from common_tip_layout. The constructor first reads the
 * title and the visibility of the more area from XML attributes. It then inflates the layout and
 * looks up the views before applying those values, so setters called after construction find
 * titleView and moreLayout set.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.basic.utils.StringUtils;

import www.baijiayun.module_common.R;

public class CommonTipView extends LinearLayout {
    private String tipTitle;
    private int moreVisibility;

    private TextView titleView;
    private LinearLayout moreLayout;

    public CommonTipView(Context context) {
        this(context, null);
    }

    public void setMoreHidden(boolean hidden) {
        moreLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setMoreClickListener(OnClickListener listener) {
        moreLayout.setOnClickListener(listener);
    }

    /**
     * Null or empty titles are ignored and the current text stays. The title read from XML in the
     * constructor is applied through this method.
     */
    public void setTipTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            this.tipTitle = title;
            titleView.setText(tipTitle);
        }
    }

    public CommonTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The visibility attribute is passed straight to setVisibility, so its values must be the
        // View visibility constants, and it defaults to VISIBLE when absent. Recycling in finally
        // releases the typed array even if a read throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Common_CommonTipView, 0, 0);
        try {
            tipTitle = array.getString(R.styleable.Common_CommonTipView_common_tip_title);
            moreVisibility = array.getInt(R.styleable.Common_CommonTipView_common_tip_visible, VISIBLE);
        } finally {
            array.recycle();
        }

        // Inflation must come before the findViewById calls, which would otherwise return null.
        inflate(context, R.layout.common_tip_layout, this);

        titleView = findViewById(R.id.txt_tip);
        moreLayout = findViewById(R.id.ll_more);
        setTipTitle(tipTitle);
        moreLayout.setVisibility(moreVisibility);
    }
}
