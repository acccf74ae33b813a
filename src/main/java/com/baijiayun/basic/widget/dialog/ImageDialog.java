/*
 * A dialog that shows one image, loaded from a URL through the Glide helper, with a close area
 * that dismisses it. The constructor inflates the layout and finds the views, so the chained
 * setters can be called before show().
 */
package com.baijiayun.basic.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baijiayun.basic.R;
import com.baijiayun.glide.GlideManager;

public class ImageDialog extends Dialog {

    private ImageView mImage;

    public ImageDialog(@NonNull Context context) {
        this(context,R.style.CommonDialog);
    }
    /**
     * Replaces any click listener already on the image.
     */
    public ImageDialog setImageClickListener(View.OnClickListener listener){
        mImage.setOnClickListener(listener);
        return this;
    }
    public ImageDialog setImageUrl(String url,Context context){
        // The given context goes to the image loader, not the dialog's own context.
        GlideManager.getInstance().setRoundPhoto(mImage,context,url,2);
        return this;
    }
    public ImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_dialog_layout);
        mImage = findViewById(R.id.dialog_iv);
        RelativeLayout closeRl = findViewById(R.id.close_rl);
        closeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps outside the dialog don't close it, leaving the close area as the on-screen way out.
        this.setCanceledOnTouchOutside(false);
    }

}
