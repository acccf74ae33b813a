/*
 * Renders a delivery tracking timeline. The first row is styled as the newest entry, with a
 * larger, darker date and no top line, and the last row has no bottom line. An entry with a status
 * shows that status plus HTML content, where text inside tel tags is coloured and collected into
 * the item's tels list. An entry without a status shows its content as plain text. The time string
 * is split into a month-day part and an hour-minute part. The content views forward clicks to the
 * shared listener, with the holder as their tag.
 */
package com.baijiayun.weilin.module_order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.basic.adapter.recyclerview.CommonRecyclerAdapter;
import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.DeliveryItem;
import com.baijiayun.weilin.module_order.helper.OrderStatusHelper;

import java.util.ArrayList;

import org.xml.sax.XMLReader;

public class ExpressInfoAdapter extends CommonRecyclerAdapter<DeliveryItem, ExpressInfoAdapter.ViewHolder> {

  public ExpressInfoAdapter(Context context) {
    super(context);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private View lineTop, lineBottom;
    private TextView expressDateTv, expressTimeTv, expressStateTv, expressContentTv, expressSingleContentTv;
    private ImageView expressIconIv;

    public ViewHolder(View itemView) {
      super(itemView);
      // The row is inflated without a parent, so width and height are set here to fill the list
      // width and wrap the content height.
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
      lineTop = itemView.findViewById(R.id.line_top);
      expressDateTv = itemView.findViewById(R.id.tv_express_date);
      expressTimeTv = itemView.findViewById(R.id.tv_express_time);
      expressIconIv = itemView.findViewById(R.id.iv_express_icon);
      expressStateTv = itemView.findViewById(R.id.tv_express_state);
      expressContentTv = itemView.findViewById(R.id.tv_express_content);
      expressSingleContentTv = itemView.findViewById(R.id.tv_express_single_content);
      lineBottom = itemView.findViewById(R.id.line_bottom);
      expressContentTv.setTag(this);
      expressSingleContentTv.setTag(this);
    }
  }

  @Override
  protected void onBindViewHolder(final ViewHolder holder, final DeliveryItem item, int position) {
    holder.expressIconIv.setImageResource(OrderStatusHelper.getShipIcon(item.getStatus()));
    // Row 0 gets title colours and a 15sp date. Other rows reset to content colours and a 12sp
    // date, because recycled views keep their earlier styling.
    if (position == 0) {
      holder.expressDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_title));
      holder.expressStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_title));
      holder.expressContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_title));
      holder.expressDateTv.setTextSize(15);
      holder.expressTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_subtitle));
      holder.lineTop.setVisibility(View.INVISIBLE);
      holder.lineBottom.setVisibility(View.VISIBLE);
    } else {
      holder.lineTop.setVisibility(View.VISIBLE);
      // Hiding the bottom line on the last row ends the timeline there.
      if (position == getItemCount() - 1) {
        holder.lineBottom.setVisibility(View.INVISIBLE);
      } else {
        holder.lineBottom.setVisibility(View.VISIBLE);
      }
      holder.expressDateTv.setTextSize(12);
      holder.expressDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_content));
      holder.expressTimeTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_content));
      holder.expressStateTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_content));
      holder.expressContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_text_color_content));

    }
    // A null or empty status switches to the single plain-text view.
    if (TextUtils.isEmpty(item.getStatus())) {
      holder.expressStateTv.setVisibility(View.INVISIBLE);
      holder.expressContentTv.setVisibility(View.GONE);
      holder.expressSingleContentTv.setVisibility(View.VISIBLE);
      holder.expressSingleContentTv.setText(item.getContext());
      holder.expressSingleContentTv.setOnClickListener(onClickListener);
    } else {
      holder.expressStateTv.setVisibility(View.VISIBLE);
      holder.expressContentTv.setVisibility(View.VISIBLE);
      holder.expressSingleContentTv.setVisibility(View.GONE);
      holder.expressStateTv.setText(item.getStatus());
      holder.expressContentTv.setOnClickListener(onClickListener);
      // A new handler is created on each bind because it captures the current item in order to
      // record its phone numbers.
      Html.TagHandler taghandler = new Html.TagHandler() {
        // Returns the last span of the given type in the text, or null when there is none.
        private <T> T getLast(Spanned text, Class<T> kind) {
          T[] objs = text.getSpans(0, text.length(), kind);
          if (objs.length == 0) {
            return null;
          }
          return objs[objs.length - 1];
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
          if ("tel".equalsIgnoreCase(tag)) {
            // The opening tag stores the current end offset in the span and marks that point. The
            // closing tag then reads back the text appended since that point.
            if (opening) {
              PhoneSpan phoneSpan = new PhoneSpan();
              phoneSpan.start = output.length();
              if (item.getTels() == null) {
                item.setTels(new ArrayList<String>());
              }
              output.setSpan(phoneSpan, phoneSpan.start, phoneSpan.start, Spanned.SPAN_MARK_MARK);
            } else {
              PhoneSpan phoneSpan = getLast(output, PhoneSpan.class);
              if (phoneSpan != null) {
                phoneSpan.end = output.length();
                String content = output.subSequence(phoneSpan.start, phoneSpan.end).toString();
                // Re-binding the same item parses the content again, so the contains check stops a
                // number such as the text of one tel element from being added twice. Text that
                // contains "tel" is skipped.
                if (!item.getTels().contains(content) && !content.contains("tel")) {
                  item.getTels().add(content);
                }
                output.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_bg)), phoneSpan.start, phoneSpan.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
              }
            }
          }
        }
      };

      Spanned spanned = Html.fromHtml(item.getContext(), null, taghandler);
      holder.expressContentTv.setText(spanned);
    }

    // The time must contain a space, with a "-" before it and a ":" after it. For a value shaped
    // like "YYYY-MM-DD hh:mm:ss", the date view shows "MM-DD" and the time view shows "hh:mm".
    String time = item.getTime().trim();
    int spaceCharIndex = time.indexOf(" ");
    holder.expressDateTv.setText(time.substring(time.indexOf("-") + 1, spaceCharIndex));
    holder.expressTimeTv.setText(time.substring(spaceCharIndex + 1, time.lastIndexOf(":")));
  }

  @Override
  protected ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(mInflater.inflate(R.layout.order_recycler_item_express, null));
  }

  /**
   * Holds the start and end offsets of one tel element while the HTML is parsed.
   */
  static class PhoneSpan {
    int start, end;
  }
}
