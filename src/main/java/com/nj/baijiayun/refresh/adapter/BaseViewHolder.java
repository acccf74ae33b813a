package com.nj.baijiayun.refresh.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.adapter.util.HeaderPositionUtils;

import java.lang.reflect.Field;

/**
 * Holds one item view for a RecyclerView adapter and offers chained setters that look child views
 * up by id. Child views found by id are cached per holder, so the cache stays valid only while
 * convertView is the same view.
 */
public class BaseViewHolder<W> extends RecyclerView.ViewHolder {
    /**
     * Starts as the itemView given to the constructor; setItemView replaces it together with the
     * framework's itemView field.
     */
    View convertView;
    /**
     * Both flags start false, so the root item view takes no click or long click through the
     * holder until an adapter turns them on.
     */
    private boolean needClickRootItemViewInHolder = false;
    private boolean needLongClickRootItemViewInHolder = false;
    private ItemAdapter adapter;
    private RecyclerView recyclerView;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
    }

    /**
     * 获取适配器
     */
    @SuppressWarnings("unchecked")
    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * 获取排除headView的adapter position
     */
    public int getAdapterPositionExcludeHeadViewCount() {
        // Gives the adapter position minus header views. It depends on setRecyclerView having been
        // called first; before that, recyclerView is null.
        return HeaderPositionUtils.getPositionExcludeHeader(recyclerView, this);
    }

    public View getConvertView() {
        return convertView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id.
     * @param value  The text to put in the text view.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setText(final int viewId, CharSequence value) {
        final TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * Caches lookups by view id, so findViewById runs at most once for each id that is found. A
     * null result is stored too, and the next call searches again.
     */
    private final SparseArray<View> views=new SparseArray<>();
    /**
     * Get one view.
     *
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view=views.get(viewId);
        if (view==null){
            // Searches the current convertView's tree. If the id is missing, this returns null,
            // and every setter that uses the result throws NullPointerException.
            view = convertView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;

    }

    /**
     * 是否需要响应根布局点击事件
     */
    public boolean isNeedClickRootItemViewInHolder() {
        return needClickRootItemViewInHolder;
    }

    /**
     * 设置是否需要响应根布局点击事件
     */
    public void setNeedClickRootItemViewInHolder(boolean needClickRootItemViewInHolder) {
        this.needClickRootItemViewInHolder = needClickRootItemViewInHolder;
    }

    /**
     * 是否需要响应根布局长按事件
     */
    public boolean isNeedLongClickRootItemViewInHolder() {
        return needLongClickRootItemViewInHolder;
    }

    /**
     * 设置是否需要响应根布局长按事件
     */
    public void setNeedLongClickRootItemViewInHolder(boolean needLongClickRootItemViewInHolder) {
        this.needLongClickRootItemViewInHolder = needLongClickRootItemViewInHolder;
    }

    /**
     * Check if a view is visible.
     *
     * @param viewId The view id.
     */
    public boolean isVisible(final int viewId) {
        final View view = getView(viewId);
        return (view.getVisibility() == View.VISIBLE);
    }

    /**
     * Set a view visibility to VISIBLE (true) or GONE (false).
     *
     * @param viewId  The view id.
     * @param visible True for VISIBLE, false for GONE.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setVisible(final int viewId, final boolean visible) {
        final View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Set a view visibility to VISIBLE (true) or INVISIBLE (false).
     *
     * @param viewId  The view id.
     * @param visible True for VISIBLE, false for INVISIBLE.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setVisibleInVisible(final int viewId, final boolean visible) {
        final View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * Add links into a TextView.
     *
     * @param viewId The id of the TextView to linkify.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> linkify(final int viewId) {
        final TextView view = getView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Apply the typeface to the given viewId, and enable 'Subpixel Text Anti-aliasing' flag
     *
     * @param viewId   The view id.
     * @param typeface The typeface to apply.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setTypeface(final int viewId, Typeface typeface) {
        final TextView view = getView(viewId);
        view.setTypeface(typeface);
        // Adds the subpixel flag with OR, so paint flags already set on the view are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Apply the typeface to the given viewIds, and enable 'Subpixel Text Anti-aliasing' flag
     *
     * @param typeface The typeface to apply.
     * @param viewIds  The view ids.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setTypeface(Typeface typeface, int... viewIds) {
        // With no ids given, the loop does nothing and the holder comes back unchanged.
        for (int viewId : viewIds) {
            final TextView view = getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * Set the progress of a ProgressBar.
     *
     * @param viewId   The view id.
     * @param progress The progress.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setProgress(final int viewId, final int progress) {
        final ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Set the progress and max of a ProgressBar.
     *
     * @param viewId   The view id.
     * @param progress The progress.
     * @param max      The max value of a ProgressBar.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setProgress(final int viewId, final int progress, final int max) {
        final ProgressBar view = getView(viewId);
        // Max is set before progress, so a progress above the old max is not clamped to it.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * Set the range of a ProgressBar to 0...max.
     *
     * @param viewId The view id.
     * @param max    The max value of a ProgressBar.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setMax(final int viewId, final int max) {
        final ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * Set the rating of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setRating(final int viewId, final float rating) {
        final RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * Set the rating and max of a RatingBar.
     *
     * @param viewId The view id.
     * @param rating The rating.
     * @param max    The range of a RatingBar to 0...max.
     */
    public BaseViewHolder<W> setRating(final int viewId, final float rating, int max) {
        final RatingBar view = getView(viewId);
        // Max is set before rating, as in setProgress, so a rating above the old max is not
        // clamped.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Set the tag of the view
     *
     * @param viewId The view id.
     * @param tag    The tag;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setTag(final int viewId, final Object tag) {
        final View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Set the tag of the view.
     *
     * @param viewId The view id.
     * @param key    The key of tag;
     * @param tag    The tag;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setTag(final int viewId, final int key, final Object tag) {
        final View view = getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * Set the checked status of a Checkable.
     *
     * @param viewId  The view id.
     * @param checked The checked status;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setChecked(final int viewId, final boolean checked) {
        final View view = getView(viewId);
        // Only CompoundButton and CheckedTextView are handled. Any other view type is passed over
        // without error.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    /**
     * @param viewId   The view id.
     * @param listener checked listener
     */
    public BaseViewHolder<W> setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        ((CompoundButton) getView(viewId)).setOnCheckedChangeListener(listener);
        return this;
    }

    /**
     * Set the selection status of a view.
     *
     * @param viewId   The view id.
     * @param selected The selection status.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setSelected(final int viewId, final boolean selected) {
        final View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    /**
     * Will set the image of an ImageView from a drawable.
     *
     * @param viewId   The view id.
     * @param drawable The image drawable.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setImageDrawable(final int viewId, final Drawable drawable) {
        final ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Will set the image of an ImageView from a bitmap.
     *
     * @param viewId The view id.
     * @param bitmap The image bitmap.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setImageBitmap(final int viewId, final Bitmap bitmap) {
        final ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Will set background color of a view.
     *
     * @param viewId The view id.
     * @param color  A color, not a resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setBackgroundColor(final int viewId, int color) {
        final View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Will set background of a view.
     *
     * @param viewId The view id.
     * @param resId  A resource id of a drawable.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setBackgroundRes(final int viewId, int resId) {
        final View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Will set text color of a TextView.
     *
     * @param viewId    The view id.
     * @param textColor The text color (not a resource id).
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setTextColor(final int viewId, int textColor) {
        final TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Will set image of an ImageView from a resource id.
     *
     * @param viewId     The view id.
     * @param imageResId The image resource id.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setImageResource(final int viewId, int imageResId) {
        final ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * Set the alpha of a view.
     *
     * @param viewId The view id.
     * @param value  The alpha value to set, between 0 and 1.
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setAlpha(final int viewId, float value) {
        final View view = getView(viewId);
        view.setAlpha(value);
        return this;
    }

    /**
     * Set a on click listener for the specified view id.
     *
     * @param viewId   The view id.
     * @param listener The on click listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnClickListener(final int viewId, View.OnClickListener listener) {
        final View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Set a touch listener for the specified view id.
     *
     * @param viewId   The view id.
     * @param listener The touch listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnTouchListener(final int viewId, View.OnTouchListener listener) {
        final View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Set a long click listener for the specified view id.
     *
     * @param viewId   The view id.
     * @param listener The long click listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnLongClickListener(final int viewId, View.OnLongClickListener listener) {
        final View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * 设置适配器
     *
     * @param viewId  The view id.
     * @param adapter The adapter;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setAdapter(final int viewId, Adapter adapter) {
        // Works with any AdapterView, such as a ListView or Spinner. It is a raw type, so the
        // adapter's type is not checked.
        AdapterView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * 设置item点击事件
     *
     * @param viewId   The view id.
     * @param listener The item click listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnItemClickListener(final int viewId, AdapterView.OnItemClickListener listener) {
        AdapterView view = getView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    /**
     * 设置item长按事件
     *
     * @param viewId   The view id.
     * @param listener The item long click listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnItemLongClickListener(final int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = getView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    /**
     * 设置item选择事件
     *
     * @param viewId   The view id.
     * @param listener The item selected listener;
     * @return The BaseViewHolder for chaining.
     */
    public BaseViewHolder<W> setOnItemSelectedClickListener(final int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = getView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public boolean isSelected(final int viewId) {
        final View view = getView(viewId);
        return view.isSelected();
    }

    /**
     * Swaps the view this holder points at, including the final itemView field that
     * RecyclerView.ViewHolder declares, which is set by reflection. The id cache is emptied when
     * convertView changes, so later lookups search the new tree. A failure is only printed, and
     * convertView has already been changed by then.
     */
    public void setItemView(View itemView){
        try {
            Field f = RecyclerView.ViewHolder.class.getDeclaredField("itemView");
            f.setAccessible(true);
            this.convertView=itemView;
            views.clear();
            f.set(this, convertView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
