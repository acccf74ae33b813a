/*
 * Works out an order's price summary from its goods: the total before offers, the amount saved by
 * range discounts and the amount saved by union (combination) offers. initPageInfo must be called
 * first. It stores the model, groups its discount and union tiers by id, and sorts goods with a
 * non-zero union or discount id into useUnionBeans and useDiscounts. cegratyUnionList then prunes
 * useUnionBeans by the model's repel_list label rules, and updateItemAndPrice reads the pruned
 * lists to build the three amounts. The use lists and the cached orderPrice are fields that
 * persist between calls.
 */
package com.baijiayun.weilin.module_order.helper;

import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;

import com.baijiayun.weilin.module_order.bean.GoodsItemBean;
import com.baijiayun.weilin.module_order.bean.OrderTempBean;
import com.baijiayun.weilin.module_order.bean.RepelItemBean;
import com.baijiayun.weilin.module_order.bean.ShopCartItem;
import com.baijiayun.weilin.module_order.bean.ShopInfoBean;
import com.baijiayun.weilin.module_order.bean.UnionItemBean;
import com.nj.baijiayun.logger.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import www.baijiayun.module_common.bean.DiscountRangeBean;

public class DealPriceHelper {

    /**
     * Goods with a non-zero discount id, filled by initPageInfo; they are grouped by discount id
     * to count how many distinct goods share a discount.
     */
    private List<GoodsItemBean> useDiscounts = new ArrayList<>();
    /**
     * Goods with a non-zero union id. cegratyUnionList removes goods that may not use their union
     * offer, and only the goods that remain count toward the union total.
     */
    private List<GoodsItemBean> useUnionBeans = new ArrayList<>();
    private ShopInfoBean model; //整个数据体
    private OrderTempBean mOrderMapBean; //按ID分组后的折扣和组合数据
    /**
     * -1 marks the total as not yet computed; getShopPrice fills it once and returns the cached
     * value after that.
     */
    private long orderPrice = -1L; //订单金额
    /**
     * Holds the same bean objects as the two use lists, so flags set through those lists also show
     * up here.
     */
    private List<GoodsItemBean> list;
    private List<DiscountRangeBean> selectedDiscounts;
    private List<UnionItemBean> selectedUnionBeans;

    /**
     * 将购物车条目转换为商品条目
     */
    public static GoodsItemBean Cart2Goods(ShopCartItem item) {
        // Copies only the count, unit price, discount id, union id and label id; every other field
        // of the new bean keeps its default.
        GoodsItemBean goodsItemBean = new GoodsItemBean();
        goodsItemBean.setBuyNum(item.getNum());
        goodsItemBean.setPrice(item.getInfo().getPrice());
        goodsItemBean.setDiscountId(item.getInfo().getDiscountId());
        goodsItemBean.setUnionId(item.getUnionId());
        goodsItemBean.setCourseLabelId(item.getCourseLabelId());
        return goodsItemBean;
    }

