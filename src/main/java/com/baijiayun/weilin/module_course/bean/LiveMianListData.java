package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Pairs the tab titles with a LinkedHashMap from title to lessons. The map keeps insertion order,
 * which lets it line up with the titles list.
 */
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
     * The map goes through Java serialization. LiveMainListBean is Parcelable and not
     * Serializable, so a map with entries fails to write. An empty or null map does not hit this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeStringList(this.titles);
    }

    public LiveMianListData() {
    }

    /**
     * Reads map then titles, in write order. The cast is unchecked.
     */
    protected LiveMianListData(Parcel in) {
        this.map = (LinkedHashMap<String, List<LiveMainListBean>>) in.readSerializable();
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
