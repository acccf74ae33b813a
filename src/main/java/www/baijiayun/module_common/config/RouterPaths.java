/*
 * Route strings that name app destinations, kept in one place so that the code registering a
 * destination and the code navigating to it use the same constant. Editing a value changes which
 * destination a lookup by that string finds. Most values have the form /group/name, such as
 * /course/info.
 */
package www.baijiayun.module_common.config;

public interface RouterPaths {
    String emptyPath = "";
    String mainLayoutPath = "/main/mainlayout";
    String myLearnPath = "/main/mylearn";
    String courseListPath = "/course/courselist";
    String courseInfoPath = "/course/info";
    String courseSearchPath = "/course/search";
    String pdfPreviewPath = "/course/pdfpreview";
    String faceListPath = "/course/facelist";
    String downloadManagerPath = "/download/manager";
    String chapterPath = "/course/chapter";

    String infoEditPath = "/user/infoedit";
    String feedbackPath = "/user/feedback";
    String memberEmptyPath = "/user/memberempty";
    String userCouponPath = "/user/coupon";
    String learningCardPath = "/user/learningcard";
    String studyRecordPath = "/user/studyrecord";
    String timeManagementPath = "/time/management";
    String studyHelperPath = "/study/helper";
    String courseUnionPath = "/course/union";
    String unionOrderAgainPath = "/union/order_again";

    String videoProxyPath = "/sdk/videoproxy";
    String qrScanCoursePath = "/public/qrscancourse";
    String shopListPath = "/public/shoplist";
    /**
     * shopCartPath and shopCarPath differ by one letter and by group, /order/shopcart against
     * /shop/car, so they are two distinct routes and must not be swapped.
     */
    String shopCartPath = "/order/shopcart";
    String shopCarPath = "/shop/car";
    String couponCollectPath = "/public/coupon_collect";
    String addressPath = "/public/address";
    String shipInfoPath = "/order/shipinfo";
    String changePhonePath = "/public/changephone";

    String commonWebDataPath = "/common/webdata";
    String webPath = "/common/web";

    String booksMainPath = "/books/main";
    String libraryMainPath = "/library/main";
    String libraryDetailPath = "/library/detail";
    String booksDetailPath = "/books/detail";
    String myLibraryPath = "/library/mylibrary";
    String communityMainPath = "/community/main";
    String myCommunityPath = "/community/mycommunity";
    String discountDetailPath = "discountDetail";
    String hawkeyeCalendarAudioPath = "/hawkeye/calenderaudio";

    String rnRootPath = "/rn/rnroot";
    String rnActionPath = "/rn/action";
    String liveRoomPath = "/live/liveroom";
    String teacherListPath = "/teacher/teacherlist";
    String teacherDetailPath = "/teacher/teacherdetail";
    String favoritesPath = "/favorites/favorites";

    /**
     * myLearnInfoPath belongs to the /course group even though it is listed last. Its group comes
     * from the string itself, not from its place in this interface.
     */
    String myLearnInfoPath = "/course/mylearninfo";
}