    /**
     * For each repel_list entry, goods whose label appears in that entry's repel label are
     * collected under the label, and label groups not named there get their union flags set by the
     * is_label_sort rule. Afterwards only the first good of each collected group keeps its union
     * offer. Needs API 24 for streams.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void cegratyUnionList() {
        //基于去重聚合的原则，将使用的课程组合规则分类
        List<RepelItemBean> repel_list = model.getRepel_list();
        // Groups goods by course label id. These lists are built before any removal, so later
        // removals from useUnionBeans do not change them.
        Map<Integer, List<GoodsItemBean>> map = useUnionBeans.stream().collect(Collectors.groupingBy(GoodsItemBean::getCourseLabelId));
        //初始化互斥的聚合列表
        Map<String, List<GoodsItemBean>> repelMap = new HashMap<>();
        //首先获取已经在互斥列表中碰撞成功的课程列表
        for (int i = 0; i < repel_list.size(); i++) {
            //对应互斥列表项的item.label Id，
            List<GoodsItemBean> list_in = new ArrayList<>();
            for (int j = 0; j < useUnionBeans.size(); j++) {
                GoodsItemBean bean = useUnionBeans.get(j);
                //如果这里的任何一个课程的LABEL被第i个互斥列表包括了，则加入到数组中
                if (repelLabelHas(repel_list.get(i).getRepel_label(), bean.getCourseLabelId())) {
                    list_in.add(bean);
                    // The list is put under this label on each match, so the key maps to every
                    // good that matched this entry; an entry with no match adds no key.
                    repelMap.put(repel_list.get(i).getRepel_label(), list_in);
                }
            }
            for (Map.Entry<Integer, List<GoodsItemBean>> myMap : map.entrySet()) {
                //碰撞课程列表
                List<GoodsItemBean> value = myMap.getValue();
                //只处理LABEL不在第i个互斥列表中的课程
                if (!repelLabelHas(repel_list.get(i).getRepel_label(), myMap.getKey())) {
                    for (int j = 0; j < value.size(); j++) {
                        boolean isSort = value.get(j).getIs_label_sort() == 1; //混合排序单品
                        // With label sorting on, a good that has a union id keeps its offer only
                        // if it is first in its label group; later goods lose it and leave
                        // useUnionBeans. Example: three goods with label 4 and sort flag 1 → the
                        // first keeps the offer and the other two are dropped.
                        if (isSort) {
                            //没有组合优惠的课程
                            if (value.get(j).getUnionId() == 0) {
                                value.get(j).setUseUnion(true);
                                value.get(j).setShowUnionTips(1);
                                continue;
                            }
                            if (j == 0) {
                                value.get(j).setUseUnion(true);
                                continue;
                            } else {
                                value.get(j).setUseUnion(false);
                                useUnionBeans.remove(value.get(j));
                            }
                        } else {
                            // Without label sorting, every good keeps its offer, and showUnionTips
                            // 1 marks it as outside the sort.
                            value.get(j).setUseUnion(true);
                            value.get(j).setShowUnionTips(1);//用于标识虽然去使用了，但该联合优惠不参与排序
                        }
                    }
                }
            }

        }

        //先从聚合列表中，按照labelId获取对应的联合优惠，如果有联合优惠，则只有第一个可以使用联合优惠，其余的商品不能用联合优惠，
        for (Map.Entry<String, List<GoodsItemBean>> item : repelMap.entrySet()) {
            // item.getKey label号，item.getValue有关联的商品组合列表
            for (int i = 0; i < item.getValue().size(); i++) {
                // In each collected repel group only index 0 keeps the union offer. Example: goods
                // A, B and C matching label "3,5" → A keeps it, and B and C are removed.
                if (i == 0) {
                    item.getValue().get(i).setUseUnion(true);
                } else {
                    item.getValue().get(i).setUseUnion(false);
                    useUnionBeans.remove(item.getValue().get(i));
                }
            }
        }
    }


    private static boolean repelLabelHas(String repelLabel, int labelId) {
        String id = String.valueOf(labelId);
        // Splits on runs of non-digits and compares whole tokens. So "3,12" contains 12 and 3 but
        // not 1 or 2. A leading separator gives an empty first token, which no label id string
        // equals.
        for (String part : repelLabel.split("\\D+")) {
            if (part.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private long getShopPrice() {
        if (orderPrice < 0) {
            // Sums unit price times quantity over all goods. Example: 2 × 1500 plus 1 × 3000 gives
            // 6000.
            orderPrice = 0l;
            for (int i = 0; i < list.size(); i++) {
                //商品原价乘以数量累加
                orderPrice = orderPrice + list.get(i).getPrice() * list.get(i).getBuyNum();
            }
        }
        return orderPrice;
    }

    private long getTotalUnionCoursePrice(List<GoodsItemBean> mbeans) { //获取组合优惠购买用户的总价
        long total = 0;
        for (int i = 0; i < mbeans.size(); i++) {
            // Adds unit prices only and ignores buy counts; this sum is the base for each good's
            // share in updateItemAndPrice.
            total = total + mbeans.get(i).getPrice();
        }
        return total;
    }

    /**
     * 计算商品总价、折扣优惠总额和组合优惠总额
     */

    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<Long> updateItemAndPrice() {

        //步骤1,计算出商品的总和的钱，
        List<Long> returnList = new ArrayList<>();
        // Returns [goods total, discount savings, union savings] in that order; the goods total
        // comes from the cached getShopPrice.
        long goodsTotalPrice = getShopPrice();
        Logger.d("商品总价:" + goodsTotalPrice);
        returnList.add(goodsTotalPrice);

        //按折扣分组，并（累计）统计同一个折扣的数量
        ArrayMap<DiscountRangeBean, Integer> disCountMap = new ArrayMap();
        for (int i = 0; i < list.size(); i++) {
            //预先统计所有参与折扣优惠的商品的总数
            if (selectedDiscounts.size() == 0 || i >= selectedDiscounts.size()) {
                continue;
            }

            DiscountRangeBean rangeBean = selectedDiscounts.get(i);
            if (rangeBean == null) {
                continue;
            }
            Integer count = disCountMap.get(rangeBean);

            if (count == null) {
                disCountMap.put(rangeBean, (int) list.get(i).getBuyNum());
            } else {
                disCountMap.put(rangeBean, count + list.get(i).getBuyNum());
            }
        }

        // Groups goods by discount id. A group's size is the number of distinct goods sharing that
        // discount, not the number of units bought.
        Map<Integer, List<GoodsItemBean>> dis_Map = useDiscounts.stream().collect(Collectors.groupingBy(GoodsItemBean::getDiscountId));
        // Built after cegratyUnionList, so only goods left in useUnionBeans form union groups.
        Map<Integer, List<GoodsItemBean>> uni_Map = useUnionBeans.stream().collect(Collectors.groupingBy(GoodsItemBean::getUnionId));

        long disTotalPrice = 0l;
        //计算折扣按照范围计算
        for (int i = 0; i < list.size(); i++) {
            GoodsItemBean orgBean = list.get(i);
            // 计算当前商品的常规价格
            //计算当前商品（No.i）与 多少个相同的商品在一起使用(折扣使用参考)
            int list_add = (int) orgBean.getPrice() * orgBean.getBuyNum();
            DiscountRangeBean discountRangeBean = null;
            List<GoodsItemBean> mbeans = dis_Map.get(orgBean.getDiscountId());
            // Goods with discount id 0 never enter useDiscounts, so their group lookup is null and
            // they add no saving.
            if (mbeans != null && orgBean.isUseDiscount()) {
                //获取折扣的范围（最大范围原则，有几个按几个算）
                discountRangeBean = orgBean.getRangeInCount(mbeans.size());
            }
            if (discountRangeBean != null) {//需要折扣的商品
                // The saving is the line price minus its rounded discounted price. Example: 10000
                // at factor 0.85 gives 10000 − 8500 = 1500.
                disTotalPrice = disTotalPrice + (list_add - Math.round(discountRangeBean.getDiscountFloat() * list_add));
            }
        }

        //组合优惠相当于一个N到一的反Map,务必保证key值的唯一性
        for (Map.Entry<Integer, List<GoodsItemBean>> entry : uni_Map.entrySet()) {
            //第一步 求出总的需要用组合的课程总价
            //每个单品 buyCount可能不一样

            //组合课程的总价格
            List<GoodsItemBean> useUnionList = entry.getValue();
            // The sum of unit prices in this union group, used as the denominator for each good's
            // share.
            long unionItemTotalPrice = getTotalUnionCoursePrice(useUnionList);
            //记录推测组合优惠折扣的总价格，此为推测值，并非最后输出（后续可根据输出的所有折扣总价格，按比例再分配得出）
            long makeUnionTotalPrice = 0l;
            double rebateRate = 0d;

            //遍历当前组合优惠内的所有单品
            for (int i = 0; i < useUnionList.size(); i++) {
                GoodsItemBean goodsItemBean = useUnionList.get(i);
                // The tier is chosen by how many distinct goods are in the group.
                UnionItemBean unionItemBean = getSingleUnionDiscount(goodsItemBean.getUnionItemBeanList(), useUnionList.size());

                // If even the smallest tier needs more goods than the group has, this good's share
                // is set to 0.
                if (goodsItemBean.getUnionItemBeanList().get(0) != null && goodsItemBean.getUnionItemBeanList().get(0).getCourseNum() > useUnionList.size()) {
                    goodsItemBean.setUnionTempPrice(0l);
                    continue;
                }

                try {
                    rebateRate = (double) goodsItemBean.getPrice() / (double) (unionItemTotalPrice);
                } catch (Exception e) {
                    Logger.e("totalPrice 分母不能为0");
                }
                // Each good except the last gets discountPrice × rate × 100, truncated to long and
                // added to a running total. The last good takes discountPrice × 100 minus that
                // total, so the truncation loss lands on it. Example: discount 30 with prices 6000
                // and 4000 → 1800, then 3000 − 1800 = 1200.
                if (i != useUnionList.size() - 1) {
                    if (unionItemBean != null) {
                        makeUnionTotalPrice = makeUnionTotalPrice + (long) (unionItemBean.getDiscountPrice() * rebateRate * 100);
                        goodsItemBean.setUnionTempPrice((long) (unionItemBean.getDiscountPrice() * rebateRate * 100));
                    }
                } else {
                    if (unionItemBean != null) {
                        goodsItemBean.setUnionTempPrice(unionItemBean.getDiscountPrice() * 100 - makeUnionTotalPrice);
                    }
                }
            }
        }


        long uniTotalPrice = 0l;
        // Sums the shares over the pruned useUnionBeans; goods removed by cegratyUnionList add
        // nothing.
        for (int i = 0; i < useUnionBeans.size(); i++) {
            uniTotalPrice = uniTotalPrice + useUnionBeans.get(i).getUnionTempPrice();
        }
        returnList.add(disTotalPrice);
        returnList.add(uniTotalPrice);
        return returnList;
    }


