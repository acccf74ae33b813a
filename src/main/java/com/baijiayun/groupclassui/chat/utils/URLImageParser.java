/*
 * getDrawable returns a LevelListDrawable at once, sized to the text. When Glide delivers the
 * bitmap, the bitmap is added as level 1 and selected, and the TextView's text is set again to
 * force a redraw.
 */
package com.baijiayun.groupclassui.chat.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;

/**
 * A drawable for a picture at a url, shown inside a TextView's text at the text's size: empty
 * until the picture has loaded, then the picture (and the TextView redrawn).
 */
public class URLImageParser {
    private final TextView textView;
    private final float size;

    public URLImageParser(TextView textView, float size) {
        this.textView = textView;
        this.size = size;
    }

    public Drawable getDrawable(String url) {
        LevelListDrawable drawable = new LevelListDrawable();
        // The size is rounded to whole pixels; for example, 14.6 gives 15.
        int side = Math.round(size);
        // Bounds are set before loading, so the text reserves the space while the drawable is
        // still empty.
        drawable.setBounds(0, 0, side, side);
        Glide.with(textView.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(textView.getResources(), resource);
                drawable.addLevel(1, 1, bitmapDrawable);
                bitmapDrawable.setBounds(0, 0, side, side);
                // Level 0 has no drawable, so nothing is shown until this switch to the bitmap.
                drawable.setLevel(1);
                // Setting the same text again makes the TextView lay out and draw the span with
                // its new picture.
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
