/*
 * Models a purchasable group of courses with its price tiers, labels and buy state, and lets it
 * cross Android component boundaries as a Parcelable. Each Parcelable class here writes fields in
 * writeToParcel and reads them back in the same order in its Parcel constructor, with CREATOR
 * linking the two. The top-level parcel carries the scalars and repel_list but not course_list,
 * price_list or label_list, so those three are null in an instance rebuilt from a Parcel.
 * getCourse_list also writes the top-level buy state into each contained course every time it is
 * called.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UnionInfoBean implements Parcelable {

    private int id;
    private String course_name;
    private String label_name;
    private int left_time;
    /**
     * is_buy is an int flag: isBuy treats only 1 as bought, and getCourse_list applies that same
     * test to every course.
     */
    private int is_buy;
    /**
     * price is a long here, while the tier prices in PriceListBean are ints.
     */
    private long price;
    private List<CourseListBean> course_list;
    private List<PriceListBean> price_list;
    private List<String> repel_list;
    private int is_label_sort;
    private List<LabelListBean> label_list;

    /**
     * Reads must follow writeToParcel exactly: id, course_name, label_name, left_time, is_buy,
     * price, is_label_sort, then repel_list. Adding a field to one side without adding it to the
     * other at the same position shifts every later read.
     */
    protected UnionInfoBean(Parcel in) {
        id = in.readInt();
        course_name = in.readString();
        label_name = in.readString();
        left_time = in.readInt();
        is_buy = in.readInt();
        price = in.readLong();
        is_label_sort = in.readInt();
        // createStringArrayList pairs with writeStringList, and a null list written there comes
        // back as null.
        repel_list = in.createStringArrayList();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<UnionInfoBean> CREATOR = new Creator<UnionInfoBean>() {
        @Override
        public UnionInfoBean createFromParcel(Parcel in) {
            return new UnionInfoBean(in);
        }

        @Override
        public UnionInfoBean[] newArray(int size) {
            return new UnionInfoBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public boolean isBuy(){
        return is_buy == 1;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public int getLeft_time() {
        return left_time;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public long getPrice() {
        return price;
    }

    /**
     * course_list must be set before this is called; on an instance built from a Parcel it is
     * null, and the size() call throws. Each call overwrites every course's buy flag from is_buy,
     * so a flag set on a course earlier is replaced; for example, is_buy 0 marks every course as
     * not bought.
     */
    public List<CourseListBean> getCourse_list() {
        // propagate the union's purchase state to every course
        for (int i = 0; i < course_list.size(); i++) {
            course_list.get(i).setCourseBuy(is_buy == 1);
        }
        return course_list;
    }

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public List<String> getRepel_list() {
        return repel_list;
    }

    public int getIs_label_sort() {
        return is_label_sort;
    }

    public List<LabelListBean> getLabel_list() {
        return label_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLeft_time(int left_time) {
        this.left_time = left_time;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setCourse_list(List<CourseListBean> course_list) {
        this.course_list = course_list;
    }

    public void setPrice_list(List<PriceListBean> price_list) {
        this.price_list = price_list;
    }

    public void setRepel_list(List<String> repel_list) {
        this.repel_list = repel_list;
    }

    public void setIs_label_sort(int is_label_sort) {
        this.is_label_sort = is_label_sort;
    }

    public void setLabel_list(List<LabelListBean> label_list) {
        this.label_list = label_list;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * flags is ignored. The write order here is the contract the Parcel constructor reads back,
     * and the three object lists are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(course_name);
        dest.writeString(label_name);
        dest.writeInt(left_time);
        dest.writeInt(is_buy);
        dest.writeLong(price);
        dest.writeInt(is_label_sort);
        dest.writeStringList(repel_list);
    }

    /**
     * One label with its sort key and its own course list. Only label_id, sort and label_name
     * cross a Parcel, in that order, so course_list is null after unparcelling.
     */
    public static class LabelListBean implements Parcelable {

        private int label_id;
        private String label_name;
        private int sort;
        private List<CourseListBean> course_list;

        protected LabelListBean(Parcel in) {
            label_id = in.readInt();
            sort = in.readInt();
            label_name = in.readString();
        }

        public static final Creator<LabelListBean> CREATOR = new Creator<LabelListBean>() {
            @Override
            public LabelListBean createFromParcel(Parcel in) {
                return new LabelListBean(in);
            }

            @Override
            public LabelListBean[] newArray(int size) {
                return new LabelListBean[size];
            }
        };

        /**
         * Unlike the top-level getCourse_list, this returns the list as is and does not touch any
         * course's buy flag.
         */
        public List<CourseListBean> getCourse_list() {
            return course_list;
        }

        public int getLabel_id() {
            return label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public int getSort() {
            return sort;
        }

        public void setCourse_list(List<CourseListBean> course_list) {
            this.course_list = course_list;
        }

        public void setLabel_id(int label_id) {
            this.label_id = label_id;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(label_id);
            dest.writeInt(sort);
            dest.writeString(label_name);
        }
    }

    /**
     * One price tier that pairs discount_price with course_num and is linked by union_discount_id.
     * All five fields are parceled, in the order id, union_discount_id, course_num,
     * discount_price, created_at.
     */
    public static class PriceListBean implements Parcelable {

        private int course_num;
        /**
         * created_at is a String here, unlike the int time fields in OrderResultBean.
         */
        private String created_at;
        private int discount_price;
        private int id;
        private int union_discount_id;

        protected PriceListBean(Parcel in) {
            id = in.readInt();
            union_discount_id = in.readInt();
            course_num = in.readInt();
            discount_price = in.readInt();
            created_at = in.readString();
        }

        public static final Creator<PriceListBean> CREATOR = new Creator<PriceListBean>() {
            @Override
            public PriceListBean createFromParcel(Parcel in) {
                return new PriceListBean(in);
            }

            @Override
            public PriceListBean[] newArray(int size) {
                return new PriceListBean[size];
            }
        };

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(union_discount_id);
            dest.writeInt(course_num);
            dest.writeInt(discount_price);
            dest.writeString(created_at);
        }
    }

}
