/*
 * Loads one banner slide: the banner library hands each item in as path, which is read as a
 * BannerBean, and its image URL is drawn through Glide with rounded corners.
 */
package www.baijiayun.module_common.banner;

import android.content.Context;
import android.widget.ImageView;

import com.baijiayun.basic.utils.StringUtils;
import com.baijiayun.glide.GlideManager;
import com.nj.baijiayun.logger.log.Logger;
import com.youth.banner.loader.ImageLoader;

import www.baijiayun.module_common.bean.BannerBean;

/**
 * 轮播图加载器
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path must be a BannerBean; any other object throws ClassCastException here.
        BannerBean bannerBean = (BannerBean) path;
        String url = bannerBean.getBannerImg();
        if (StringUtils.isEmpty(url)){
            url = bannerBean.getBanner_src();
        }
        Logger.debug("bob bannerurl = " + url);
        GlideManager.getInstance().setBannerRoundPhoto(imageView, context, url, 5);
    }
}
