/*
 * Represents one recorded action on an order, keyed by order number, with the operator id and a
 * timestamp string. It is a plain field holder whose only behaviour is Parcelable support, which
 * moves values between components by writing and reading the five fields in matching order.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor reads from a Parcel, so outside this class, its package and its
 * subclasses, instances are made through CREATOR.
 */
public class DeliveryInfo implements Parcelable{

    private int id;
    private String order_number;
    private String order_action;
    private int operator_id;
    private String created_at;

    /**
     * Reads id, order_number, order_action, operator_id and created_at in the order writeToParcel
     * writes them. Swapping two int reads or two String reads would silently mix up the values
     * instead of failing.
     */
    protected DeliveryInfo(Parcel in) {
        id = in.readInt();
        order_number = in.readString();
        order_action = in.readString();
        operator_id = in.readInt();
        created_at = in.readString();
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getOperator_id() {
        return operator_id;
    }

    public String getOrder_action() {
        return order_action;
    }

    public String getOrder_number() {
        return order_number;
    }
    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperator_id(int operator_id) {
        this.operator_id = operator_id;
    }

    public void setOrder_action(String order_action) {
        this.order_action = order_action;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * created_at stays a string here, so whatever text the server sent is passed through
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(order_number);
        dest.writeString(order_action);
        dest.writeInt(operator_id);
        dest.writeString(created_at);
    }
    public static final Creator<DeliveryInfo> CREATOR = new Creator<DeliveryInfo>() {
        @Override
        public DeliveryInfo createFromParcel(Parcel in) {
            return new DeliveryInfo(in);
        }

        @Override
        public DeliveryInfo[] newArray(int size) {
            return new DeliveryInfo[size];
        }
    };
}
