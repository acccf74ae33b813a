/*
 * Holds one category entry (id, parent id, rule, title, sort key, image) and lets it move between
 * Android components inside a Parcel. The constructor reads the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.telvetro.module_book.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookClassifyBean implements Parcelable {

    private int id;
    private int parent_id;
    private String classify_rule;
    private String title;
    private int sort;
    private String img;

    /**
     * Reads the fields by position only, in this order: id, parent_id, classify_rule, title, sort,
     * img. If this order differs from writeToParcel, every later field is filled from the wrong
     * slot.
     */
    protected BookClassifyBean(Parcel in) {
        id = in.readInt();
        parent_id = in.readInt();
        classify_rule = in.readString();
        title = in.readString();
        sort = in.readInt();
        img = in.readString();
    }

    /**
     * The platform uses this to rebuild single instances from a Parcel and to allocate typed
     * arrays for parcelled lists.
     */
    public static final Creator<BookClassifyBean> CREATOR = new Creator<BookClassifyBean>() {
        @Override
        public BookClassifyBean createFromParcel(Parcel in) {
            return new BookClassifyBean(in);
        }

        @Override
        public BookClassifyBean[] newArray(int size) {
            return new BookClassifyBean[size];
        }
    };

    public String getClassify_rule() {
        return classify_rule;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setClassify_rule(String classify_rule) {
        this.classify_rule = classify_rule;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract for the Parcel constructor. A new field must be added at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(parent_id);
        parcel.writeString(classify_rule);
        parcel.writeString(title);
        parcel.writeInt(sort);
        parcel.writeString(img);
    }
}
