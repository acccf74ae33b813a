/*
 * Holds one page of MessageBean results, with a total count and the current page as text, and
 * passes it through Parcelable. The MessageBean list is flattened with writeList and rebuilt with
 * readList, using MessageBean's class loader so each element is restored through
 * MessageBean.CREATOR.
 */
package com.baijiayun.weilin.module_public.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PageBean implements Parcelable {


    private int total;
    private String current_page;
    /**
     * The field is named data while its accessors are getList and setList; a field-name-based
     * mapper such as Gson binds the key data, not list.
     */
    private List<MessageBean> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.current_page);
        // Writes the list length followed by each MessageBean. A null list is written as a null
        // marker.
        dest.writeList(this.data);
    }

    public PageBean() {


    }

    protected PageBean(Parcel in) {
        this.total = in.readInt();
        this.current_page = in.readString();
        // readList appends into an existing list, so one is allocated first. As a result a list
        // that was written as null comes back as an empty list, not null.
        this.data = new ArrayList<MessageBean>();
        // The class loader lets Parcel locate MessageBean.CREATOR for each element; without it,
        // unparcelling in another context could fail to find the class.
        in.readList(this.data, MessageBean.class.getClassLoader());
    }

    public static final Creator<PageBean> CREATOR = new Creator<PageBean>() {
        @Override
        public PageBean createFromParcel(Parcel source) {
            return new PageBean(source);
        }

        @Override
        public PageBean[] newArray(int size) {
            return new PageBean[size];
        }
    };

    public String getCurrent_page() {
        return current_page;
    }

    public List<MessageBean> getList() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setList(List<MessageBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
