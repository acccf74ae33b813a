/*
 * Model of a single course lesson. It serves as a ChapterInfo, giving out chapter and lesson ids,
 * titles and a sort key, and as a Parcelable. Gson-style @SerializedName annotations map
 * snake_case keys onto several camelCase fields. canDownload combines the course type, the play
 * type and an attached DownloadItem to decide whether a download may start. The completion helpers
 * read complete_flag, number_count and is_last_watch. Only part of the state goes through a
 * Parcel, so a copy rebuilt from a Parcel lacks the download item, completion and numbering
 * fields.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import www.baijiayun.module_common.helper.ChapterInfo;

/**
 * <pre>
 *     class : CoursePeriodsItem
 *     describe : 课程课时模型
 * </pre>
 */
public class CoursePeriodsItem implements ChapterInfo, Parcelable {

    /**
     * Starts at 4, the same value canDownload compares play_type against. It is not final, and
     * canDownload uses the literal 4 rather than this field.
     */
    public static int PLAY_TYPE_PLAYBACK = 4;

    private int id;
    /**
     * The annotation binds the JSON key classify_title to this camelCase field. The other
     * annotated fields follow the same pattern.
     */
    @SerializedName("classify_title")
    private String classifyTitle;
    @SerializedName("basis_title")
    private String basisTitle;
    @SerializedName("parent_id")
    private int parentId;
    private int serial_num;
    private String start_play;
    private String end_play;
    private int course_type;
    @SerializedName("chapter_title")
    private String chapterTitle;
    @SerializedName("periods_title")
    private String periodsTitle;
    private int type;
    private String total_start_play;
    private String total_end_play;
    private int play_type;
    private String video_id;
    private String sort;
    private int is_click;
    private int complete_flag;//系列课课时完成状态 0：此课时无系列课作业，1：未完成系列课作业，2：已完成系列课作业
    /**
     * Attached by setDownloadItem and read by canDownload. It is not part of the parcel layout, so
     * a parcelled copy has it as null.
     */
    private DownloadItem downloadItem;

    /**
     * @return 是否可以下载（无下载记录或状态为 5 时可下载）
     */
    public boolean canDownload() {
        // Example: if course_type is 1 and play_type is 2, the result is false whatever the
        // download record says. If course_type is 2 and downloadItem has status 5, the result is
        // true. If course_type is 2 with no download record, the result is also true.
        boolean result = true;
        if (course_type == 1) {
            //回放才能下载
            result = play_type == 4;
        }
        return result && (downloadItem == null || downloadItem.getDownloadStatus() == 5);
    }

    @SerializedName("advance_time")
    private int advanceTime;
    private int prefix;
    @SerializedName("course_periods_type")
    private int coursePeriodsType;
    private int is_compulsory;
    private int number;
    private int number_count;
    @SerializedName("period_id")
    private int periodId;
    private int is_last_watch;

    public int getAdvanceTime() {
        return advanceTime;
    }

    @Override
    public String getChapterId() {
        // The chapter id comes from parentId, so an item whose parentId was never set reports "0"
        // rather than null.
        return String.valueOf(parentId);
    }

    @Override
    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getComplete_flag() {
        return complete_flag;
    }

    public int getCoursePeriodsType() {
        return coursePeriodsType;
    }

    /**
     * getCourseType and getCourse_type both return the same course_type field.
     */
    public int getCourseType() {
        return course_type;
    }

    public int getCourse_type() {
        return course_type;
    }

    public DownloadItem getDownloadItem() {
        return downloadItem;
    }

    public String getEnd_play() {
        return end_play;
    }

    public int getId() {
        return id;
    }

    public int getIs_click() {
        return is_click;
    }

    public int getIs_compulsory() {
        return is_compulsory;
    }

    public int getIs_last_watch() {
        return is_last_watch;
    }

    public int getNumber() {
        return number;
    }

    public int getNumber_count() {
        return number_count;
    }

    @Override
    public String getPeriodsId() {
        // Built from periodId, which the Parcel does not carry, so an unparcelled item reports
        // "0".
        return String.valueOf(periodId);
    }

    @Override
    public String getPeriodsTitle() {
        return periodsTitle;
    }

    public int getPlay_type() {
        return play_type;
    }

