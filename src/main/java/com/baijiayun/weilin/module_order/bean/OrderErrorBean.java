/*
 * Describes one reason an item cannot be ordered, such as already bought, sold out or tied to a
 * group or advance sale, together with the item's name, id, inventory and a list of codes. type
 * holds one of the seven constants. writeToParcel and the Parcel constructor carry type, name, id
 * and inventory, in that order.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderErrorBean implements Parcelable {
    /**
     * These are the values compared against type, numbered 1 to 7. An unset type stays 0 and
     * matches none of them.
     */
    public static final int HAS_BUY = 1;
    public static final int CONTAINS_SUBCOURSE = 2;
    public static final int IS_PUT_AWAY = 3;
    public static final int SHORT_OF_STOCK = 4;
    public static final int IN_SALES_GROUP = 5;
    public static final int IN_SALES_ADVANCE = 6;
    public static final int UNCANCELED_ORDER = 7;

    private int type;
    private String name;
    private int id;
    private int inventory;
    /**
     * Integer codes reachable only through the getter and setter and through Gson.
     */
    private List<Integer> code;

    public List<Integer> getCode() {
        return code;
    }

    public void setCode(List<Integer> code) {
        this.code = code;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: int, String, int, int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeInt(this.inventory);
    }

    protected OrderErrorBean(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.id = in.readInt();
        this.inventory = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<OrderErrorBean> CREATOR = new Parcelable.Creator<OrderErrorBean>() {
        @Override
        public OrderErrorBean createFromParcel(Parcel source) {
            return new OrderErrorBean(source);
        }

        @Override
        public OrderErrorBean[] newArray(int size) {
            return new OrderErrorBean[size];
        }
    };
}
