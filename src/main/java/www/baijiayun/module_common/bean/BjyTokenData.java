/*
 * Holds a chapter's string values (type, sub_type, room_id, video_id, token, course_chapter_id,
 * student_code) plus a total size in bytes. Gson fills most fields from keys matching their names,
 * with total_size and course_chapter_id mapped through SerializedName. The Parcel constructor and
 * writeToParcel exchange the eight fields in one fixed order that differs from the declaration
 * order, so both must change together.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BjyTokenData implements Parcelable {

    private String type;
    private String sub_type;
    private String room_id;
    private String token;
    private String video_id;
    /**
     * Kept as a long so sizes above int's 2,147,483,647 bytes, about 2 GB, still fit.
     */
    @SerializedName("total_size")
    private long size;        // 总大小（字节值）

    @SerializedName("course_chapter_id")
    private String courseChapterId;

    private String student_code;

    public BjyTokenData() {
    }

    /**
     * video_id is read before room_id here, matching writeToParcel rather than field order;
     * swapping only one side would exchange the two ids after a round trip.
     */
    protected BjyTokenData(Parcel in) {
        type = in.readString();
        sub_type = in.readString();
        video_id = in.readString();
        room_id = in.readString();
        size = in.readLong();
        courseChapterId = in.readString();
        token = in.readString();
        student_code = in.readString();
    }

    public String getCourseChapterId() {
        return courseChapterId;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getSize() {
        return size;
    }

    public String getStudent_code() {
        return student_code;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setCourseChapterId(String courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * size goes through writeLong and readLong; using writeInt on only one side would misalign
     * every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.sub_type);
        dest.writeString(this.video_id);
        dest.writeString(this.room_id);
        dest.writeLong(this.size);
        dest.writeString(this.courseChapterId);
        dest.writeString(this.token);
        dest.writeString(this.student_code);
    }

    public static final Creator<BjyTokenData> CREATOR = new Creator<BjyTokenData>() {
        @Override
        public BjyTokenData createFromParcel(Parcel source) {
            return new BjyTokenData(source);
        }

        @Override
        public BjyTokenData[] newArray(int size) {
            return new BjyTokenData[size];
        }
    };
}
