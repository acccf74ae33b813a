/*
 * Shows a group-buy panel: a headline with the total user count, an overall countdown, and up to
 * two GroupItemView rows for the first two groups in the bean. bind stores the bean, fills the
 * rows and draws the countdown once. After that, the owner refreshes the countdown by calling
 * updateCountdown with the current time in milliseconds, and this call is forwarded to the visible
 * rows. Clicks go outward through helper listeners. The description row goes through
 * GroupBuyClickListener to OnGroupBuyClickListener. A row's join button goes through
 * SpellJoinListener, which adds this bean's spell id, to OnSpellJoinListener.
 */
package www.baijiayun.module_common.sales.groupbuy.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupBuyBean;
import www.baijiayun.module_common.sales.groupbuy.bean.GroupItemBean;
import www.baijiayun.module_common.widget.PaddedTagSpan;

public class GroupLayoutView extends LinearLayout {
    private TextView descView;
    private TextView remainTimeView;
    private GroupItemView firstItemView;
    private GroupItemView secondItemView;
    private LinearLayout descLayout;
    private View divider;
    /**
     * Read by GroupBuyClickListener and SpellJoinListener. Only a non-null bind replaces it; a
     * null bind hides the panel but keeps the previous bean.
     */
    GroupBuyBean groupBuy;
    OnSpellJoinListener joinListener;
    OnGroupBuyClickListener groupBuyClickListener;

    /**
     * Both rows share one adapter, so a group id from either row is reported with the same spell
     * id.
     */
    private GroupItemView.OnJoinGroupListener itemJoinListener = new SpellJoinListener(this);

    public GroupLayoutView(Context context) {
        this(context, null);
    }

    public void setOnGroupBuyClickListener(OnGroupBuyClickListener listener) {
        this.groupBuyClickListener = listener;
    }

    public void setOnJoinGroupListener(OnSpellJoinListener joinListener) {
        this.joinListener = joinListener;
    }


    public GroupLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.common_layout_group_buy_layout, this);
        descView = findViewById(R.id.tv_desc);
        remainTimeView = findViewById(R.id.tv_remain_time);
        firstItemView = findViewById(R.id.group_item_view1);
        secondItemView = findViewById(R.id.group_item_view2);
        descLayout = findViewById(R.id.ll_desc);
        divider = findViewById(R.id.divider);

        descLayout.setOnClickListener(new GroupBuyClickListener(this));
    }

    public void bind(GroupBuyBean groupBuy) {
        if (groupBuy == null) {
            // A null bean hides the whole panel; the stored bean and the countdown text are left
            // unchanged.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.groupBuy = groupBuy;
        // An end_time of 0 marks a panel without a deadline: it gets the count-only headline here
        // and an empty countdown in updateCountdown.
        if (groupBuy.getEnd_time() == 0) {
            descView.setText(getContext().getString(R.string.common_group_buy_count_desc, groupBuy.getTotal_user_num()));
        } else {
            descView.setText(getContext().getString(R.string.common_group_buy_desc, groupBuy.getTotal_user_num()));
        }
        List<GroupItemBean> groupList = groupBuy.getGroupList();
        if (groupList == null || groupList.size() == 0) {
            firstItemView.setVisibility(GONE);
            divider.setVisibility(GONE);
            secondItemView.setVisibility(GONE);
        } else {
            firstItemView.bind(groupList.get(0));
            // With one group, the second row and the divider are hidden. GroupItemView.bind makes
            // a row visible again when a later bean has data for it.
            if (groupList.size() == 1) {
                divider.setVisibility(GONE);
                secondItemView.setVisibility(GONE);
            } else {
                secondItemView.bind(groupList.get(1));
            }
        }
        firstItemView.setOnJoinGroupListener(itemJoinListener);
        secondItemView.setOnJoinGroupListener(itemJoinListener);

        // Draws the countdown right away so the panel shows the current time before the owner's
        // next tick.
        updateCountdown(System.currentTimeMillis());
    }


    public void updateCountdown(long now) {
        if (groupBuy == null) {
            return;
        }
        if (groupBuy.getEnd_time() != 0) {
            // Example: 90061 seconds left gives 1 day, 1 hour, 1 minute and 1 second. Hours wrap
            // at 24 here because days are split out, unlike in GroupItemView.
            long seconds = groupBuy.getEnd_time() - now / 1000;
            if (seconds < 0) {
                seconds = 0;
            }
            int remainingSeconds = (int) (seconds % 60);
            int remainingMinutes = (int) ((seconds / 60) % 60);
            int remainingHours = (int) ((seconds / 3600) % 24);
            int remainingDays = (int) (seconds / (24 * 3600));

            String text = getContext().getString(R.string.common_group_buy_remain_time, remainingDays, remainingHours, remainingMinutes, remainingSeconds);
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            PaddedTagSpan tagSpan = new PaddedTagSpan(Color.BLACK, Color.WHITE, 3);
            tagSpan.setLeftMarginDp(3);
            tagSpan.setRightMarginDp(3);
            tagSpan.setLeftPaddingDp(3);
            tagSpan.setRightPaddingDp(3);
            // These ranges assume the formatted text puts four two-character fields at offsets 0,
            // 3, 6 and 9. A reworded resource would move the fields out from under the tags.
            span.setSpan(tagSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Each range gets its own clone, because setting the same span object again on a
            // Spannable moves it instead of adding a second copy.
            span.setSpan(tagSpan.clone(), 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(tagSpan.clone(), 6, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(tagSpan.clone(), 9, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            remainTimeView.setText(span);
        } else {
            remainTimeView.setText("");
        }
        // Only visible rows tick. A row hidden by bind may still hold an old item.
        if (firstItemView.getVisibility() == VISIBLE) {
            firstItemView.updateCountdown(now);
        }
        if (secondItemView.getVisibility() == VISIBLE) {
            secondItemView.updateCountdown(now);
        }

    }


    public interface OnSpellJoinListener {
        void onJoin(int spellId, int groupId);
    }

    public interface OnGroupBuyClickListener {
        void onGroupBuyClick(GroupBuyBean groupBuyBean);
    }
}
