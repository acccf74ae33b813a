/*
 * Holds one teacher category entry and lets it cross Android component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel form a pair: writeToParcel writes id, parent_id,
 * classify_grade, classify_rule, name and sort in that order, and the constructor reads them back
 * in the same order. Adding or moving a field therefore means changing both together, or values
 * land in the wrong fields. CREATOR is the hook Parcel uses to rebuild single instances and
 * arrays.
 */
package com.baijiayun.weilin.module_teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TeacherClassifyBean implements Parcelable {
    private int id;
    private int parent_id;
    private int classify_grade;
    private String classify_rule;
    private String name;
    private int sort;

    /**
     * The only declared constructor; its reads must mirror the write order in writeToParcel, with
     * the two strings sitting between the first three ints and the last int.
     */
    protected TeacherClassifyBean(Parcel in) {
        id = in.readInt();
        parent_id = in.readInt();
        classify_grade = in.readInt();
        classify_rule = in.readString();
        name = in.readString();
        sort = in.readInt();
    }

    /**
     * Must stay a public static field named CREATOR, because Parcel looks it up by reflection when
     * unparceling this type.
     */
    public static final Creator<TeacherClassifyBean> CREATOR = new Creator<TeacherClassifyBean>() {
        @Override
        public TeacherClassifyBean createFromParcel(Parcel in) {
            return new TeacherClassifyBean(in);
        }

        @Override
        public TeacherClassifyBean[] newArray(int size) {
            return new TeacherClassifyBean[size];
        }
    };

    public int getClassify_grade() {
        return classify_grade;
    }

    public String getClassify_rule() {
        return classify_rule;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getSort() {
        return sort;
    }

    public void setClassify_grade(int classify_grade) {
        this.classify_grade = classify_grade;
    }

    public void setClassify_rule(String classify_rule) {
        this.classify_rule = classify_rule;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(parent_id);
        parcel.writeInt(classify_grade);
        parcel.writeString(classify_rule);
        parcel.writeString(name);
        parcel.writeInt(sort);
    }
}
