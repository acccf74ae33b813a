/*
 * Maps numeric order, group-buy and courier status codes to the strings, colors, drawables and
 * visibility flags that the order screens display. Every method is static and keeps no state, and
 * most are switches over an int code in which unknown codes fall to a default value.
 * showStatesTitle chooses a course-type icon and passes it to makeImageTitle, which builds
 * span-decorated text that is then set on the given TextView.
 */
package com.baijiayun.weilin.module_order.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.baijiayun.weilin.module_order.R;
import com.baijiayun.weilin.module_order.bean.OrderGroupInfo;

import www.baijiayun.module_common.widget.MarginImageSpan;

public class OrderStatusHelper {

    /**
     * Picks the order label from status, refined by deposit for status 1 and by shippingStatus for
     * status 2. Any status without its own case gets the same canceled label as status 3. Example:
     * status 2 with shippingStatus 3 returns the awaiting-receipt literal, while status 2 with
     * shippingStatus 0 falls through to the paid string.
     */
    public static String getStatusName(Context context, int status, int deposit, int shippingStatus) {
        switch (status) {
            case 1:
                if (deposit > 0) {
                    return context.getString(R.string.order_unpay_deposite);
                } else {
                    return context.getString(R.string.order_unpay);
                }
            case 2:
                if (shippingStatus == 1 || shippingStatus == 2) {
                    return "待发货";
                }

                if (shippingStatus == 3) {
                    return "待收货";
                }
                return context.getString(R.string.order_payed);
            case 8:
                return context.getString(R.string.order_pay_tail);
            case 3:
                return context.getString(R.string.order_canceled);
            case 6:
                return context.getString(R.string.order_refunded);
            case 7:
                return context.getString(R.string.order_complete);
            case 9:
                return context.getString(R.string.order_out_of_date);
            case 10:
                // Status 10 has no label at all: it returns an empty string, not the canceled
                // default.
                return "";
            default:
                return context.getString(R.string.order_canceled);
        }
    }

    /**
     * Only status 1 gets the red accent color; every other code, including unknown ones, uses the
     * normal content color.
     */
    public static int getStatusTvColor(Context context, int status) {
        if (status == 1) {
            return ContextCompat.getColor(context, R.color.main_text_color_red_accent);
        } else {
            return ContextCompat.getColor(context, R.color.main_text_color_content);
        }
    }

    /**
     * Returns a string resource id rather than text, and 0 stands for no label, so callers must
     * check before resolving it, because getString on id 0 throws. Statuses 6 and 3 share a case
     * and are split inside it, with 6 giving the auto-cancel text.
     */
    public static int getGroupStatusTxt(int groupId, int status) {
        switch (status) {
            case 6:
            case 3:
                if (status == 6) {
                    return R.string.common_group_status_auto_cancel;
                }
                return R.string.common_group_status_cancel;
            case 1:
                return R.string.common_group_status_finished;
            case 2:
                return R.string.common_group_status_waiting;
            default:
                return 0;
        }
    }

    /**
     * Builds the group-buy hint line: statuses 2 and 7 return an empty string, and statuses 3
     * through 6 return the canceled text.
     */
    public static String getGroupDesTxt(OrderGroupInfo orderBean, int status) {
        switch (status) {
            case 2:
            case 7:
                return "";
            case 1:
                // Group id 0 takes the opening-a-group text. Otherwise the member count decides
                // between the completing and joining texts: with user_num 3 and two listed users,
                // 2 + 1 == 3, so paying completes the group.
                if (orderBean.getGroup_id() == 0) {
                    return "完成支付,即开团成功";
                }
                if ((orderBean.getUserList().size() + 1) == orderBean.getUser_num()) {
                    return "完成支付,即拼团成功";
                }
                return "完成支付,即参团成功";
            case 3:
            case 4:
            case 5:
            case 6:
                return "[拼团已取消]";
            case 10:
                // end_time is compared in seconds, so the millisecond clock is divided by 1000
                // before subtracting. Example: 5430 seconds left gives 1 hour (5430 / 3600) and 30
                // minutes (1830 / 60). A deadline already past is clamped to 0, so the text never
                // shows negative time.
                long nowTime = System.currentTimeMillis();
                long endTime = orderBean.getEnd_time();
                if (endTime > 0) {
                    long diffTime = endTime - (nowTime / 1000);
                    if (diffTime < 0) {
                        diffTime = 0;
                    }
                    int hours = (int) (diffTime / 3600);
                    int mins = (int) ((diffTime % 3600) / 60);
                    // The number of missing members is user_num minus the listed users, e.g. 5 - 3
                    // = 2.
                    int allNums = orderBean.getUser_num() - orderBean.getUserList().size();
                    return "还差" + allNums + "人完成拼团，剩" + hours + "小时" + mins + "分结束";
                }
                // Without an end time the result is a single space, not an empty string.
                return " ";
            default:
                return "";

        }
    }

