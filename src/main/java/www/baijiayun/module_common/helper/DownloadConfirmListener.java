/*
 * Positive-button handler for the mobile-data download prompt built in
 * DownloadHelper.confirmAndDownload. It carries the same context, token, chapter and course, and
 * on confirm it starts the permission-gated download and then closes the dialog.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;

import com.baijiayun.basic.widget.dialog.CommonMDDialog;

import www.baijiayun.module_common.bean.BjyTokenData;

final class DownloadConfirmListener implements CommonMDDialog.OnPositiveClickListener {
    final BjyTokenData tokenData;
    final Context context;
    final ChapterInfo periodItem;
    final CourseInfo courseInfo;

    DownloadConfirmListener(Context context, BjyTokenData data, ChapterInfo periodItem, CourseInfo courseInfo) {
        this.context = context;
        this.tokenData = data;
        this.periodItem = periodItem;
        this.courseInfo = courseInfo;
    }

    @Override
    public void positiveClick(CommonMDDialog dialog) {
        // startDownload casts this context to Activity, so the listener must be built with an
        // activity context.
        DownloadHelper.startDownload(this.context, this.tokenData, this.periodItem, this.courseInfo);
        dialog.dismiss();
    }
}
