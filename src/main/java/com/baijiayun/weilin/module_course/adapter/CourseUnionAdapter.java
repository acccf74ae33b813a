/*
 * Drives a RecyclerView whose rows come in five layouts, chosen by each item's own getViewType.
 * onCreateDefaultViewHolder inflates the layout and holder for that type, and onBindViewHolder
 * casts the holder back by the same type and fills it. Type one is a header with a purchase-tips
 * link, types two to four are text rows, and type five is a course row with a bought marker, price
 * and checkbox. Taps on the tips link and on a checkbox are passed on to the two listener
 * interfaces, which callers set through the setters.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseUnionItemBean;

import java.util.ArrayList;
import java.util.List;

public class CourseUnionAdapter extends CommonRecyclerAdapter<CourseUnionItemBean,
        RecyclerView.ViewHolder> {
    /**
     * Each item's getViewType must return one of these five values; any other value matches no
     * case in onCreateDefaultViewHolder, which then returns null.
     */
    public static final int VIEW_TYPE_ONE = 1;
    public static final int VIEW_TYPE_TWO = 2;
    public static final int VIEW_TYPE_THREE = 3;
    public static final int VIEW_TYPE_FOUR = 4;
    public static final int VIEW_TYPE_FIVE = 5;
    /**
     * Both listeners are called without a null check when a tips layout or a checkbox is tapped,
     * so they must be set before such rows can be clicked.
     */
    public TipsOnclickListener tipsOnclickListener;
    public CheckedOnclickListener checkedOnclickListener;
    private boolean firstTime = false;
    private List<Integer> checkBoxTagList = new ArrayList<>();


    public CourseUnionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout depends on the item itself, not on its position, and onBindViewHolder
        // switches on this same value to pick the holder cast.
        return getItem(position).getViewType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int
            viewType) {
        switch (viewType) {
            case VIEW_TYPE_ONE: {
                // Passing the parent with false sizes the row from the RecyclerView's layout
                // params without adding it, since RecyclerView attaches rows itself.
                View view = mInflater.inflate(R.layout.course_union_item_type_one, parent, false);
                return new CourseUnionTypeOneHolder(view);
            }
            case VIEW_TYPE_TWO: {
                View view = mInflater.inflate(R.layout.course_union_item_type_two, parent, false);
                return new CourseUnionTypeTwoHolder(view);
            }

            case VIEW_TYPE_THREE: {
                View view = mInflater.inflate(R.layout.course_union_item_type_three, parent,
                        false);
                return new CourseUnionTypeThreeHolder(view);
            }
            case VIEW_TYPE_FOUR: {
                View view = mInflater.inflate(R.layout.course_union_item_type_four, parent,
                        false);
                return new CourseUnionTypeFourHolder(view);
            }
            case VIEW_TYPE_FIVE: {
                View view = mInflater.inflate(R.layout.course_union_item_type_five, parent,
                        false);
                return new CourseUnionTypeFiveHolder(view);
            }
            default:
                break;
        }
        return null;
    }

    public void setCheckOnclickListener(CheckedOnclickListener checkedOnclickListener) {
        this.checkedOnclickListener = checkedOnclickListener;
    }

    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    public void setTipOnclickListener(TipsOnclickListener tipsOnclickListener) {
        this.tipsOnclickListener = tipsOnclickListener;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final CourseUnionItemBean
            unionItemBean, final int position) {
        // Each case casts to the holder class built for the same view type in
        // onCreateDefaultViewHolder, so the two switches must stay in step.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_ONE:
                ((CourseUnionTypeOneHolder) holder).titleTv.setText(unionItemBean.getTitle());
                ((CourseUnionTypeOneHolder) holder).tipsTv.setText("购买须知");
                ((CourseUnionTypeOneHolder) holder).tipsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsOnclickListener.tipOnclick();
                    }
                });
                ((CourseUnionTypeOneHolder) holder).tipsLayout.setVisibility(unionItemBean.isShowEndLayout() ? View.VISIBLE : View.GONE);
                break;
            case VIEW_TYPE_TWO:
                ((CourseUnionTypeTwoHolder) holder).titleTv.setText(unionItemBean.getTitle());
                break;
            case VIEW_TYPE_THREE:
                ((CourseUnionTypeThreeHolder) holder).currentTv.setText(unionItemBean.getTitle());
                break;
            case VIEW_TYPE_FOUR:
                ((CourseUnionTypeFourHolder) holder).unionTv.setText(Html.fromHtml(unionItemBean.getTitle()));
                break;
            case VIEW_TYPE_FIVE:
                ((CourseUnionTypeFiveHolder) holder).buyIv.setVisibility(unionItemBean.getIs_buy() == 1 ? View.VISIBLE : View.GONE);
                ((CourseUnionTypeFiveHolder) holder).checkboxIv.setVisibility(unionItemBean.getIs_buy() == 0 ? View.VISIBLE : View.INVISIBLE);
                ((CourseUnionTypeFiveHolder) holder).courseTitleTv.setText(unionItemBean.getTitle());
                ((CourseUnionTypeFiveHolder) holder).coursePriceTv.setText(mContext.getString(R.string.common_price_format,PriceUtil.getCommonPrice(unionItemBean.getPrice())));
                // In sort mode the icon is first set from isChecked and then overridden by
                // checkState: 0 or 2 give unchecked, 1 gives checked, and any other state keeps
                // the isChecked icon. For example, isChecked true with checkState 0 ends
                // unchecked.
                if (unionItemBean.isSort()) {
                    ((CourseUnionTypeFiveHolder) holder).checkboxIv.setImageResource(unionItemBean.isChecked() ? R.drawable.course_union_check_icon : R.drawable.course_union_uncheck_icon);
                    if (unionItemBean.getCheckState() == 2 || unionItemBean.getCheckState() == 0) {
                        ((CourseUnionTypeFiveHolder) holder).checkboxIv.setImageResource(R.drawable.course_union_uncheck_icon);
                    }

                    if (unionItemBean.getCheckState() == 1) {
                        ((CourseUnionTypeFiveHolder) holder).checkboxIv.setImageResource(R.drawable.course_union_check_icon);

                    }
                    // State 2 greys the title, price and price symbol; every other state resets
                    // them to the title colour, which matters because holders are reused.
                    if (unionItemBean.getCheckState() == 2) {
                        ((CourseUnionTypeFiveHolder) holder).courseTitleTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_subcontent));
                        ((CourseUnionTypeFiveHolder) holder).coursePriceTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_subcontent));
                        ((CourseUnionTypeFiveHolder) holder).coursePriceSymbolTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_subcontent));
                    } else {
                        ((CourseUnionTypeFiveHolder) holder).courseTitleTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_title));
                        ((CourseUnionTypeFiveHolder) holder).coursePriceTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_title));
                        ((CourseUnionTypeFiveHolder) holder).coursePriceSymbolTv.setTextColor(mContext.getResources().getColor(R.color.main_text_color_title));
                    }
                } else {
                    ((CourseUnionTypeFiveHolder) holder).checkboxIv.setImageResource(unionItemBean.getCheckState() == 1 ? R.drawable.course_union_check_rectangle_icon : R.drawable.course_union_uncheck_rectangle_icon);
                }

                // A bought parent course overrides the steps above: the bought marker is hidden,
                // and the checkbox is disabled and shows a right arrow.
                if (unionItemBean.isParentCourseIsBuy()) {
                    ((CourseUnionTypeFiveHolder) holder).buyIv.setVisibility(View.GONE);
                    ((CourseUnionTypeFiveHolder) holder).checkboxIv.setEnabled(false);
                    ((CourseUnionTypeFiveHolder) holder).checkboxIv.setImageResource(R.drawable.common_arrow_right);
                }

                ((CourseUnionTypeFiveHolder) holder).checkboxIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkedOnclickListener.onItemClick(unionItemBean, position);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Receives the tapped type-five item and the position it was bound at.
     */
    public interface CheckedOnclickListener {
        void onItemClick(CourseUnionItemBean item, int position);
    }

    /**
     * Called with no arguments when a type-one row's tips layout is tapped.
     */
    public interface TipsOnclickListener {
        void tipOnclick();
    }

    /**
     * Views for the type-one header row, where tipsLayout is the view that takes the tips click.
     */
    public static class CourseUnionTypeOneHolder extends RecyclerView.ViewHolder {
        private TextView tipsTv;
        private TextView titleTv;
        private ImageView tipIv;
        private LinearLayout tipsLayout;

        public CourseUnionTypeOneHolder(View itemView) {
            super(itemView);
            tipIv = itemView.findViewById(R.id.tips_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            tipsTv = itemView.findViewById(R.id.tips_tv);
            tipsLayout = itemView.findViewById(R.id.tips_layout);
        }
    }

    public static class CourseUnionTypeTwoHolder extends RecyclerView.ViewHolder {
        private TextView titleTv;

        public CourseUnionTypeTwoHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.sub_title_tv);
        }
    }

    public static class CourseUnionTypeThreeHolder extends RecyclerView.ViewHolder {
        private TextView currentTv;


        public CourseUnionTypeThreeHolder(View itemView) {
            super(itemView);
            currentTv = itemView.findViewById(R.id.current_tv);
        }
    }

    public static class CourseUnionTypeFourHolder extends RecyclerView.ViewHolder {
        private TextView unionTv;

        public CourseUnionTypeFourHolder(View itemView) {
            super(itemView);
            unionTv = itemView.findViewById(R.id.union_content_tv);
        }
    }

    /**
     * Views for the course row, where the price symbol is only recoloured by onBindViewHolder and
     * is never given text.
     */
    public static class CourseUnionTypeFiveHolder extends RecyclerView.ViewHolder {
        private ImageView buyIv;
        private ImageView checkboxIv;
        private TextView courseTitleTv;
        private TextView coursePriceTv;
        private TextView coursePriceSymbolTv;

        public CourseUnionTypeFiveHolder(View itemView) {
            super(itemView);
            buyIv = itemView.findViewById(R.id.buy_iv);
            courseTitleTv = itemView.findViewById(R.id.course_title_tv);
            coursePriceTv = itemView.findViewById(R.id.course_price_tv);
            coursePriceSymbolTv = itemView.findViewById(R.id.price_symbol);
            checkboxIv = itemView.findViewById(R.id.checkbox);
        }
    }
}
