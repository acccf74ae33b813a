package www.baijiayun.module_common.config;

/**
 * The name of a course type, the same types CourseIconHelper draws icons for.
 */
public class CourseTypeFormatter {

    public static String format(int courseType) {
        switch (courseType) {
            case 1:
                return "直播课";
            case 4:
                return "公开课";
            case 5:
                return "录播课";
            case 8:
                return "音频课";
            case 9:
                return "系统课";
            // Unknown types give an empty string, not null, so the result can go straight into a
            // TextView.
            default:
                return "";
        }
    }
}
