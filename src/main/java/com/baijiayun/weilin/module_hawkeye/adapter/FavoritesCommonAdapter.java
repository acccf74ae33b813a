/*
 * Renders CommonShopItem rows in a RecyclerView where every row uses the same view type, the one
 * stored by setType. getItemViewType reports mType for each position, so onCreateDefaultViewHolder
 * builds one kind of holder for the whole list and onBindViewHolder casts it back by the same
 * value. Type 6 produces course rows backed by CommonCourseView, and types 2 and 3 produce book
 * rows. setType should therefore run before the list is shown, because holders created under one
 * type are cast by whatever mType holds at bind time.
 */
package com.baijiayun.weilin.module_hawkeye.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_favorites.R;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.bean.CommonShopItem;
import www.baijiayun.module_common.widget.CommonBookView;
import www.baijiayun.module_common.widget.CommonCourseView;

public class FavoritesCommonAdapter extends CommonRecyclerAdapter<CommonShopItem, FavoritesCommonAdapter.ViewHolder> {

  /**
   * The single view type for every row; the default 0 matches no case in
   * onCreateDefaultViewHolder.
   */
  private int mType;

  @Override
  public int getItemViewType(int position) {
    return mType;
  }

  public void setType(int type) {
    mType = type;
  }

  public FavoritesCommonAdapter(Context context) {
    super(context);
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, CommonShopItem data, int position) {

    // The cast relies on the holder having been created while mType was also 6, which gives a
    // CourseViewHolder; every other type is bound by casting the item view to CommonBookView.
    if (mType == 6) {
      showCourseView(data, (CourseViewHolder) holder);
    } else {
      CommonBookView itemView;
      itemView = (CommonBookView) holder.itemView;
      itemView.setBookBean(data);
    }

  }

  private void showCourseView(CommonShopItem data,CourseViewHolder holder){
    CommonCourseView view = (CommonCourseView) holder.itemView;
    view.setCourseBean(data);
  }


  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    // viewType always equals mType here because getItemViewType returns nothing else; an
    // unrecognised value is logged and null is returned instead of a holder.
    switch (viewType) {
      case 2:
        return new BooksViewHolder(mInflater.inflate(R.layout.favorites_recycler_item_book_item, null));
      case 3:// Books
        // The book view is built in code rather than inflated, so its item view is the
        // CommonBookView itself, which the bind step casts to.
        return new BooksViewHolder(new CommonBookView(mContext));
      case 6://Course
        return new CourseViewHolder(new CommonCourseView(mContext));
      default:
        Logger.log("you will never see this log , is you see this ,then there is a new type favorite I don't know");
        return null;
    }
  }


  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Looks each child view up once at creation; findViewById leaves a field null when the item view
   * has no child with that id.
   */
  public static class BooksViewHolder extends ViewHolder {
    ImageView bookIv;
    TextView nameTv;
    TextView pressTv;
    TextView freePrice;
    TextView priceTv;

    public BooksViewHolder(View itemView) {
      super(itemView);
      bookIv = itemView.findViewById(R.id.common_imageview);
      nameTv = itemView.findViewById(R.id.common_tv_title);
      pressTv = itemView.findViewById(R.id.common_tv_publish);
      freePrice = itemView.findViewById(R.id.common_tv_price_free);
      priceTv = itemView.findViewById(R.id.common_tv_price);
    }
  }

  public static class CourseViewHolder extends ViewHolder{
    public CourseViewHolder(View itemView) {
      super(itemView);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so a course row spans the list width and
      // sizes to its content; the view is built in code and would otherwise have no layout params.
      itemView.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
    }
  }
}