    /**
     * 获取单品的组合折扣
     *
     * @param mList        范围数据列表
     * @param partUseCount 使用该范围的数量
     */
    public UnionItemBean getSingleUnionDiscount(List<UnionItemBean> mList, int partUseCount) {
        // Assumes tiers are sorted by ascending course count. An empty list, or a count below the
        // smallest tier, gives null. A count above the largest tier gives the largest. Otherwise
        // the result is the exact match or the tier just below the count. Example: tiers 2, 3, 5 →
        // count 1 gives null, 4 gives tier 3, 7 gives tier 5.
        if (mList.size() == 0) {
            return null;
        } else {
            if (partUseCount < mList.get(0).getCourseNum()) {
                return null;
            } else if (partUseCount > mList.get(mList.size() - 1).getCourseNum()) {
                return mList.get(mList.size() - 1);
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (partUseCount == mList.get(i).getCourseNum()) {
                        return mList.get(i);
                    } else if (partUseCount < mList.get(i).getCourseNum()) {
                        // When tiers ascend, i is at least 1 here, because the count is not below
                        // the first tier.
                        return mList.get(i - 1);
                    }
                }
            }
        }
        return mList.get(0);
    }

    /****
     * 初始化页面数据，包括（联合优惠和折扣优惠聚合到上下游的聚合体）
     * @param  model 原始订单数据
     * **************************************************************************/
    @RequiresApi(api = Build.VERSION_CODES.N)
    public List<Long> initPageInfo(ShopInfoBean model) {

        // Must run before the price methods, which read the model, list and use lists set here.
        this.model = model;

        list = model.getGoodsList();

        selectedDiscounts = new ArrayList<>();

        selectedUnionBeans = new ArrayList<>();

        selectedDiscounts.addAll(model.getDiscountList());

        selectedUnionBeans.addAll(model.getUnionList());


        Map<Integer, List<DiscountRangeBean>> disMap = new HashMap<>();

        Map<Integer, List<UnionItemBean>> unionMap = new HashMap<>();

        //按ID分组
        disMap = selectedDiscounts.stream().collect(Collectors.groupingBy(DiscountRangeBean::getDiscountId));

        unionMap = selectedUnionBeans.stream().collect(Collectors.groupingBy(UnionItemBean::getUnionDiscountId));


        mOrderMapBean = new OrderTempBean();

        mOrderMapBean.setDisMap(disMap);

        mOrderMapBean.setUnionMap(unionMap);


        // A good with non-zero union and discount ids lands in both lists. Only discount goods get
        // setUseDiscount(true) here; union flags are set afterwards in cegratyUnionList.
        for (int i = 0; i < model.getGoodsList().size(); i++) {
            if (list.get(i).getUnionId() != 0) {
                useUnionBeans.add(list.get(i));
            }
            if (list.get(i).getDiscountId() != 0) {
                list.get(i).setUseDiscount(true);
                useDiscounts.add(list.get(i));
            }
        }


        //获取组合的课程列表,（基于课程label的考虑，需要剔除某些使用的不合理的Union课程包）
        cegratyUnionList();

        //计算价格
        return updateItemAndPrice();

    }


}
