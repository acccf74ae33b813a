/*
 * Shows one open group as a row with a user's nickname and avatar, a description built from the
 * residue count, and a countdown. bind stores the GroupItemBean that both updateCountdown and the
 * join button's JoinClickListener read, so neither does anything before a non-null bind. The owner
 * drives the countdown by calling updateCountdown repeatedly with the current time in
 * milliseconds.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.glide.GlideManager;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupItemBean;

public class GroupItemView extends RelativeLayout {

    private TextView groupBuyView;
    private TextView nameView;
    private TextView descView;
    private TextView timeView;
    private ImageView headView;
    /**
     * Set only by a non-null bind; a null bind leaves the previous item, and the visibility, as
     * they were.
     */
    GroupItemBean item;

    public GroupItemView(Context context) {
        this(context, null);
    }

    public void setOnJoinGroupListener(OnJoinGroupListener joinListener) {
        this.joinListener = joinListener;
    }

    OnJoinGroupListener joinListener;

    public GroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_layout_group_buy_item, this);

        groupBuyView = findViewById(R.id.tv_group_buy);
        nameView = findViewById(R.id.tv_name);
        descView = findViewById(R.id.tv_desc);
        timeView = findViewById(R.id.tv_time);
        headView = findViewById(R.id.iv_head);

        groupBuyView.setOnClickListener(new JoinClickListener(this));
    }

    public void bind(GroupItemBean groupItemBean) {
        if (groupItemBean == null) {
            return;
        }
        item = groupItemBean;
        // The row is made visible on each bind because the parent panel hides unused rows with
        // GONE.
        setVisibility(VISIBLE);
        nameView.setText(groupItemBean.getUser_nickname());
        GlideManager.getInstance().setCommonPhoto(headView, getContext(), groupItemBean.getAvatar());
        String desc = getContext().getString(R.string.common_group_buy_item_desc, groupItemBean.getResidue_num());
        SpannableStringBuilder span = new SpannableStringBuilder(desc);
        // Colors the characters at indices 4 and 5 of the formatted description. The range is
        // fixed, so it only matches the intended text while the string resource keeps that layout.
        // A formatted string shorter than 6 characters would make setSpan throw.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color_pink_bg)), 4, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        descView.setText(span);
    }

    public void updateCountdown(long now) {
        if (item == null) {
            return;
        }
        // end_time is in seconds and now is in milliseconds, so now is divided first, and a
        // deadline in the past clamps to zero. Example: 3725 seconds left gives 1 hour, 2 minutes
        // and 5 seconds.
        long seconds = item.getEnd_time() - now / 1000;
        if (seconds < 0) {
            seconds = 0;
        }
        int second = (int) (seconds % 60);
        int minute = (int) (seconds / 60 % 60);
        // Hours are not wrapped at 24, so a two-day wait shows 48 or more hours.
        int hour = (int) (seconds / 3600);
        timeView.setText(getContext().getString(R.string.common_group_buy_time, hour, minute, second));
    }

    public interface OnJoinGroupListener {
        void onJoin(int groupId);
    }
}
