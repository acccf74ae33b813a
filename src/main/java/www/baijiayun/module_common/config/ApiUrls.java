/*
 * Relative endpoint paths shared by the Retrofit interfaces. Names in braces are filled from @Path
 * arguments, so each placeholder must match the @Path name used with that path.
 */
package www.baijiayun.module_common.config;

public interface ApiUrls {

    String smsCodePath = "api/app/getsmscode";
    String verifyCodePath = "api/app/verifySmscode";

    /**
     * The placeholders sit inside segments after share_id= and type=, so Retrofit replaces only
     * the brace parts and keeps the literal text around them.
     */
    String sharePath = "api/app/share/share_id={share_id}/type={type}";
    String commentListPath = "api/app/getAllCommentByType";
    String collectPath = "api/app/collect";
    String couponPath = "api/app/getUserCoupon/{id}";
    String discussCollectPath = "api/app/discuss/userCollect";
    String questionLikePath = "api/app/discuss/questionLike/question_id={question_id}";
    String studyRecordPath = "api/app/study/record";
    String cartAddPath = "api/app/cart/add";
    String roomCodePath = "api/app/getAppRoomCode/chapter_id={chapter_id}";
    String wordSettingPath = "api/app/wordSetting";
    String roomCodeBatchPath = "api/app/getAppRoomCodeBatch";
    String windowShopListPath = "api/app/getWindowShopList/{chapter_id}";
    String growingAssistantPath = "api/app/growingAssistant";
    String loginKeyPath = "api/app/loginKey";

    // 默认分页查询条数
    int pageSize = 10;

}
