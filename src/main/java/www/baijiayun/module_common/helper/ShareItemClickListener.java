/*
 * Share dialog item handler. It builds share params from ShareInfo, trims the title and text, and
 * then either shares right away or first loads the image through ShareImageTarget.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.view.View;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;

import com.baijiayun.basic.bean.ShareInfo;
import com.baijiayun.basic.config.ShapeTypeConfig;
import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.basic.widget.dialog.CommonShareDialog;
import com.bumptech.glide.Glide;
import com.nj.baijiayun.logger.log.Logger;

class ShareItemClickListener implements CommonShareDialog.OnItemClickListener {
    final PlatActionListener listener;
    final Context context;
    final ShareInfo info;
    final ShareHelper shareHelper;

    ShareItemClickListener(ShareHelper shareHelper, ShareInfo shareInfo, PlatActionListener platActionListener, Context context) {
        this.shareHelper = shareHelper;
        this.info = shareInfo;
        this.listener = platActionListener;
        this.context = context;
    }

    @Override
    public void onItemClick(int position, View view, CommonShareDialog.ShareBean shareBean) {
        ShareParams shareParams = new ShareParams();
        String title = this.info.getTitle();
        // Titles longer than 30 characters are cut to their first 30. Calling length() means the
        // title must not be null.
        String wechatTitle = title.length() > 30 ? title.substring(0, 30) : title;
        String content = this.info.getAbstract() + " ";
        // A space is always appended to the abstract first. So a 40-character abstract becomes 41
        // characters and is cut back to 40, which drops that space. A null abstract becomes the
        // text "null ".
        String wechatContent = content != null && content.length() > 40 ? content.substring(0, 40) : content;
        shareParams.setTitle(wechatTitle);
        shareParams.setText(wechatContent);
        shareParams.setShareType(3);
        shareParams.setUrl(this.info.getUrl());
        ShapeTypeConfig type = shareBean.getType();
        StringBuilder builder = new StringBuilder()
                .append("分享工具")
                .append(this.info.toString());
        Logger.debug(builder.toString());
        // With no URL the share goes out immediately, without loading any image.
        if (StringUtils.isEmpty(this.info.getUrl())) {
            this.shareHelper.share(type, shareParams, this.listener);
        } else {
            // The image is loaded at 100x100. ShareImageTarget does the share when the load
            // finishes, on both success and failure.
            Glide.with(this.context).load(this.info.getImage()).asBitmap().into(new ShareImageTarget(this, 100, 100, type, shareParams));
        }
    }
}
