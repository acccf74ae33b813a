/*
 * Builds TextView text that starts with small icons drawn by image spans, chosen from product
 * flags. The flag values go through getIconIds or getLiveIcon to become a list of drawable ids.
 * buildIconText then turns that list into placeholder characters, covers each with a
 * MarginImageSpan image and adds the caller's text after them. The public setIconText overloads
 * choose which flags to read and set the result as spannable text.
 */
package www.baijiayun.module_common.helper2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import java.util.ArrayList;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.widget.MarginImageSpan;

public class IconSpanUtil {

    /**
     * Uses the coupon and group flags only, with advance treated as 0.
     */
    public static ArrayList<Integer> getIconIds(int hasCoupon, int hasGroup) {
        return getIconIds(hasCoupon, hasGroup, 0);
    }

    private static ArrayList<Integer> getIconIds(int hasCoupon, int hasGroup, int hasAdvance) {
        return getIconIds(hasCoupon, hasGroup, hasAdvance, false, false, false);
    }

    /**
     * @param discount 打折列表中显示的活动标识
     * @param union 联报标识
     */
    private static ArrayList<Integer> getIconIds(int hasCoupon, int hasGroup, int hasAdvance, boolean removed, boolean discount, boolean union) {
        // Icon order is fixed: coupon, then group or advance, then removed, discount and union.
        // Example: hasCoupon 1, hasGroup 1 and hasAdvance 1 give coupon then group, because
        // advance shows only when hasGroup is not 1. An int flag adds an icon only when it equals
        // exactly 1.
        ArrayList<Integer> list = new ArrayList<>();
        if (hasCoupon == 1) {
            list.add(R.drawable.common_coupon_icon);
        }
        if (hasGroup == 1) {
            list.add(R.drawable.common_group_icon);
        } else if (hasAdvance == 1) {
            list.add(R.drawable.common_advance_icon);
        }
        if (removed) {
            list.add(R.drawable.common_product_removed_icon);
        }
        if (discount) {
            list.add(R.drawable.common_sale_discount);
        }
        if (union) {
            list.add(R.drawable.common_sale_union);
        }
        return list;
    }

    private static int getLiveIcon(int hasLive) {
        // The value -1 means no icon. Any hasLive other than 1 leaves it at -1, and callers then
        // skip it.
        int liveIcon = -1;
        switch (hasLive) {
            case 1:
                liveIcon = R.drawable.common_live_icon;
                break;
        }
        return liveIcon;
    }


    public static SpannableStringBuilder buildIconText(Context context, String text, ArrayList<Integer> iconsIds) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Appends one placeholder character per icon, so icon i sits at index i. Example: two
        // icons and the text Java give ccJava, with spans over 0 to 1 and 1 to 2 replacing each c
        // with its image.
        for (int i = 0; i < iconsIds.size(); i++) {
            builder.append("c");
        }

        builder.append(text);
        for (int i = 0; i < iconsIds.size(); i++) {
            MarginImageSpan imageSpan = new MarginImageSpan(context, iconsIds.get(i), 0);
            imageSpan.setRightMargin(5);
            imageSpan.setCenterVertically(true);
            // The inclusive flags let a span also grow over characters that are later inserted at
            // either of its edges.
            builder.setSpan(imageSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    public static void setIconText(Context context, String text, int hasGroup, int hasCoupon, TextView textView) {
        // Note the argument order: here group comes before coupon, while getIconIds takes coupon
        // first.
        setIconText(context, text, hasGroup, hasCoupon, 0, textView);
    }

    public static void setIconText(Context context, String text, int hasGroup, int hasCoupon, int hasAdvance, TextView textView) {
        ArrayList<Integer> iconsIds = getIconIds(hasCoupon, hasGroup, hasAdvance);
        textView.setText(buildIconText(context, text, iconsIds), TextView.BufferType.SPANNABLE);
    }

    public static void setIconText(Context context, String text, int hasGroup, int hasCoupon, int hasAdvance, TextView textView, int isRemove,boolean isUnion) {
        // The removed icon is added when isRemove is 0. Discount is always off on this path.
        ArrayList<Integer> iconsIds = getIconIds(hasCoupon, hasGroup, hasAdvance, isRemove == 0,false,isUnion);
        textView.setText(buildIconText(context, text, iconsIds), TextView.BufferType.SPANNABLE);
    }

    /**
     * A hasLive of 1 shows the live icon.
     */
    public static void setIconText(Context context, String text, int hasLive, TextView textView) {
        // The list holds at most the live icon, so the text gets zero or one leading image.
        ArrayList<Integer> iconsIds = new ArrayList<>();
        int liveIcon = getLiveIcon(hasLive);
        if (liveIcon != -1) {
            iconsIds.add(liveIcon);
        }
        textView.setText(buildIconText(context, text, iconsIds), TextView.BufferType.SPANNABLE);
    }

    public static void setIconText(Context context, String text, int hasGroup, int hasCoupon, int hasAdvance, boolean hasDiscount, int hasLive, TextView textView, boolean isUnion) {

        // Removed is always off here, and the same placeholder-and-span layout as buildIconText is
        // built inline below.
        ArrayList<Integer> iconsIds = getIconIds(hasCoupon, hasGroup, hasAdvance, false, hasDiscount,isUnion);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < iconsIds.size(); i++) {
            builder.append("c");
        }
        // Concatenating with an empty string turns a null text into the four characters null.
        builder.append("" + text);

        for (int i = 0; i < iconsIds.size(); i++) {
            MarginImageSpan imageSpan = new MarginImageSpan(context, iconsIds.get(i), 0);
            imageSpan.setRightMargin(5);
            imageSpan.setCenterVertically(true);
            builder.setSpan(imageSpan, i, i + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
