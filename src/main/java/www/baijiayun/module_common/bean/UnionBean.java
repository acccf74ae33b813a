/*
 * Stores a course bundle offer as nested data holders: the bundle with its purchase flag,
 * remaining time and discount id; labelled groups of courses; price tiers; and a list of strings.
 * LabelListBean groups CourseListBean entries under a label with a sort value, and PriceListBean
 * pairs a course count with a discount price and its own union_discount_id. Every class only
 * stores and returns values; no sorting, lookup, matching or price computation happens here, so
 * any rule linking these lists is applied by callers.
 */
package www.baijiayun.module_common.bean;

import java.util.List;

public class UnionBean {

    private String course_name;
    private int id;
    /**
     * is_buy and is_label_sort are ints rather than booleans and are returned exactly as stored.
     */
    private int is_buy;
    private int is_label_sort;
    private String label_name;
    /**
     * A plain int with no unit conversion or countdown here; it changes only through the setter.
     */
    private int left_time;
    /**
     * Shares its name with PriceListBean.union_discount_id; nothing in this class checks that the
     * two match.
     */
    private int union_discount_id;
    /**
     * The list getters return the stored reference itself, so a caller that changes a returned
     * list changes this object, and any list left unset comes back as null.
     */
    private List<LabelListBean> label_list;
    private List<PriceListBean> price_list;
    /**
     * Only stored and returned; nothing here reads or interprets these strings.
     */
    private List<String> repel_list;

    public String getCourse_name() {
        return course_name;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_label_sort() {
        return is_label_sort;
    }

    public String getLabel_name() {
        return label_name;
    }

    public int getLeft_time() {
        return left_time;
    }

    public int getUnion_discount_id() {
        return union_discount_id;
    }

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public List<String> getRepel_list() {
        return repel_list;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_label_sort(int is_label_sort) {
        this.is_label_sort = is_label_sort;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public void setUnion_discount_id(int union_discount_id) {
        this.union_discount_id = union_discount_id;
    }

    public void setLabel_list(List<LabelListBean> label_list) {
        this.label_list = label_list;
    }

    public void setPrice_list(List<PriceListBean> price_list) {
        this.price_list = price_list;
    }

    public void setRepel_list(List<String> repel_list) {
        this.repel_list = repel_list;
    }

    /**
     * One named group of courses inside the bundle, carrying its own sort value and label id.
     */
    public static class LabelListBean {

        private String label_name;
        /**
         * Stored but not applied here; course_list keeps whatever order it was given.
         */
        private int sort;
        /**
         * Each CourseListBean also carries a label_id, and no code here keeps the two in step.
         */
        private int label_id;
        private List<CourseListBean> course_list;

        public String getLabel_name() {
            return label_name;
        }

        public int getSort() {
            return sort;
        }

        public int getLabel_id() {
            return label_id;
        }

        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        /**
         * One course within a label group, with its own price, sort value and purchase flag.
         */
        public static class CourseListBean {

            private String course_name;
            private int course_id;
            /**
             * A plain int; no currency, scale or discount is applied here.
             */
            private int price;
            private int sort;
            /**
             * Per-course purchase flag held as an int, separate from the bundle-level is_buy.
             */
            private int is_buy;
            private int label_id;

            public String getCourse_name() {
                return course_name;
            }

            public int getCourse_id() {
                return course_id;
            }

            public int getPrice() {
                return price;
            }

            public int getSort() {
                return sort;
            }

            public int getIs_buy() {
                return is_buy;
            }

            public int getLabel_id() {
                return label_id;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setIs_buy(int is_buy) {
                this.is_buy = is_buy;
            }

            public void setLabel_id(int label_id) {
                this.label_id = label_id;
            }
        }
    }

    /**
     * One price tier of the bundle: a course count paired with a discount price.
     */
    public static class PriceListBean {

        private int course_num;
        /**
         * Kept as the raw string; it is never parsed into a date here.
         */
        private String created_at;
        /**
         * A plain int, returned as stored, with no link to any CourseListBean price computed here.
         */
        private int discount_price;
        private int id;
        private int union_discount_id;

        public int getCourse_num() {
            return course_num;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public int getId() {
            return id;
        }

        public int getUnion_discount_id() {
            return union_discount_id;
        }

        public void setCourse_num(int course_num) {
            this.course_num = course_num;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUnion_discount_id(int union_discount_id) {
            this.union_discount_id = union_discount_id;
        }
    }
}
