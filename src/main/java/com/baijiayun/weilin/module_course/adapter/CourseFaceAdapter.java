/*
 * Fills course cards for CourseFaceBean items in a RecyclerView. Each card loads a cover image and
 * an avatar through GlideManager, and builds the title with IconSpanUtil from the spell and coupon
 * flags. It then sets the teacher, a description made of the play-date range and sales count, the
 * address, and a price area that switches between a free label and a formatted amount. The
 * ViewHolder looks up its nine views once when it is created, so binding only sets content.
 */
package com.baijiayun.weilin.module_course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_course.R;
import com.baijiayun.weilin.module_course.bean.CourseFaceBean;

import www.baijiayun.module_common.helper.DateFormatter;
import www.baijiayun.module_common.helper2.IconSpanUtil;

public class CourseFaceAdapter extends CommonRecyclerAdapter<CourseFaceBean, CourseFaceAdapter.ViewHolder> {

    public CourseFaceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CourseFaceBean bean, int position) {
        // GlideManager loads the cover and avatar URLs into the holder's two image views.
        GlideManager.getInstance().setCommonPhoto(holder.faceImg, mContext, bean.getCourse_cover());
        GlideManager.getInstance().setCommonPhoto(holder.faceHeadImg, mContext, bean.getAvatar());
        // IconSpanUtil puts text built from the title and the spell and coupon flags into
        // faceTitleTxt.
        IconSpanUtil.setIconText(mContext, bean.getTitle(), bean.getIs_has_spell(), bean.getIs_has_coupon(), holder.faceTitleTxt);
        holder.faceTeacherTxt.setText(bean.getTeacher());

        holder.faceDescTxt.setText(mContext.getString(R.string.common_face_play));
        // The common_face_desc string receives two values: the formatted range from start to end
        // play date, and the sales count as text.
        holder.faceDescTxt.setText(mContext.getString(R.string.common_face_desc, DateFormatter.formatTimestampRange(bean.getStart_play_date(), String.valueOf(bean.getEnd_play_date())), String.valueOf(bean.getSales_num())));
        //位置
        holder.faceAddressTxt.setText(bean.getAddress());
        //价格
        if (bean.getPrice() == 0) {
            // Only an exact price of 0 shows the free label alone. Any other value hides that
            // label and shows the symbol and the amount.
            holder.facePriceFreeTxt.setVisibility(View.VISIBLE);
            holder.facePriceSymbolTxt.setVisibility(View.GONE);
            holder.facePriceTxt.setVisibility(View.GONE);
        } else {
            holder.facePriceFreeTxt.setVisibility(View.GONE);
            holder.facePriceSymbolTxt.setVisibility(View.VISIBLE);
            holder.facePriceTxt.setVisibility(View.VISIBLE);
            // When is_has_spell is 1 the amount shown is the spell price; any other flag value
            // shows getPrice. Either one is formatted by PriceUtil.getCommonPrice.
            if (bean.getIs_has_spell() == 1) {
                holder.facePriceTxt.setText(PriceUtil.getCommonPrice(bean.getSpell_price()));
            } else {
                holder.facePriceTxt.setText(PriceUtil.getCommonPrice(bean.getPrice()));
            }
        }


    }


    @Override
    protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.course_recycler_item_face, null));
    }


    /**
     * Finds all views by id once per holder, so rebinding a recycled row does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            faceImg = itemView.findViewById(R.id.face_img);
            faceHeadImg = itemView.findViewById(R.id.face_head_img);
            faceTitleTxt = itemView.findViewById(R.id.face_title_txt);
            faceTeacherTxt = itemView.findViewById(R.id.face_teacher_txt);
            faceAddressTxt = itemView.findViewById(R.id.face_address_txt);
            faceDescTxt = itemView.findViewById(R.id.face_desc_txt);
            facePriceSymbolTxt = itemView.findViewById(R.id.face_price_symbol_txt);
            facePriceTxt = itemView.findViewById(R.id.face_price_txt);
            facePriceFreeTxt = itemView.findViewById(R.id.face_price_free_txt);
        }

        ImageView faceImg;
        ImageView faceHeadImg;
        TextView faceTitleTxt;
        TextView faceTeacherTxt;
        TextView faceDescTxt;
        TextView faceAddressTxt;
        TextView facePriceSymbolTxt;
        TextView facePriceTxt;
        TextView facePriceFreeTxt;
    }

}
