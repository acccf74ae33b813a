/*
 * Same outer shape as HomeModel45Bean, but its list holds the nested GoodsListBeanX type. As a
 * Parcelable it writes only the seven scalar fields in writeToParcel, and the protected
 * constructor that CREATOR calls reads them back in the same order; the goods list is not part of
 * the parcel. GoodsListBeanX is a plain holder with its own snake_case fields and no parcel
 * support.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeModel5Bean implements Parcelable {

    private int id;
    private String title;
    private String sub_title;
    private int type;
    private int rel_id;
    private int module_id;
    private int has_data;
    /**
     * Filled only through setGoods_list or whatever reads the data in; a bean rebuilt from a
     * parcel has this field null.
     */
    private List<GoodsListBeanX> goods_list;

    public List<GoodsListBeanX> getGoods_list() {
        return goods_list;
    }

    public int getHas_data() {
        return has_data;
    }

    public int getId() {
        return id;
    }

    public int getModule_id() {
        return module_id;
    }

    public int getRel_id() {
        return rel_id;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setGoods_list(List<GoodsListBeanX> goods_list) {
        this.goods_list = goods_list;
    }

    public void setHas_data(int has_data) {
        this.has_data = has_data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModule_id(int module_id) {
        this.module_id = module_id;
    }

    public void setRel_id(int rel_id) {
        this.rel_id = rel_id;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads id, title, sub_title, type, rel_id, module_id and has_data in the exact order
     * writeToParcel writes them; changing one side without the other misaligns every later field.
     */
    protected HomeModel5Bean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        sub_title = in.readString();
        type = in.readInt();
        rel_id = in.readInt();
        module_id = in.readInt();
        has_data = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeInt(type);
        dest.writeInt(rel_id);
        dest.writeInt(module_id);
        // Writing ends after has_data, so on the receiving side getGoods_list returns null until
        // setGoods_list is called.
        dest.writeInt(has_data);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Public static field through which Android rebuilds instances; createFromParcel hands off to
     * the protected constructor, and newArray only allocates.
     */
    public static final Creator<HomeModel5Bean> CREATOR = new Creator<HomeModel5Bean>() {
        @Override
        public HomeModel5Bean createFromParcel(Parcel in) {
            return new HomeModel5Bean(in);
        }

        @Override
        public HomeModel5Bean[] newArray(int size) {
            return new HomeModel5Bean[size];
        }
    };

    public static class GoodsListBeanX {

        private int id;
        private String title;
        private String course_cover;
        /**
         * price, start_play and end_play are ints with no unit attached in this class.
         */
        private int price;
        private int start_play;
        private int end_play;
        private int periods_num;
        private String teacher_name;
        private String press;
        /**
         * is_has_advance, is_has_coupon and is_has_spell are raw ints; this class does no
         * conversion to boolean.
         */
        private int is_has_advance;
        private int is_has_coupon;
        private int is_has_spell;
        /**
         * Stored as given; nothing here orders goods_list by it.
         */
        private int sort;

        public String getCourse_cover() {
            return course_cover;
        }

        public int getEnd_play() {
            return end_play;
        }

        public int getId() {
            return id;
        }

        public int getIs_has_advance() {
            return is_has_advance;
        }

        public int getIs_has_coupon() {
            return is_has_coupon;
        }

        public int getIs_has_spell() {
            return is_has_spell;
        }

        public int getPeriods_num() {
            return periods_num;
        }

        public String getPress() {
            return press;
        }

        public int getPrice() {
            return price;
        }

        public int getSort() {
            return sort;
        }

        public int getStart_play() {
            return start_play;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Setters assign directly, without checks or copies.
         */
        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setEnd_play(int end_play) {
            this.end_play = end_play;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_has_advance(int is_has_advance) {
            this.is_has_advance = is_has_advance;
        }

        public void setIs_has_coupon(int is_has_coupon) {
            this.is_has_coupon = is_has_coupon;
        }

        public void setIs_has_spell(int is_has_spell) {
            this.is_has_spell = is_has_spell;
        }

        public void setPeriods_num(int periods_num) {
            this.periods_num = periods_num;
        }

        public void setPress(String press) {
            this.press = press;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStart_play(int start_play) {
            this.start_play = start_play;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
