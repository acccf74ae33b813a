/*
 * Holds one comment record from the comment list request. Gson fills the fields from JSON, mapping
 * the snake_case keys through @SerializedName, and the class can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the same fields
 * in the same order, because a Parcel carries no field names. CREATOR hands unparceling to
 * CommentsBeanCreator, which calls that constructor to rebuild an instance.
 */
package www.baijiayun.module_common.comment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CommentsBean implements Parcelable {

    private String id;
    private String content;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("course_id")
    private String courseId;
    private String states;
    private String grade;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("user_name")
    private String userName;
    private String avatar;
    @SerializedName("user_nickname")
    private String userNickname;
    private String reply;
    private int viewType;

    /**
     * Reads the eleven strings and then the int in exactly the order writeToParcel writes them; a
     * new field must be added at the same position in both methods, or every later field is read
     * from the wrong slot.
     */
    protected CommentsBean(Parcel in) {
        id = in.readString();
        content = in.readString();
        userId = in.readString();
        courseId = in.readString();
        states = in.readString();
        grade = in.readString();
        createdAt = in.readString();
        userName = in.readString();
        avatar = in.readString();
        userNickname = in.readString();
        reply = in.readString();
        viewType = in.readInt();
    }


    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGrade() {
        return grade;
    }

    public String getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }

    public String getStates() {
        return states;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(userId);
        dest.writeString(courseId);
        dest.writeString(states);
        dest.writeString(grade);
        dest.writeString(createdAt);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(userNickname);
        dest.writeString(reply);
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data contains no file descriptors.
        return 0;
    }

    public static final Creator<CommentsBean> CREATOR = new CommentsBeanCreator();


    /**
     * The public no-argument constructor lets Gson create instances directly and leaves every
     * string field null and viewType at 0.
     */
    public CommentsBean() {
    }
}
