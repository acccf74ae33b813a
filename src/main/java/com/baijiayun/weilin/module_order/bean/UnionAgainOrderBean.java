/*
 * Models a union order response with an address flag, a list of union price tiers and the courses
 * to buy. These are nested static classes that Gson fills by field name. None of the classes
 * compute anything, and the coupon lists are left untyped.
 */
package com.baijiayun.weilin.module_order.bean;

import java.util.List;

public class UnionAgainOrderBean {

    /**
     * Plain int flag read from the key need_address; the class does not interpret it.
     */
    private int need_address;
    private List<UnionPriceListBean> union_price_list;
    private List<CourseListBean> course_list;

    public int getNeed_address() {
        return need_address;
    }

    public List<UnionPriceListBean> getUnion_price_list() {
        return union_price_list;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public void setNeed_address(int need_address) {
        this.need_address = need_address;
    }

    public void setUnion_price_list(List<UnionPriceListBean> union_price_list) {
        this.union_price_list = union_price_list;
    }

    public void setCourse_list(List<CourseListBean> course_list) {
        this.course_list = course_list;
    }

    /**
     * One union price entry that ties a union discount id to a course count and a discount price,
     * all stored as raw ints.
     */
    public static class UnionPriceListBean {

        private int id;
        private int union_discount_id;
        private int course_num;
        private int discount_price;
        private int created_at;

        public int getId() {
            return id;
        }

        public int getUnion_discount_id() {
            return union_discount_id;
        }

        public int getCourse_num() {
            return course_num;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public int getCreated_at() {
            return created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUnion_discount_id(int union_discount_id) {
            this.union_discount_id = union_discount_id;
        }

        public void setCourse_num(int course_num) {
            this.course_num = course_num;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }
    }

    /**
     * One course in the order, with its price, cover, states, remaining time, label and per-course
     * coupon lists.
     */
    public static class CourseListBean {

        private int id;
        private String title;
        private int price;
        private String course_cover;
        /**
         * Kept as a raw int with no boolean helper, so callers compare the value themselves.
         */
        private int is_material;
        private int states;
        /**
         * An int as parsed; nothing here counts it down, so it reflects the value at parse time.
         */
        private int left_time;
        /**
         * Nested object read from the key coupon inside each course entry.
         */
        private CouponBean coupon;
        /**
         * Read from the key course_label_id, the same key that ShopCartInfo maps to its
         * shopLabelId field.
         */
        private int course_label_id;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public int getIs_material() {
            return is_material;
        }

        public int getStates() {
            return states;
        }

        public int getLeft_time() {
            return left_time;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public int getCourse_label_id() {
            return course_label_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setIs_material(int is_material) {
            this.is_material = is_material;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public void setLeft_time(int left_time) {
            this.left_time = left_time;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public void setCourse_label_id(int course_label_id) {
            this.course_label_id = course_label_id;
        }

        /**
         * Holds the usable and unusable coupon lists from the keys is_can_use and is_notcan_use.
         */
        public static class CouponBean {
            /**
             * Declared as List<?>, so Gson has no element type and builds generic values, such as
             * maps for objects, strings, and Double for numbers. Callers must cast or convert each
             * element.
             */
            private List<?> is_can_use;
            private List<?> is_notcan_use;

            public List<?> getIs_can_use() {
                return is_can_use;
            }

            public List<?> getIs_notcan_use() {
                return is_notcan_use;
            }

            public void setIs_can_use(List<?> is_can_use) {
                this.is_can_use = is_can_use;
            }

            public void setIs_notcan_use(List<?> is_notcan_use) {
                this.is_notcan_use = is_notcan_use;
            }
        }
    }
}
