/*
 * Supplies the pages of a small blackboard, one WhiteboardView for each layer string. An empty or
 * unset list still yields a single placeholder page filled with the background color. Destroyed
 * whiteboard views go into a pool and are reused for later pages. The owner draws a page's content
 * through IWhiteboardViewCallback after the view has been laid out. Every notifyDataSetChanged
 * rebuilds all pages.
 */
package com.baijiayun.livecore.ppt.smallblackboard;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;
import com.baijiayun.livecore.utils.LPLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SmallBlackboardPagerAdapter extends PagerAdapter {
    private List<String> layerList;
    private IWhiteboardViewCallback whiteboardViewCallback;
    private int bgResourceId;
    /**
     * Destroyed whiteboard views kept for reuse; they are added at the end and taken from the
     * front.
     */
    private LinkedList<WhiteboardView> trash;
    private Whiteboard.OnShapeSelectedListener onShapeSelectedListener;
    private OnViewTapListener onViewTapListener;

    public SmallBlackboardPagerAdapter( IWhiteboardViewCallback whiteboardViewCallback) {
        this.whiteboardViewCallback = whiteboardViewCallback;
        trash = new LinkedList<>();
    }

    @Override
    public int getCount() {
        // Never below 1, so the pager always has the placeholder page to show when there are no
        // layers.
        return (layerList != null && layerList.size() != 0) ? layerList.size() : 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * layerList must not be null, since its size is read for the log before it is copied.
     */
    public void initData(List<String> layerList) {
        LPLogger.d("lpdev", "sbbAdapter initData layerList=" + layerList.size());
        this.layerList = new ArrayList<>(layerList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so a new layer list replaces pages at positions that still exist.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        if (layerList == null || layerList.size() == 0) {
            LPLogger.d("lpdev", "instantiateItem blank");
            ImageView emptyImage = new ImageView(container.getContext());
            // ColorDrawable reads the int as a color value, so bgResourceId must hold a color.
            emptyImage.setImageDrawable(new ColorDrawable(bgResourceId));
            container.addView(emptyImage);
            return emptyImage;
        }
        // reuse a destroyed whiteboard view when one is available
        final WhiteboardView whiteboardView;
        // The double-tap, pinch, tap and background settings are applied only to newly created
        // views; pooled views keep the settings from their creation.
        if (trash.size() > 0) {
            whiteboardView = trash.removeFirst();
        } else {
            whiteboardView = new WhiteboardView(container.getContext());
            whiteboardView.drawLoading(false);
            whiteboardView.getAttacher().setDoubleTapScaleEnable(false);//关闭双击
            whiteboardView.getAttacher().setZoomable(false);//关闭双指捏
            whiteboardView.setOnViewTapListener((view, x, y) -> {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(view, x, y);
                }
            });

            // The backdrop is the whiteboard's own background, so it draws underneath it and goes with the page.
            whiteboardView.setBackground(new ColorDrawable(bgResourceId));
        }
        container.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Deferred with post so the view has been laid out and its measured size is known; the
        // layer is read from layerList only when the runnable runs.
        whiteboardView.post(() -> {
            if (whiteboardViewCallback != null) {
                whiteboardViewCallback.instantiateWhiteboardView(whiteboardView, layerList.get(position), whiteboardView.getMeasuredWidth(), whiteboardView.getHeight());
            }
        });
        // Set on every instantiation so pooled views also get the current shape listener.
        whiteboardView.setOnShapeSelectedListener(onShapeSelectedListener);
        return whiteboardView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The placeholder image is only removed. A whiteboard is destroyed, reported to the
        // callback and then pooled for reuse.
        container.removeView((View) object);
        if (object instanceof Whiteboard) {
            ((Whiteboard) object).destroy();

            if (whiteboardViewCallback != null) {
                whiteboardViewCallback.destroyWhiteboardView((WhiteboardView) object);
            }
            trash.add((WhiteboardView) object);
        }
    }

    public void setBgResourceId(int bgResourceId) {
        this.bgResourceId = bgResourceId;
    }

    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener onShapeSelectedListener) {
        this.onShapeSelectedListener = onShapeSelectedListener;
    }

    public interface IOnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }
}
