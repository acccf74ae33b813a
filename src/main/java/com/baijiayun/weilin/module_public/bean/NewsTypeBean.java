/*
 * Carries one news category across Android components as a Parcelable, writing id then name. The
 * id is what the news list request sends as classify_id.
 */
package com.baijiayun.weilin.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news category: one tab of the news list.
 */
public class NewsTypeBean implements Parcelable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them, int then String; changing one
     * order without the other would misread the parcel.
     */
    protected NewsTypeBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<NewsTypeBean> CREATOR = new Creator<NewsTypeBean>() {
        @Override
        public NewsTypeBean createFromParcel(Parcel source) {
            return new NewsTypeBean(source);
        }

        @Override
        public NewsTypeBean[] newArray(int size) {
            return new NewsTypeBean[size];
        }
    };
}
