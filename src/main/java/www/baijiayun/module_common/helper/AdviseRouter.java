package www.baijiayun.module_common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import www.baijiayun.module_common.activity.BjyWebActivity;
import www.baijiayun.module_common.bean.BannerBean;

/**
 * Opens what a banner, an advert or a bulletin links to, by its link type (the same types as the
 * deep links): a course, a book, a news item or a web page; a link to several courses or books
 * opens their list.
 */
public class AdviseRouter {

    public static void navigate(BannerBean bean, Context context) {
        // A null bean opens nothing.
        if (bean == null) {
            return;
        }
        String linkId = bean.getLinkId();
        switch (bean.getLinkType()) {
            case DeepLinkHelper.TYPE_COURSE:
                // A multi-item link opens the course list and ignores linkId.
                if (bean.isMultiType()) {
                    ARouter.getInstance().build("/course/courselist").navigation(context);
                } else {
                    ARouter.getInstance().build("/course/info").withString("course_id", linkId).navigation(context);
                }
                break;
            case DeepLinkHelper.TYPE_BOOK:
                if (bean.isMultiType()) {
                    ARouter.getInstance().build("/books/main").navigation(context);
                } else if (!TextUtils.isEmpty(linkId)) {
                    ARouter.getInstance().build("/books/detail").withInt("extra_id", Integer.parseInt(linkId)).navigation(context);
                }
                break;
            case DeepLinkHelper.TYPE_NEWS:
                ARouter.getInstance().build("/public/news").withString("news_id", linkId).navigation(context);
                break;
            case DeepLinkHelper.TYPE_WEB:
                // linkUrl wins; link is used only when linkUrl is empty, and with both empty
                // nothing opens.
                String url = TextUtils.isEmpty(bean.getLinkUrl()) ? bean.getLink() : bean.getLinkUrl();
                if (!TextUtils.isEmpty(url)) {
                    BjyWebActivity.startWebActivity(context, url, bean.getTitle(), true);
                }
                break;
            // Unknown link types do nothing.
            default:
                break;
        }
    }
}
