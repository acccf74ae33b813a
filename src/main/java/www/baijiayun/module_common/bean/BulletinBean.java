package www.baijiayun.module_common.bean;

import com.baijiayun.basic.bean.Result;

import java.util.List;

/**
 * The home page's bulletins: each one an image that links where a banner links.
 */
public class BulletinBean extends Result<List<BulletinBean.DataBean>> {

    public static class DataBean extends BannerBean {
        /**
         * The bulletin's image; the link fields used to open it come from BannerBean.
         */
        private String img_src;

        public String getImg_src() {
            return img_src;
        }
    }
}
