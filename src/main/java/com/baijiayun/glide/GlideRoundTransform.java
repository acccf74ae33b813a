/*
 * Glide bitmap transformation that redraws the source onto a same-size ARGB_8888 bitmap clipped to
 * a rounded rectangle, whose corner radius is the given dp converted to px. The target bitmap
 * comes from Glide's pool when one fits and is allocated otherwise. getId keys Glide's cache on
 * the rounded px radius, so transforms with equal px radii share cached results.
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

public class GlideRoundTransform extends BitmapTransformation {
	
	/**
	 * Radius in px, held per instance; 4dp at density 2.0
	 * gives 8px.
	 */
	private float radius = 0f;
	
	public GlideRoundTransform(Context context) {
		this(context, 4);
	}
	
	public GlideRoundTransform(Context context, int dp) {
		super(context);
		this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
	}
	
	private Bitmap roundCrop(BitmapPool pool,Bitmap source ) {
		if (source == null) return null;
		// Reuses a pooled bitmap of the source's exact size, falling back to a fresh allocation.
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if(result ==null){
			result = Bitmap.createBitmap(source.getWidth(),source.getHeight(),Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	@Override
	public String getId() {
		// Math.round means radii of 7.6px and 8.4px both give the key ending in 8.
		return GlideRoundTransform.class.getName() + Math.round(radius);
	}


	@Override
	protected Bitmap transform(BitmapPool pool,Bitmap bitmap, int outWidth, int outHeight) {
		// The result keeps the source's dimensions whatever outWidth and outHeight ask for.
		return roundCrop(pool,bitmap);
	}
}
