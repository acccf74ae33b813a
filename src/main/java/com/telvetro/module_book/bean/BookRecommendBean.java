/*
 * Holds one recommended book summary (ids, text, price, counters, coupon and group-buy flags) and
 * makes it Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must list all thirteen fields in the same order. Gson maps the JSON key abstract
 * onto abstractX.
 */
package com.telvetro.module_book.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookRecommendBean implements Parcelable {

    private int id;
    private String name;
    private String img;
    /**
     * Renamed because abstract is a Java keyword. The JSON key stays abstract.
     */
    @SerializedName(value = "abstract")
    private String abstractX;
    private int price;
    private String author;
    private int classify_id;
    private int browse_num;
    private int sales_num;
    private int comment_num;
    private int grade;
    private int is_has_coupon;
    private int is_has_spell;

    /**
     * Reads the fields in this order: id, name, img, abstractX, price, author, classify_id,
     * browse_num, sales_num, comment_num, grade, is_has_coupon, is_has_spell. A Parcel carries no
     * field names, so any mismatch with writeToParcel puts later values into the wrong fields, for
     * example reading a string where an int was written.
     */
    protected BookRecommendBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        img = in.readString();
        abstractX = in.readString();
        price = in.readInt();
        author = in.readString();
        classify_id = in.readInt();
        browse_num = in.readInt();
        sales_num = in.readInt();
        comment_num = in.readInt();
        grade = in.readInt();
        is_has_coupon = in.readInt();
        is_has_spell = in.readInt();
    }

    /**
     * Lets the platform recreate single beans and arrays of them, as happens when a list of
     * recommendations is put in a Bundle or Intent.
     */
    public static final Creator<BookRecommendBean> CREATOR = new Creator<BookRecommendBean>() {
        @Override
        public BookRecommendBean createFromParcel(Parcel in) {
            return new BookRecommendBean(in);
        }

        @Override
        public BookRecommendBean[] newArray(int size) {
            return new BookRecommendBean[size];
        }
    };

    public String getAbstractX() {
        return abstractX;
    }

    public String getAuthor() {
        return author;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public int getClassify_id() {
        return classify_id;
    }

    public int getComment_num() {
        return comment_num;
    }






    public int getGrade() {
        return grade;
    }



    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    /**
     * The coupon and spell flags are returned as raw stored ints. Unlike BookInfoBean, this class
     * has no boolean predicate for them.
     */
    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getSales_num() {
        return sales_num;
    }



    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public void setClassify_id(int classify_id) {
        this.classify_id = classify_id;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }


    public void setGrade(int grade) {
        this.grade = grade;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_has_coupon(int is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setIs_has_spell(int is_has_spell) {
        this.is_has_spell = is_has_spell;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }



    /**
     * Returns 0 because no file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; every field is written as a plain int or string. A new field
     * must be added here and in the constructor at the same position, or every field after it is
     * read back shifted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(img);
        parcel.writeString(abstractX);
        parcel.writeInt(price);
        parcel.writeString(author);
        parcel.writeInt(classify_id);
        parcel.writeInt(browse_num);
        parcel.writeInt(sales_num);
        parcel.writeInt(comment_num);
        parcel.writeInt(grade);
        parcel.writeInt(is_has_coupon);
        parcel.writeInt(is_has_spell);

    }
}
