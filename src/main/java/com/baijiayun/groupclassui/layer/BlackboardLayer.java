/*
 * Shows the blackboard as a background ImageView with a BlackImageWindow's view on top, both
 * rebuilt by initView. initView sizes the whiteboard to the measured layer height times the
 * configured page count, then posts initWhiteboardBackground, which sizes it again and loads
 * either a tiled bitmap from the room's background URL through Glide or a theme color. When the
 * room goes inactive after attach, or the layer is destroyed, unSubscribe cancels the posted work,
 * destroys the window and clears the Glide target. setShapePaint only stores the paint, and
 * initView applies it.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.ShapePaint;
import com.baijiayun.groupclassui.window.blackboard.BlackImageWindow;
import com.baijiayun.groupclassui.window.blackboard.BlackboardListener;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;

public class BlackboardLayer extends BaseLayer implements BlackboardListener {
    private ImageView bgLayout;
    private BlackImageWindow blackImageWindow;
    /**
     * Full scrollable height: measured layer height × page count, so 600 px with 3 pages gives
     * 1800.
     */
    private int whiteboardHeight = 0;
    private SimpleTarget<Bitmap> simpleTarget;
    private Runnable runnable;
    private ShapePaint shapePaint;

    public BlackboardLayer(@NonNull Context context) {
        super(context);
    }

    private void initWhiteboardBackground() {
        // Runs from a posted Runnable, so router may already be null because onDestroy ran or the
        // Context was never a RouterListener.
        if (router == null) {
            return;
        }
        String whiteboardBackgroundUrl = router.getLiveRoom().getWhiteboardBackgroundUrl();
        // One-on-one rooms take their page count from live1v1BlackboardPages, and all other
        // templates use liveBlackboardPages.
        if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            whiteboardHeight = getMeasuredHeight() * router.getLiveRoom().getPartnerConfig().live1v1BlackboardPages;
        } else {
            whiteboardHeight = getMeasuredHeight() * router.getLiveRoom().getPartnerConfig().liveBlackboardPages;
        }
        // The background image covers one page height, not the whole whiteboardHeight.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getMeasuredHeight()));
        blackImageWindow.initWhiteBoardHeight(whiteboardHeight);
        // The URL is used only when the room is not using the default whiteboard and the URL is
        // non-empty; in every other case the theme blackboard color is used.
        if (!router.getLiveRoom().getIsDefaultWhiteBoard() && !TextUtils.isEmpty(whiteboardBackgroundUrl)) {
            simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                    ((BitmapDrawable) drawable).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    bgLayout.setImageDrawable(drawable);
                }
            };
            // Glide loads the bitmap asynchronously; the target is kept in a field so unSubscribe
            // can clear the request.
            Glide.with(getContext()).asBitmap().load(whiteboardBackgroundUrl).into(simpleTarget);
        } else {
            Drawable drawable = new ColorDrawable(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_blackboard_color));
            bgLayout.setImageDrawable(drawable);
        }
    }

    private void initWhiteboardViewHeight() {
        if (router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            whiteboardHeight = getMeasuredHeight() * router.getLiveRoom().getPartnerConfig().live1v1BlackboardPages;
        } else {
            whiteboardHeight = getMeasuredHeight() * router.getLiveRoom().getPartnerConfig().liveBlackboardPages;
        }
        blackImageWindow.initWhiteBoardHeight(whiteboardHeight);
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getMeasuredHeight()));
        // If this runs before the layer is measured, getMeasuredHeight is 0 and both heights are
        // 0; the posted call works them out again later from the UI thread queue.
        runnable = BlackboardLayer.this::initWhiteboardBackground;
        post(runnable);
    }

    private void unSubscribe() {
        LPLogger.d("wtf", "blackboardLayer unSubscribe");
        removeCallbacks(runnable);
        if (blackImageWindow != null) {
            blackImageWindow.onDestroy();
        }
        blackImageWindow = null;
        // The clear goes through the application context, which does not depend on the view's own
        // context still being usable.
        Glide.with(getContext().getApplicationContext()).clear(simpleTarget);
    }

    /**
     * 获取黑板窗口.
     *
     * @return the black image window
     */
    @Override
    public BlackImageWindow getBlackImageWindow() {
        return blackImageWindow;
    }

    public void initView() {
        // Removing the children and destroying any previous window lets initView run again without
        // stacking views or leaking the old window.
        removeAllViews();
        if (blackImageWindow != null) {
            blackImageWindow.onDestroy();
        }
        blackImageWindow = new BlackImageWindow(getContext());
        blackImageWindow.initListener();
        bgLayout = new ImageView(getContext());
        bgLayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The background is added first so the blackboard view draws above it.
        this.addView(bgLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(blackImageWindow.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initWhiteboardViewHeight();
        // A paint set before initView is applied here; one set later takes effect only at the next
        // initView.
        if (shapePaint != null) {
            blackImageWindow.setShapePaint(shapePaint);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe();
    }

    @Override
    public boolean onRoomStatusChange(boolean isActive) {
        if (super.onRoomStatusChange(isActive)) {
            // Teardown happens only when the base class dispatched the change, which means the
            // layer has been attached.
            if (!isActive) {
                unSubscribe();
            }
        }
        // Always reports true, even when the base class deferred the change.
        return true;
    }

    @Override
    public void scrollTo(float scaleY) {
        blackImageWindow.scrollTo(scaleY);
    }

    @Override
    public void setShapePaint(ShapePaint shapePaint) {
        this.shapePaint = shapePaint;
    }
}
