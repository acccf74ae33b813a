/*
 * Carries one course label that Gson fills from the JSON key named in each @SerializedName
 * annotation, plus a checked flag that no annotation maps. Parcelable support writes and reads the
 * four fields in one fixed order, so the object can pass between Android components.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseLabelBean implements Parcelable {

    @SerializedName("label_title")
    private String labelTitle; //	string	标签名称
    @SerializedName("course_basis_id")
    private int courseid; //	int	编号
    @SerializedName("is_label")
    private int isLabel; //	int	1是，0否

    private boolean isChecked;

    public CourseLabelBean() {
    }

    public int getCourseid() {
        return courseid;
    }

    public int getIsLabel() {
        return isLabel;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public void setIsLabel(int isLabel) {
        this.isLabel = isLabel;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.labelTitle);
        dest.writeInt(this.courseid);
        dest.writeInt(this.isLabel);
        // The boolean travels as one byte, 1 for true and 0 for false; the Parcel constructor
        // turns any nonzero byte back into true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes (string, int, int, byte); reordering either
     * side shifts every later value.
     */
    public CourseLabelBean(Parcel in) {
        this.labelTitle = in.readString();
        this.courseid = in.readInt();
        this.isLabel = in.readInt();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<CourseLabelBean> CREATOR = new Creator<CourseLabelBean>() {
        @Override
        public CourseLabelBean createFromParcel(Parcel source) {
            return new CourseLabelBean(source);
        }

        @Override
        public CourseLabelBean[] newArray(int size) {
            return new CourseLabelBean[size];
        }
    };
}
