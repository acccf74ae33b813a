/*
 * Shows a list of CourseInfoBean rows, all using a single inflated layout. The ViewHolder looks up
 * the nine child views once, and onBindViewHolder fills them on every bind. Cover and teacher
 * avatar load through GlideManager, and the title, teacher name and address are copied as they
 * are. The price area switches between a free label and a currency symbol with an amount. A
 * description line combines the formatted start date with the sale count.
 */
package com.baijiayun.weilin.module_hawkeye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.basic.utils.PriceUtil;
import com.baijiayun.basic.utils.TimeUtils;
import com.baijiayun.glide.GlideManager;
import com.baijiayun.weilin.module_favorites.R;
import com.baijiayun.weilin.module_hawkeye.bean.CourseInfoBean;

public class FavoritesLectureAdapter extends CommonRecyclerAdapter<CourseInfoBean,FavoritesLectureAdapter.ViewHolder>{

  public FavoritesLectureAdapter(Context context) {
    super(context);
  }

  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    // Only one row type exists, so viewType is ignored; the layout is inflated without a parent,
    // so no parent layout params are applied.
    return new ViewHolder(mInflater.inflate(R.layout.favorites_item_list_lecture,null));
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, CourseInfoBean data, int position) {


    GlideManager.getInstance().setCommonPhoto(holder.faceImg,mContext,data.getCourse_cover());
    GlideManager.getInstance().setCommonPhoto(holder.faceHeadImg,mContext,data.getAvatar());
    holder.faceTitleTxt.setText(data.getTitle());
    holder.faceTeacherTxt.setText(data.getTeacher_name());
    // Both branches set all three price views because holders are recycled. For example, a row
    // bound with price 0 hides the symbol and amount, and if that holder is reused for price 1990
    // the else branch must show them again and fill the amount from PriceUtil.getCommonPrice.
    if(data.getPrice() == 0){
      holder.facePriceFreeTxt.setVisibility(View.VISIBLE);
      holder.facePriceSymbolTxt.setVisibility(View.GONE);
      holder.facePriceTxt.setVisibility(View.GONE);
    } else {
      holder.facePriceFreeTxt.setVisibility(View.GONE);
      holder.facePriceSymbolTxt.setVisibility(View.VISIBLE);
      holder.facePriceTxt.setVisibility(View.VISIBLE);
      holder.facePriceTxt.setText(PriceUtil.getCommonPrice(data.getPrice()));
    }
    // Fills the common_face_desc string resource with two arguments: start_play_date formatted by
    // TimeUtils.getChinaDateTime, and sale_nums converted to text with String.valueOf.
    holder.faceDescTxt.setText(mContext.getString(R.string.common_face_desc, TimeUtils.getChinaDateTime(data.getStart_play_date()),String.valueOf(data.getSale_nums())));
    holder.faceAddressTxt.setText(data.getAddress());


  }

  /**
   * Caches the views of one row so binding does no lookups; each field stays null if the inflated
   * layout lacks its id.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder{
    ImageView faceImg;
    ImageView faceHeadImg;
    TextView faceTitleTxt;
    TextView faceTeacherTxt;
    TextView faceAddressTxt;
    TextView faceDescTxt;
    TextView facePriceSymbolTxt;
    TextView facePriceTxt;
    TextView facePriceFreeTxt;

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
  }
}
