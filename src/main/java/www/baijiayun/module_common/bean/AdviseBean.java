/*
 * Holds one advertisement record parsed by Gson, mapping snake_case JSON keys onto camelCase
 * fields through SerializedName, and exposes plain accessors plus one derived check on how many
 * jump targets the ad has.
 */
package www.baijiayun.module_common.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.internal.Keep;

/**
 * 广告
 */
@Keep
public class AdviseBean {

    @SerializedName("course_book_id")
    private int courseBookId;
    private int id;
    @SerializedName("jump_count")
    private int jumpCount;
    @SerializedName("jump_path")
    private String jumpPath;      //跳转地址
    @SerializedName("jump_type")
    private int jumpType;       //跳转类型
    private int status;

    public int getCourseBookId() {
        return courseBookId;
    }

    public int getId() {
        return id;
    }

    public int getJumpCount() {
        return jumpCount;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Anything other than exactly one counts as multi, so a missing jump_count, which leaves the
     * int at 0, returns true just as 3 does; only 1 returns false.
     */
    public boolean isMultiType() {
        return jumpCount != 1;
    }

    public void setCourseBookId(int courseBookId) {
        this.courseBookId = courseBookId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpCount(int jumpCount) {
        this.jumpCount = jumpCount;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
