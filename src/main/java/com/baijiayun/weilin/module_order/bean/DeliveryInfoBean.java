/*
 * Holds a delivery-tracking result: the delivery name and courier code, the tracking number,
 * several status strings, a phone field and the list of tracking events as DeliveryItem objects.
 * Gson maps the short server keys nu, ischeck, delivery_name and com onto readable field names.
 * isChecked turns the string flag into a boolean. Parcelable support writes the nine strings and
 * then the event list.
 */
package com.baijiayun.weilin.module_order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryInfoBean implements Parcelable {

    private String message;
    @SerializedName("nu")
    private String expressNumber;
    /**
     * Kept as the raw string from the server; read it through isChecked so the "1" rule lives in
     * one place.
     */
    @SerializedName("ischeck")
    private String isCheck;
    private String condition;
    @SerializedName("delivery_name")
    private String deliveryName;
    @SerializedName("com")
    private String courierCode;
    private String status;
    private String state;
    private String phone;
    /**
     * Each entry is one tracking event, parcelled as a typed list through DeliveryItem.CREATOR.
     */
    private List<DeliveryItem> data;

    /**
     * Reads message, expressNumber, isCheck, deliveryName, courierCode, status, state, condition,
     * phone and then data. This differs from the field declaration order, but writeToParcel uses
     * the same sequence, so both must be changed together.
     */
    protected DeliveryInfoBean(Parcel in) {
        message = in.readString();
        expressNumber = in.readString();
        isCheck = in.readString();
        deliveryName = in.readString();
        courierCode = in.readString();
        status = in.readString();
        state = in.readString();
        condition = in.readString();
        phone = in.readString();
        data = in.createTypedArrayList(DeliveryItem.CREATOR);
    }

    /**
     * Named after the JSON key "com", but it reads the courierCode field, as setCom writes it.
     */
    public String getCom() {
        return courierCode;
    }

    public String getCondition() {
        return condition;
    }

    public List<DeliveryItem> getData() {
        return data;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public String getMessage() {
        return message;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only the exact string "1" counts, so null, "0" or " 1" all give false. Calling equals on the
     * constant avoids a NullPointerException when the field is null.
     */
    public boolean isChecked(){
        return "1".equals(isCheck);
    }

    public void setCom(String courierCode) {
        this.courierCode = courierCode;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setData(List<DeliveryItem> data) {
        this.data = data;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(expressNumber);
        dest.writeString(isCheck);
        dest.writeString(deliveryName);
        dest.writeString(courierCode);
        dest.writeString(status);
        dest.writeString(state);
        dest.writeString(condition);
        dest.writeString(phone);
        dest.writeTypedList(data);
    }

    public static final Creator<DeliveryInfoBean> CREATOR = new Creator<DeliveryInfoBean>() {
        @Override
        public DeliveryInfoBean createFromParcel(Parcel in) {
            return new DeliveryInfoBean(in);
        }

        @Override
        public DeliveryInfoBean[] newArray(int size) {
            return new DeliveryInfoBean[size];
        }
    };
}
