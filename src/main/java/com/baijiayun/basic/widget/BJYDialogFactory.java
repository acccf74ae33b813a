/*
 * Creates each dialog type from a Context through static methods, so callers build dialogs in one
 * place. Most methods only call the matching constructor and return the new dialog unshown. The
 * last three MD dialog helpers build on buildMDDialog and chain setters to prefill common tip and
 * confirm texts.
 */
package com.baijiayun.basic.widget;

import android.content.Context;

import com.baijiayun.basic.R;
import com.baijiayun.basic.widget.dialog.AddressPickDialog;
import com.baijiayun.basic.widget.dialog.CommentDialog;
import com.baijiayun.basic.widget.dialog.CommonBottomDialog;
import com.baijiayun.basic.widget.dialog.CommonDialog;
import com.baijiayun.basic.widget.dialog.CommonListDialog;
import com.baijiayun.basic.widget.dialog.CommonMDDialog;
import com.baijiayun.basic.widget.dialog.CommonShareDialog;
import com.baijiayun.basic.widget.dialog.CommonTipsDialog;
import com.baijiayun.basic.widget.dialog.ImageDialog;
import com.baijiayun.basic.widget.dialog.IosLoadingDialog;

/**
 * 此类作为Dialog的配置类，方便进行统一调整。
 */
public class BJYDialogFactory {

    /**
     * Returns a new instance on each call; nothing is cached or shown here.
     */
    public static CommonDialog buildCommonDialog(Context context) {
        return new CommonDialog(context);
    }

    public static CommonListDialog buildCommonListDialog(Context context) {
        return new CommonListDialog(context);
    }

    public static CommonBottomDialog buildCommonBottomDialog(Context context) {
        return new CommonBottomDialog(context);
    }

    public static IosLoadingDialog buildLoadingDialog(Context context) {
        return new IosLoadingDialog(context);
    }

    public static CommonShareDialog buildShareDialog(Context context) {
        return new CommonShareDialog(context);
    }

    public static CommonTipsDialog buildCommonTipsDialog(Context context) {
        return new CommonTipsDialog(context);
    }

    public static AddressPickDialog buildAddressPickDialog(Context context) {
        return new AddressPickDialog(context);
    }

    public static CommentDialog buildCommentDialog(Context context) {
        return new CommentDialog(context);
    }

    public static CommonMDDialog buildMDDialog(Context context) {
        return new CommonMDDialog(context);
    }

    /**
     * Two-button confirm dialog with the common tip title, the given content and confirm and
     * cancel texts; the listener is attached only to the positive button, and the chained setters
     * return the dialog itself so it can be returned directly.
     */
    public static CommonMDDialog buildSampleMDDialog(Context context, String content, CommonMDDialog.OnPositiveClickListener onPositiveClickListener) {
        return buildMDDialog(context).setTitleTxt(R.string.common_tip)
                .setContentTxt(content)
                .setPositiveTxt(R.string.common_confirm)
                .setNegativeTxt(R.string.common_cancel).setOnPositiveClickListener(onPositiveClickListener);
    }

    /**
     * One-button variant: no negative text and no positive listener are set, so a caller that
     * needs the click must add a listener on the returned dialog.
     */
    public static CommonMDDialog buildSingleSampleMDDialog(Context context, String content) {
        return buildMDDialog(context).setTitleTxt(R.string.common_tip)
                .setContentTxt(content)
                .setPositiveTxt(R.string.common_confirm);
    }

    public static ImageDialog buildImageDialog(Context context){
        return new ImageDialog(context);
    }
}
