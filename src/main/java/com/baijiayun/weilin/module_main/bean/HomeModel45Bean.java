/*
 * Data holder with scalar fields and a list of CommonShopItem that Android can pass between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR
 * rebuilds an instance through the protected constructor, which reads them back in that same
 * order.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

public class HomeModel45Bean implements Parcelable {

    private int id;
    private String title;
    private String sub_title;
    private int type;
    private int rel_id;
    private int module_id;
    private int has_data;
    private List<CommonShopItem> goods_list;

    public List<CommonShopItem> getGoods_list() {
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

    public void setGoods_list(List<CommonShopItem> goods_list) {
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
     * Reads must match writeToParcel exactly: an int, two strings, four ints, then the typed list;
     * a field added to one side only shifts every later read.
     */
    protected HomeModel45Bean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        sub_title = in.readString();
        type = in.readInt();
        rel_id = in.readInt();
        module_id = in.readInt();
        has_data = in.readInt();
        // createTypedArrayList builds each element with CommonShopItem.CREATOR and returns null
        // when a null list was written.
        goods_list = in.createTypedArrayList(CommonShopItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(sub_title);
        dest.writeInt(type);
        dest.writeInt(rel_id);
        dest.writeInt(module_id);
        dest.writeInt(has_data);
        // writeTypedList writes a -1 count for a null list, which lets null survive the round
        // trip.
        dest.writeTypedList(goods_list);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Android needs this public static CREATOR to unmarshal the class; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<HomeModel45Bean> CREATOR = new Creator<HomeModel45Bean>() {
        @Override
        public HomeModel45Bean createFromParcel(Parcel in) {
            return new HomeModel45Bean(in);
        }

        @Override
        public HomeModel45Bean[] newArray(int size) {
            return new HomeModel45Bean[size];
        }
    };

}
