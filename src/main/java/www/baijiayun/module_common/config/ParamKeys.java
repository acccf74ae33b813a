/*
 * String keys shared by code that stores a value and code that reads it back. Both sides must use
 * the same constant, because a changed string no longer matches values written under the old one.
 */
package www.baijiayun.module_common.config;

public interface ParamKeys {

    String videoIdKey = "video_id";
    String selectAddressKey = "select_address";
    String addressKey = "address";
    String courseIdKey = "course_id";
    String courseTypeKey = "course_type";
    String classifyIdKey = "classify_id";
    String classifyNameKey = "classify_name";
    String classifyLevelKey = "classify_level";
    String courseUseFilterKey = "course_use_filter";
    String shopTypeKey = "shop_type";
    String couponIdKey = "coupon_id";
    String modelIdKey = "model_id";
    String adviseIdKey = "advise_id";
    String titleKey = "title";
}
