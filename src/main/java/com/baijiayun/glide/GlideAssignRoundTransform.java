/*
 * Glide bitmap transformation that draws the source onto a same-size ARGB_8888 bitmap as a rounded
 * rectangle, then paints square patches back over chosen corners so only some corners stay
 * rounded. The corner flags are set by setExceptCorner after construction and are read when
 * transform runs. A true flag leaves that corner rounded and a false one squares it. getId folds
 * both the radius and the flags into Glide's cache key.
 */
package com.baijiayun.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideAssignRoundTransform extends BitmapTransformation {

    /**
     * Each instance's own radius, and getId keys the cache on it.
     */
    private float radius = 0f;

    public GlideAssignRoundTransform(Context context) {
        // Defaults to a 4dp radius.
        this(context, 4);
    }

    public GlideAssignRoundTransform(Context context, int dp) {
        super(context);
        // Converts dp to px with the system density; 4dp at density 3.0 gives 12px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }
    /**
     * Each transform's own corners; setExceptCorner sets them.
     */
    private boolean exceptLeftTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightTop;
    private boolean exceptRightBotoom;
    private Bitmap roundCrop( BitmapPool pool,Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled bitmap of exactly the source size when one is free, else allocates a new
        // one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if(result==null){
            result=Bitmap.createBitmap(source.getWidth(),source.getHeight(),Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's own pixels, and since source and result share a size they
        // map one to one.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);


        // Each patch is radius by radius and uses the same shader paint, so it fills that corner
        // with source pixels and undoes the rounding there.
        if (!exceptLeftTop) {
            canvas.drawRect(0,0, radius, radius, paint);//填充左上
        }
        if (!exceptRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);//填充右上
        }
        if (!exceptLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);//填充左下
        }
        if (!exceptRightBotoom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);//填充右下
        }
        return result;
    }

    @Override
    public String getId() {
        // The corner flags are in the id, so transforms that round other corners cache apart.
        return GlideAssignRoundTransform.class.getName() + Math.round(radius)
                + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBotoom;
    }

    /**
     * Argument order is lt, rt, lb, rb, which differs from the field order; call before Glide runs
     * the transform.
     */
    public void setExceptCorner(boolean lt, boolean rt, boolean lb, boolean rb) {
        exceptLeftTop = lt;
        exceptRightTop = rt;
        exceptLeftBottom = lb;
        exceptRightBotoom = rb;
    }

    @Override
    protected Bitmap transform(BitmapPool pool,Bitmap bitmap, int width, int height) {
        // Output keeps the source's size whatever width and height Glide asks for.
        return roundCrop(pool,bitmap);
    }
}
