/*
 * Holds one home-page section made of a title, a subtitle, several integer ids and flags, and a
 * list of shop items, and lets it move between Android components as a Parcel. writeToParcel
 * flattens the fields in a fixed order. CREATOR rebuilds an instance by handing the Parcel to the
 * protected constructor. The getters and setters are plain field access with no checks.
 */
package com.baijiayun.weilin.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import www.baijiayun.module_common.bean.CommonShopItem;

/**
 * 首页模块6
 */
public class HomeModel6Bean implements Parcelable {

    private int id;
    private String title;
    private String sub_title;
    private int type;
    private int rel_id;
    private int module_id;
    private int has_data;
    /**
     * Written with writeList, which stores each element together with its type. A null list comes
     * back from the Parcel as null, not as an empty list.
     */
    private List<CommonShopItem> goods_list;

    /**
     * The fields must be read in exactly the order writeToParcel writes them (id, title,
     * sub_title, type, rel_id, module_id, has_data, goods_list). A mismatch would shift every later value.
     */
    protected HomeModel6Bean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        sub_title = in.readString();
        type = in.readInt();
        rel_id = in.readInt();
        module_id = in.readInt();
        has_data = in.readInt();
        // The class loader lets the Parcel find CommonShopItem when it rebuilds each stored
        // element, and the result is an ArrayList.
        goods_list = in.readArrayList(CommonShopItem.class.getClassLoader());
    }

    /**
     * Android looks this public static field up by the name CREATOR when it unmarshals the class,
     * so renaming it breaks reading from a Parcel.
     */
    public static final Creator<HomeModel6Bean> CREATOR = new Creator<HomeModel6Bean>() {
        @Override
        public HomeModel6Bean createFromParcel(Parcel in) {
            return new HomeModel6Bean(in);
        }

        @Override
        public HomeModel6Bean[] newArray(int size) {
            return new HomeModel6Bean[size];
        }
    };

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

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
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
        dest.writeList(goods_list);
    }
}
