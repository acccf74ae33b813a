/*
 * RecyclerView holder with shortcuts that find a child view by id and set its text, image, colour,
 * visibility, selection or click listener. Only getView caches lookups (in a SparseArray); every
 * other helper calls findViewById each time. Most helpers cast without checking, so an id whose
 * view has a different type throws ClassCastException.
 */
package com.baijiayun.groupclassui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Filled only by getView; the other helpers do not use it.
     */
    private SparseArray<View> mViews;
    private View mContentView;
    private Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mContentView = itemView;
        mViews = new SparseArray<>();
    }

    public void click(@IdRes int viewId, View.OnClickListener onClickListener) {
        mContentView.findViewById(viewId).setOnClickListener(onClickListener);
    }

    public View getRootView() {
        return mContentView;
    }

    public String getText(@IdRes int viewId) {
        return ((TextView) mContentView.findViewById(viewId)).getText().toString();
    }

    /**
     * A missing view is stored as null, so later calls search again. The unchecked cast fails
     * where the caller assigns it to the wrong type.
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = this.mViews.get(viewId);
        if (view == null) {
            view = this.mContentView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setBitmap(@IdRes int viewId, Bitmap resource) {
        ((ImageView) mContentView.findViewById(viewId)).setImageBitmap(resource);
    }

    public void setCircleImageUrl(@IdRes int viewId, String resource) {
        ImageView iv = mContentView.findViewById(viewId);
    }

    public void setDrawable(@IdRes int viewId, Drawable resource) {
        ((ImageView) mContentView.findViewById(viewId)).setImageDrawable(resource);
    }

    public void setGifUrl(@IdRes int viewId, String resource) {
        ImageView iv = mContentView.findViewById(viewId);
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ((ImageView) mContentView.findViewById(viewId)).setImageResource(imageResId);
        return this;
    }

    public void setImageUrl(@IdRes int viewId, String resource) {
        ImageView iv = mContentView.findViewById(viewId);
    }

    public void setSelected(@IdRes int viewId, boolean selected) {
        mContentView.findViewById(viewId).setSelected(selected);
    }

    public void setText(@IdRes int viewId, @StringRes int resourceId) {
        ((TextView) mContentView.findViewById(viewId)).setText(resourceId);
    }

    public void setTvDrawable(@IdRes int viewId, int textViewResourceId) {
        TextView tv = mContentView.findViewById(viewId);
        Drawable img = mContext.getResources().getDrawable(textViewResourceId);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first; the image goes in the start/left slot.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tv.setCompoundDrawables(img, null, null, null);
    }

    public void setVisibility(@IdRes int viewId, boolean visible) {
        // Hidden means GONE, so the view also stops taking up space in the layout.
        mContentView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only this overload and setImageResource return the holder for chaining; a String argument
     * picks this overload over the CharSequence one.
     */
    public BaseViewHolder setText(@IdRes int viewId, String resource) {
        ((TextView) mContentView.findViewById(viewId)).setText(resource);
        return this;
    }

    public void setText(@IdRes int viewId, CharSequence resource) {
        ((TextView) mContentView.findViewById(viewId)).setText(resource);
    }

    public void setText(@IdRes int viewId, @StringRes int resourceId, String color) {
        TextView tv = mContentView.findViewById(viewId);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; "#FF0000"
        // parses to red.
        tv.setTextColor(Color.parseColor(color));
        tv.setText(resourceId);
    }

    public void setText(@IdRes int viewId, String resource, String color) {
        TextView tv = mContentView.findViewById(viewId);
        tv.setTextColor(Color.parseColor(color));
        tv.setText(resource);
    }

    public void setText(@IdRes int viewId, CharSequence resource, String color) {
        TextView tv = mContentView.findViewById(viewId);
        tv.setTextColor(Color.parseColor(color));
        tv.setText(resource);
    }
}
