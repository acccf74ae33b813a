/*
 * Holds one page of results with its total count, status code, message and an ExtraBean, and
 * serves the list to RefreshList consumers through getList. Parcelable support covers only msg,
 * code and total_count, so data and extra come back null after a Parcel round trip. ExtraBean
 * parcels its own three fields separately.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.template.multirefresh.RefreshList;

/**
 * @classAction：分页基类
 */
@Keep
public class ListResult<T> implements RefreshList<T>, Parcelable {

    private List<T> data;
    private ExtraBean extra;
    private int total_count;
    private String msg;
    /**
     * Gson binds this field from the key code; getStatus and setStatus expose it under the name
     * status.
     */
    private int code;

    public ListResult() {
    }

    public List<T> getData() {
        return data;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    @Override
    public List<T> getList() {
        return getData();
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return code;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int code) {
        this.code = code;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order msg, code, total_count must match the Parcel constructor; the list and the
        // extra are not written.
        dest.writeString(this.msg);
        dest.writeInt(this.code);
        dest.writeInt(this.total_count);
    }

    protected ListResult(Parcel in) {
        this.msg = in.readString();
        this.code = in.readInt();
        this.total_count = in.readInt();
    }

    /**
     * Declared with the raw ListResult type, so unparceled objects carry no element type and their
     * data list is null.
     */
    public static final Creator<ListResult> CREATOR = new Creator<ListResult>() {
        @Override
        public ListResult createFromParcel(Parcel source) {
            return new ListResult(source);
        }

        @Override
        public ListResult[] newArray(int size) {
            return new ListResult[size];
        }
    };

    /**
     * Extra block of a list response: a type, an id and a code read from the key wl_code. Its only
     * constructor takes a Parcel.
     */
    public static class ExtraBean implements Parcelable {

        private int type;
        private int id;
        @SerializedName("wl_code")
        private String wlCode;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getWlCode() {
            return wlCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWlCode(String wlCode) {
            this.wlCode = wlCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as type, id, wlCode, the same order the Parcel constructor reads them back.
            dest.writeInt(this.type);
            dest.writeInt(this.id);
            dest.writeString(this.wlCode);
        }

        protected ExtraBean(Parcel in) {
            this.type = in.readInt();
            this.id = in.readInt();
            this.wlCode = in.readString();
        }

        public static final Creator<ExtraBean> CREATOR = new Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }
}
