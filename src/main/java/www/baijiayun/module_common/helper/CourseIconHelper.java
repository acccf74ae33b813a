/*
 * Builds course-title text with leading icon images for list items. Each icon is a MarginImageSpan
 * laid over a placeholder character prepended to the title, with a right margin of 5 and vertical
 * centring. setupTextWithIcons picks a type icon and at most one promotion badge from the counts.
 * It builds the spannable through buildIconText or buildTwoIconText and sets it on the TextView.
 */
package www.baijiayun.module_common.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.widget.MarginImageSpan;

public class CourseIconHelper {


    /**
     * Prepends one placeholder character and covers it with the icon, so the title starts at index
     * 1; with resId 0 the title is returned with no icon.
     */
    public static SpannableStringBuilder buildIconText(Context context, String str, @DrawableRes int resId) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (resId != 0) {
            spannableStringBuilder.append("c");
            spannableStringBuilder.append(str);
            MarginImageSpan icon = new MarginImageSpan(context, resId, 0);
            icon.setRightMargin(5);
            icon.setCenterVertically(true);
            spannableStringBuilder.setSpan(icon, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spannableStringBuilder.append(str);
        }
        return spannableStringBuilder;
    }


    /**
     * Wraps the string in a spannable with no icons; context is not used.
     */
    public static SpannableStringBuilder buildText(Context context, String str) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }

    /**
     * Always prepends two placeholders. When resId1 is set, each placeholder gets its own icon;
     * when resId1 is 0, the second icon spans both characters so only one image is drawn before
     * the title.
     */
    public static SpannableStringBuilder buildTwoIconText(Context context, String str, @DrawableRes int resId1, @DrawableRes int resId2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("cc");
        spannableStringBuilder.append(str);
        MarginImageSpan icon2 = new MarginImageSpan(context, resId2, 0);
        icon2.setRightMargin(5);
        icon2.setCenterVertically(true);

        if (resId1 != 0) {
            MarginImageSpan icon1 = new MarginImageSpan(context, resId1, 0);
            icon1.setRightMargin(5);
            icon1.setCenterVertically(true);
            spannableStringBuilder.setSpan(icon1, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(icon2, 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            spannableStringBuilder.setSpan(icon2, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableStringBuilder;
    }


    /**
     * Badge priority is advance, then group, then sale union, then sale discount, and the first
     * count above zero picks the second icon. For example, groupCount 2 with saleDiscountCount 1
     * gives the group badge, and when no count is above zero only the type icon is shown.
     */
    public static void setupTextWithIcons(Context context, TextView textView, String courseName, int courseType, int shopType, int advanceCount, int groupCount, int saleUnionCount, int saleDiscountCount) {
        int typeDrawable;
        switch (courseType) {
            case 1:
                typeDrawable = R.drawable.common_course_live_icon;
                break;
            case 4:
                typeDrawable = R.drawable.common_course_public_icon;
                break;
            case 8:
                typeDrawable = R.drawable.common_course_audio_icon;
                break;
            case 5:
                typeDrawable = R.drawable.common_course_record_icon;
                break;
            case 9:
                typeDrawable = R.drawable.common_course_system_icon;
                break;
            default:
                typeDrawable = R.drawable.common_book_icon;
        }
        // The icon finally used depends only on shopType here: 3 selects the book icon and every
        // other value selects the course icon.
        if (shopType == 3) {
            typeDrawable = R.drawable.common_book_icon;
        } else {
            typeDrawable = R.drawable.common_courseq_icon;
        }
        Logger.debug("zhangsan drawable =  " + typeDrawable+ "shopeType = " + shopType);

        SpannableStringBuilder builder =new SpannableStringBuilder();
        if (advanceCount > 0) {
            builder = buildTwoIconText(context, courseName, typeDrawable, R.drawable.common_advance_icon);
        } else if (groupCount > 0) {
            builder = buildTwoIconText(context, courseName, typeDrawable, R.drawable.common_group_icon);
        } else if (saleUnionCount > 0) {
            builder = buildTwoIconText(context, courseName, typeDrawable, R.drawable.common_sale_union);
        } else if (saleDiscountCount > 0) {
            builder = buildTwoIconText(context, courseName, typeDrawable, R.drawable.common_sale_discount);
        }
        // Repeats the chain's conditions so the no-badge case falls back to the single-icon
        // builder.
        if (advanceCount <= 0 && groupCount <= 0 && saleUnionCount <= 0 && saleDiscountCount <= 0){
            builder = buildIconText(context, courseName, typeDrawable);
        }
        if (builder!=null){
            // BufferType.SPANNABLE keeps the image spans in the displayed text.
            textView.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

}
