/*
 * Describes a user's membership as an int flag plus a nested VipDataBean with the membership
 * tier's details. Both levels are plain accessors with no derived logic, so any reading of the
 * codes, prices or discount text happens outside this class.
 */
package com.baijiayun.weilin.module_user.bean;


public class MemberBean {


    /**
     * Kept as an int, not a boolean. No conversion is done here, so callers decide which values
     * count as a member.
     */
    private int is_vip;
    /**
     * Stays null until set, and getVip_data returns it unchanged, so callers should check it
     * before reading tier details.
     */
    private VipDataBean vip_data;

    public int getIs_vip() {
        return is_vip;
    }

    public VipDataBean getVip_data() {
        return vip_data;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVip_data(VipDataBean vip_data) {
        this.vip_data = vip_data;
    }

    /**
     * A flat record of tier data. The time values, price and type codes are ints; names, rules and
     * discounts are strings.
     */
    public static class VipDataBean {

        private int id;
        private int parent_id;
        private String classify_name;
        private String rule;
        private int price;
        /**
         * The three discounts are kept as strings while price is an int. No parsing happens here,
         * so a caller that needs a number must convert them and handle bad formats itself.
         */
        private String course_discount;
        private String article_discount;
        private String book_discount;
        /**
         * Stored as int exactly as received, with no unit conversion, as are updated_at and
         * end_at.
         */
        private int created_at;
        private int updated_at;
        private int type;
        private int classify_year;
        /**
         * Kept as a string, while classify_year beside it is an int. The two are not combined or
         * checked here.
         */
        private String classify_day;
        private int status;
        /**
         * Typed as Object, so whatever value was stored is handed back untyped by getVip_logo.
         * Callers must check its runtime type before using it.
         */
        private Object vip_logo;
        private int vip_classify_id;
        private int end_at;
        private int user_id;

        public String getArticle_discount() {
            return article_discount;
        }

        public String getBook_discount() {
            return book_discount;
        }

        public String getClassify_day() {
            return classify_day;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public int getClassify_year() {
            return classify_year;
        }

        public String getCourse_discount() {
            return course_discount;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getEnd_at() {
            return end_at;
        }

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getPrice() {
            return price;
        }

        public String getRule() {
            return rule;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVip_classify_id() {
            return vip_classify_id;
        }

        /**
         * Returns the stored object as is. A caller that casts it must first know what kind of
         * value was put there.
         */
        public Object getVip_logo() {
            return vip_logo;
        }

        public void setArticle_discount(String article_discount) {
            this.article_discount = article_discount;
        }

        public void setBook_discount(String book_discount) {
            this.book_discount = book_discount;
        }

        public void setClassify_day(String classify_day) {
            this.classify_day = classify_day;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public void setClassify_year(int classify_year) {
            this.classify_year = classify_year;
        }

        public void setCourse_discount(String course_discount) {
            this.course_discount = course_discount;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setEnd_at(int end_at) {
            this.end_at = end_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVip_classify_id(int vip_classify_id) {
            this.vip_classify_id = vip_classify_id;
        }

        public void setVip_logo(Object vip_logo) {
            this.vip_logo = vip_logo;
        }
    }
}
