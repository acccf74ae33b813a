/*
 * Derives whether a SaleConfig describes something that can be paid for.
 */
package www.baijiayun.module_common.bean;

public final class SaleConfigUtil {


    public static boolean isPurchasable(SaleConfig saleConfig) {
        // Example: price 500, VIP, VIP price 0 gives false; price 0 gives false whatever the other
        // values are.
        return saleConfig.getPrice() != 0 && !(saleConfig.isVip() && saleConfig.getVipPrice() == 0);

    }
}
