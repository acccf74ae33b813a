/*
 * Wraps a single BjyTokenData that Gson reads from the chapter_info key and lets it travel inside
 * a Parcel; getList and setList read and write that one object.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BjyTokenBean implements Parcelable {

    private BjyTokenData chapter_info;

    public BjyTokenBean() {
    }

    public BjyTokenData getList() {
        return chapter_info;
    }

    public void setList(BjyTokenData chapter_info) {
        this.chapter_info = chapter_info;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class before its contents, which is why the
        // reading side passes BjyTokenData's class loader to readParcelable.
        dest.writeParcelable(this.chapter_info, flags);
    }

    protected BjyTokenBean(Parcel in) {
        this.chapter_info = in.readParcelable(BjyTokenData.class.getClassLoader());
    }

    public static final Creator<BjyTokenBean> CREATOR = new Creator<BjyTokenBean>() {
        @Override
        public BjyTokenBean createFromParcel(Parcel source) {
            return new BjyTokenBean(source);
        }

        @Override
        public BjyTokenBean[] newArray(int size) {
            return new BjyTokenBean[size];
        }
    };
}
