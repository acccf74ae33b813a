/*
 * Holds live lessons grouped under titles in a LinkedHashMap, so the groups keep the order in
 * which they were put in, plus a separate list of title strings. Parceling writes the map first
 * and the titles after it, and the Parcel constructor reads them in the same order. Nothing here
 * keeps the titles list in step with the map's keys.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;

public class LiveMianListData implements Parcelable {
    private List<String> titles;
    private LinkedHashMap<String,List<LiveMainListBean>> map;

    public LinkedHashMap<String, List<LiveMainListBean>> getMap() {
        return map;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setMap(LinkedHashMap<String, List<LiveMainListBean>> map) {
        this.map = map;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The map is written as its size, then each title and its lessons in insertion order.
     * A null map is written as size -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.map == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.map.size());
            for (String key : this.map.keySet()) {
                dest.writeString(key);
                dest.writeList(this.map.get(key));
            }
        }
        dest.writeStringList(this.titles);
    }

    public LiveMianListData() {
    }

    protected LiveMianListData(Parcel in) {
        int mapSize = in.readInt();
        // A size of -1 marks a null map, which stays null here, and 0 gives an empty map. With
        // size 2, two key-and-list pairs are read in the order they were written.
        if (mapSize >= 0) {
            this.map = new LinkedHashMap<>();
            for (int i = 0; i < mapSize; i++) {
                String key = in.readString();
                // readArrayList returns a plain ArrayList, so the cast is unchecked. A lesson list
                // written as null comes back as null.
                List<LiveMainListBean> value = (List<LiveMainListBean>) in.readArrayList(LiveMainListBean.class.getClassLoader());
                this.map.put(key, value);
            }
        }
        this.titles = in.createStringArrayList();
    }

    public static final Creator<LiveMianListData> CREATOR = new Creator<LiveMianListData>() {
        @Override
        public LiveMianListData createFromParcel(Parcel source) {
            return new LiveMianListData(source);
        }

        @Override
        public LiveMianListData[] newArray(int size) {
            return new LiveMianListData[size];
        }
    };
}