    /**
     * Short bracketed badge for a group-buy order, using the same status grouping as
     * getGroupDesTxt; unknown codes return a single space.
     */
    public static String getGroupStatusTxt(OrderGroupInfo orderBean, int status) {
        switch (status) {
            case 2:
            case 7:
                return "［拼团成功］";
            case 1:
                if (orderBean.getGroup_id() == 0) {
                    return "[正在开团]";
                }
                return "[正在参团]";
            case 3:
            case 4:
            case 5:
            case 6:
                return "[拼团已取消]";
            case 10:
                return "[拼团中]";
            default:
                return " ";
        }
    }

    /**
     * The three visibility checks overlap: statuses 2 and 3 pass this one and isShowShipInfo,
     * which also admits 4, while isShowGroupShare admits 2 alone.
     */
    public static boolean isShowConfirmShip(int status) {
        if (status == 3 || status == 2) {
            return true;
        }
        return false;
    }

    public static boolean isShowShipInfo(int status) {
        if (status == 3 || status == 2 || status == 4) {
            return true;
        }
        return false;
    }

    public static boolean isShowGroupShare(int status) {
        if (status == 2) {
            return true;
        }
        return false;
    }



    /**
     * Prefixes the title with one placeholder character and covers index 0 to 1 with a
     * MarginImageSpan, so the icon is drawn in place of that character. The icon is centered
     * vertically and has a right margin of 5 before the title text. The span is inclusive at both
     * ends, so text inserted at its edges would also fall under it.
     */
    public static SpannableStringBuilder makeImageTitle(Context act, String title, @DrawableRes int icon_id) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("c");
        ssb.append(title);
        MarginImageSpan marginImageSpan = new MarginImageSpan(act, icon_id, 0);
        marginImageSpan.setRightMargin(5);
        marginImageSpan.setCenterVertically(true);
        ssb.setSpan(marginImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * Course types 1, 4, 5, 8 and 9 each map to their own icon; any other type passes resource id
     * 0 to makeImageTitle. Calling setText with BufferType.SPANNABLE stores the text as a
     * Spannable, which keeps the image span.
     */
    public static void showStatesTitle(Context context, TextView header, String title, int type) {
        int iconRes = 0;

        switch (type) {
            case 1:
                iconRes = R.drawable.common_course_live_icon;
                break;
            case 4:
                iconRes = R.drawable.common_course_public_icon;
                break;
            case 5:
                iconRes = R.drawable.common_course_record_icon;
                break;
            case 8:
                iconRes = R.drawable.common_course_audio_icon;
                break;
            case 9:
                iconRes = R.drawable.common_course_system_icon;
                break;
            default:
                iconRes = 0;
        }

        SpannableStringBuilder spannableString = makeImageTitle(context, title, iconRes);
        header.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Unknown courier states share the in-transit icon because default falls through to that case;
     * a null status gets it too.
     */
    public static int getShipIcon(String status) {
        // Switching on a null String throws NullPointerException, so null is first mapped to the
        // empty string, which then reaches default.
        switch (status == null ? "" : status) {
            default:
            case "在途":
                return R.drawable.order_shape_express_in_progress;
            case "派件":
                return R.drawable.order_icon_deliverying;
            case "签收":
                return R.drawable.order_icon_signed_express;
            case "退签":
                return R.drawable.order_icon_refund_sign;
            case "转投":
                return R.drawable.order_icon_redelivery;
            case "疑难":
                return R.drawable.order_icon_problem;
            case "退回":
                return R.drawable.order_icon_return;
            case "揽收":
                return R.drawable.order_icon_posted;
        }
    }
}
