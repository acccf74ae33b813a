/*
 * Holds one teacher's id, name, avatar and description, filled by Gson from JSON and passed
 * through the ITheacherInfo getters. It also travels in a Parcel, where writeToParcel and the
 * Parcel constructor share one field order: id, name, avatar, info. CommonShopItem nests it inside
 * its own parcel.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonTeacherBean implements Parcelable, ITheacherInfo {
    /**
     * No annotation, so Gson reads this from the "avatar" key.
     */
    private String avatar;
    @SerializedName(value = "teacher_id")
    private int teacherId;
    @SerializedName(value = "teacher_info")
    private String teacherInfo;
    @SerializedName(value = "teacher_name")
    private String teacherName;

    @Override
    public String getAvatar() {
        return this.avatar;
    }

    @Override
    public int getTeacherId() {
        return this.teacherId;
    }

    @Override
    public String getTeacherInfo() {
        return this.teacherInfo;
    }

    @Override
    public String getTeacherName() {
        return this.teacherName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherInfo(String teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * No-argument constructor for callers that create an empty bean and fill it through the
     * setters.
     */
    public CommonTeacherBean() {
    }

    /**
     * Reads the four values in the same order writeToParcel writes them; changing one order
     * without the other swaps the string fields.
     */
    protected CommonTeacherBean(Parcel in) {
        teacherId = in.readInt();
        teacherName = in.readString();
        avatar = in.readString();
        teacherInfo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild beans, including those inside CommonShopItem's
     * teacher list.
     */
    public static final Creator<CommonTeacherBean> CREATOR = new Creator<CommonTeacherBean>() {
        @Override
        public CommonTeacherBean createFromParcel(Parcel in) {
            return new CommonTeacherBean(in);
        }

        @Override
        public CommonTeacherBean[] newArray(int size) {
            return new CommonTeacherBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id first, then the three strings in the order the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teacherId);
        dest.writeString(teacherName);
        dest.writeString(avatar);
        dest.writeString(teacherInfo);
    }
}