    public String getPrefix() {
        // Converts the int prefix to text, so an unset prefix yields "0", never null or an empty
        // string.
        return String.valueOf(prefix);
    }

    public int getReport_id() {
        return report_id;
    }

    @Override
    public String getSort() {
        return sort;
    }

    public String getStart_play() {
        return start_play;
    }

    public String getTotal_end_play() {
        return total_end_play;
    }

    public String getTotal_start_play() {
        return total_start_play;
    }

    public int getType() {
        return type;
    }

    public String getVideo_id() {
        return video_id;
    }

    /**
     * 同步学习报告id
     */
    private int report_id;

    public boolean hasAfterSchoolTrain() {
        // True only when number_count is non-zero and complete_flag is 1 or 2. For example,
        // number_count 3 with complete_flag 0 gives false.
        return number_count != 0 && complete_flag != 0;
    }

    public boolean isFinish() {
        // Only the value 2 counts as finished; 0 and 1 both give false.
        return complete_flag == 2;
    }

    public boolean isLastWatch() {
        // Only the value 1 counts; any other value, including 0, gives false.
        return is_last_watch == 1;
    }

    public void setAdvanceTime(int advanceTime) {
        this.advanceTime = advanceTime;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setComplete_flag(int complete_flag) {
        this.complete_flag = complete_flag;
    }

    public void setCoursePeriodsType(int coursePeriodsType) {
        this.coursePeriodsType = coursePeriodsType;
    }

    public void setDownloadItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_click(int is_click) {
        this.is_click = is_click;
    }

    public void setIs_compulsory(int is_compulsory) {
        this.is_compulsory = is_compulsory;
    }

    public void setIs_last_watch(int is_last_watch) {
        this.is_last_watch = is_last_watch;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumber_count(int number_count) {
        this.number_count = number_count;
    }

    public void setPeriodsTitle(String periodsTitle) {
        this.periodsTitle = periodsTitle;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setPrefix(int prefix) {
        this.prefix = prefix;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public void setTotal_end_play(String total_end_play) {
        this.total_end_play = total_end_play;
    }

    public void setTotal_start_play(String total_start_play) {
        this.total_start_play = total_start_play;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seventeen fields, ending with is_click, and the Parcel constructor reads them
        // back in the same order. The remaining fields, such as complete_flag, advanceTime,
        // periodId, number, report_id and downloadItem, are not written, so they come back as 0 or
        // null.
        dest.writeInt(this.id);
        dest.writeString(this.classifyTitle);
        dest.writeString(this.basisTitle);
        dest.writeInt(this.parentId);
        dest.writeInt(this.serial_num);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeInt(this.course_type);
        dest.writeString(this.chapterTitle);
        dest.writeString(this.periodsTitle);
        dest.writeInt(this.type);
        dest.writeString(this.total_start_play);
        dest.writeString(this.total_end_play);
        dest.writeInt(this.play_type);
        dest.writeString(this.video_id);
        dest.writeString(this.sort);
        dest.writeInt(this.is_click);
    }

    public CoursePeriodsItem() {
    }

    protected CoursePeriodsItem(Parcel in) {
        // Must mirror writeToParcel slot for slot. Reading serial_num before parentId, for
        // instance, would swap the two values.
        this.id = in.readInt();
        this.classifyTitle = in.readString();
        this.basisTitle = in.readString();
        this.parentId = in.readInt();
        this.serial_num = in.readInt();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.course_type = in.readInt();
        this.chapterTitle = in.readString();
        this.periodsTitle = in.readString();
        this.type = in.readInt();
        this.total_start_play = in.readString();
        this.total_end_play = in.readString();
        this.play_type = in.readInt();
        this.video_id = in.readString();
        this.sort = in.readString();
        this.is_click = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild lessons and lesson arrays from
     * a Parcel.
     */
    public static final Creator<CoursePeriodsItem> CREATOR = new Creator<CoursePeriodsItem>() {
        @Override
        public CoursePeriodsItem createFromParcel(Parcel source) {
            return new CoursePeriodsItem(source);
        }

        @Override
        public CoursePeriodsItem[] newArray(int size) {
            return new CoursePeriodsItem[size];
        }
    };
}
