/*
 * Holds one daily study task from the server. Gson fills the fields from snake_case JSON keys, and
 * the helper methods turn flag and time fields into yes/no answers for the screens. Parcelable
 * support lets a task move between Android components. Start and end dates are compared with the
 * current time divided by 1000, so they are read as epoch seconds. The nested PeriodsInfoBean
 * describes one lesson period and travels inside the parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because the parcel carries no field names.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.utils.TimeUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The status and counter fields are plain ints from the server. Only the helper methods below give
 * meaning to particular values.
 */
public class DailyTaskBean implements Parcelable {

    /**
     * 剩余未掌握
     */
    private int number;
    /**
     * 自由模式
     */
    @SerializedName("daily_tasks_type")
    private int dailyTasksType;
    /**
     * 日程词汇量
     */
    @SerializedName("daily_tasks_vocabulary")
    private int dailyTasksVocabulary;
    /**
     * 开始时间
     */
    @SerializedName("daily_tasks_start_date")
    private long dailyTasksStartDate;
    /**
     * 结束时间
     */
    @SerializedName("daily_tasks_end_date")
    private long dailyTasksEndDate;
    /**
     * 今日计划量=已学习人数
     */
    @SerializedName("user_count")
    private int userCount;
    /**
     * 0 计划完成 1未完成
     */
    @SerializedName("complete_flag")
    private int completeFlag;
    /**
     * 累计学习人数
     */
    @SerializedName("number_count")
    private int numberCount;
    /**
     * 累积未掌握人数
     */
    @SerializedName("cumulative_unfamiliar_count")
    private int cumulativeUnfamiliarCount;
    /**
     * 累计掌握人数
     */
    @SerializedName("cumulative_master_number")
    private int cumulativeMasterNumber;
    /**
     * 状态 1 完成 2 过期 3 已提交 4 达到上限   前端可以忽略
     */
    private int status;
    /**
     * Written with writeList and read back with readList; PeriodsInfoBean goes through Java
     * serialization.
     */
    @SerializedName("periods_info")
    private List<PeriodsInfoBean> periodsInfo;

    /**
     * Empty constructor for objects built without a parcel, such as by Gson or by callers that
     * fill the task through the setters.
     */
    public DailyTaskBean() {
    }

    /**
     * 是否已完成
     */
    public boolean isComplete() {
        // Any value other than 1 counts as complete. So 0, an unset field (default 0) and unknown
        // codes all return true, and only completeFlag == 1 returns false.
        return completeFlag != 1;
    }

    /**
     * 是否为自由模式
     */
    public boolean isFreeMode() {
        // Only type 2 is free mode. When the JSON lacks daily_tasks_type, the field stays 0 and
        // reads as not free.
        return dailyTasksType == 2;
    }

    /**
     * 是否已过期
     */
    public boolean isExperied() {
        // Milliseconds are cut to whole seconds before the comparison. With an end of 2000, the
        // task counts as expired from second 2001, and at second 2000 it is not yet expired.
        return System.currentTimeMillis() / 1000 > dailyTasksEndDate;
    }

    /**
     * 学习是否达上限
     */
    public boolean reachedTheUpperLimit() {
        // Only status 4 means the limit is reached. Statuses 1 to 3 and an unset 0 return false.
        return status == 4;
    }

    public boolean canPractice() {
        // Both bounds are exclusive. With start 1000 and end 2000, seconds 1001 through 1999
        // return true, and seconds 1000 and 2000 return false.
        long nowTime = System.currentTimeMillis() / 1000;
        return nowTime > getDailyTasksStartDate() && nowTime < dailyTasksEndDate;
    }

    public int getCompleteFlag() {
        return completeFlag;
    }

    public int getCumulativeMasterNumber() {
        return cumulativeMasterNumber;
    }

    public int getCumulativeUnfamiliarCount() {
        return cumulativeUnfamiliarCount;
    }

    public long getDailyTasksEndDate() {
        return dailyTasksEndDate;
    }

    public long getDailyTasksStartDate() {
        return dailyTasksStartDate;
    }

    public int getDailyTasksType() {
        return dailyTasksType;
    }

    public int getDailyTasksVocabulary() {
        return dailyTasksVocabulary;
    }

    public int getNumber() {
        return number;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public List<PeriodsInfoBean> getPeriodsInfo() {
        return periodsInfo;
    }

    public String getStartTime() {
        // Each date is passed to TimeUtils.getMonthDate as a decimal string of its seconds value.
        // The two results are joined with a hyphen, so the label shows both the start and the end
        // of the task.
        return TimeUtils.getMonthDate(String.valueOf(dailyTasksStartDate)) + "-" + TimeUtils.getMonthDate(String.valueOf(dailyTasksEndDate));
    }

    public int getStatus() {
        return status;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
    }

    public void setCumulativeMasterNumber(int cumulativeMasterNumber) {
        this.cumulativeMasterNumber = cumulativeMasterNumber;
    }

    public void setCumulativeUnfamiliarCount(int cumulativeUnfamiliarCount) {
        this.cumulativeUnfamiliarCount = cumulativeUnfamiliarCount;
    }

    public void setDailyTasksEndDate(long dailyTasksEndDate) {
        this.dailyTasksEndDate = dailyTasksEndDate;
    }

    public void setDailyTasksStartDate(long dailyTasksStartDate) {
        this.dailyTasksStartDate = dailyTasksStartDate;
    }

    public void setDailyTasksType(int dailyTasksType) {
        this.dailyTasksType = dailyTasksType;
    }

    public void setDailyTasksVocabulary(int dailyTasksVocabulary) {
        this.dailyTasksVocabulary = dailyTasksVocabulary;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public void setPeriodsInfo(List<PeriodsInfoBean> periodsInfo) {
        this.periodsInfo = periodsInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }


    /**
     * Plain Gson-mapped class for one lesson period. It is Serializable, so the writeList in the
     * outer class can write it.
     */
    public static class PeriodsInfoBean implements Serializable {
        /**
         * 课节id
         */
        private int id;
        /**
         * 房间号
         */
        @SerializedName("room_video_id")
        private String roomVideoId;
        /**
         * basis_id==1  id为视频库视频id
         */
        @SerializedName("period_id")
        private int periodId;
        /**
         * isFree, isVipClass and isTrySee are integer flags returned as they are. trySeeTime and
         * advanceTime are plain ints with no unit handling in this class.
         */
        @SerializedName("is_free")
        private int isFree;
        @SerializedName("is_vip_class")
        private int isVipClass;
        @SerializedName("is_try_see")
        private int isTrySee;
        @SerializedName("try_see_time")
        private int trySeeTime;
        @SerializedName("parent_id")
        private int parentId;
        private int sort;
        private String title;
        /**
         * 是否有回放 1=是
         */
        @SerializedName("is_playback")
        private int isPlayback;
        /**
         * startPlay and endPlay stay as the server's strings. getFullTime and getStartTime return
         * them without parsing.
         */
        @SerializedName("start_play")
        private String startPlay;
        @SerializedName("end_play")
        private String endPlay;
        @SerializedName("advance_time")
        private int advanceTime;
        /**
         * 分类标题
         */
        @SerializedName("classify_title")
        private String classifyTitle;
        /**
         * 课节类型:1:线下；2:线上；3:点播；4:公开课
         */
        @SerializedName("course_type")
        private int courseType;
        /**
         * 0是正常，1是并发，2是阶梯，3是递减
         */
        @SerializedName("course_periods_type")
        private int coursePeriodsType;
        /**
         * 课节上课状态:1：未开始；2：上课中；3：已结束
         */
        @SerializedName("play_type")
        private int playType;
        /**
         * 主题标题
         */
        @SerializedName("basis_title")
        private String basisTitle;
        /**
         * 课时:购买课程的时候需要用到
         */
        @SerializedName("serial_num")
        private int serialNum;

        public int getAdvanceTime() {
            return advanceTime;
        }

        public String getBasisTitle() {
            return basisTitle;
        }

        public String getClassifyTitle() {
            return classifyTitle;
        }

        public int getCoursePeriodsType() {
            return coursePeriodsType;
        }

        public int getCourseType() {
            return courseType;
        }

        public String getEndPlay() {
            return endPlay;
        }

        public String getFullTime() {
            // String.format prints a null part as the text "null". With start "10:00" and end
            // "11:00", the result is "10:00-11:00".
            return String.format("%s-%s", startPlay, endPlay);
        }

        public int getId() {
            return id;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsPlayback() {
            return isPlayback;
        }

        public int getIsTrySee() {
            return isTrySee;
        }

        public int getIsVipClass() {
            return isVipClass;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPeriodId() {
            return periodId;
        }

        public int getPlayType() {
            return playType;
        }

        public String getRoomVideoId() {
            return roomVideoId;
        }

        public int getSerialNum() {
            return serialNum;
        }

        public int getSort() {
            return sort;
        }

        public String getStartPlay() {
            return startPlay;
        }

        public String getStartTime() {
            // Returns the same value as getStartPlay. Unlike the outer class's getStartTime, it
            // does no formatting.
            return startPlay;
        }

        public String getTitle() {
            return title;
        }

        public int getTrySeeTime() {
            return trySeeTime;
        }

        public boolean hasPlayBack() {
            // Only 1 counts as having a playback; 0 and any other value return false.
            return isPlayback == 1;
        }

        public boolean isPlaying() {
            long nowTime = System.currentTimeMillis();
            // The answer comes from playType alone: 2 means in class, and 1 or 3 return false.
            return this.playType == 2;
        }

        public void setAdvanceTime(int advanceTime) {
            this.advanceTime = advanceTime;
        }

        public void setBasisTitle(String basisTitle) {
            this.basisTitle = basisTitle;
        }

        public void setClassifyTitle(String classifyTitle) {
            this.classifyTitle = classifyTitle;
        }

        public void setCoursePeriodsType(int coursePeriodsType) {
            this.coursePeriodsType = coursePeriodsType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setEndPlay(String endPlay) {
            this.endPlay = endPlay;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public void setIsPlayback(int isPlayback) {
            this.isPlayback = isPlayback;
        }

        public void setIsTrySee(int isTrySee) {
            this.isTrySee = isTrySee;
        }

        public void setIsVipClass(int isVipClass) {
            this.isVipClass = isVipClass;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setRoomVideoId(String roomVideoId) {
            this.roomVideoId = roomVideoId;
        }

        public void setSerialNum(int serialNum) {
            this.serialNum = serialNum;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartPlay(String startPlay) {
            this.startPlay = startPlay;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrySeeTime(int trySeeTime) {
            this.trySeeTime = trySeeTime;
        }
    }

    /**
     * Android rebuilds a task from a parcel through this public CREATOR field. createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<DailyTaskBean> CREATOR = new Creator<DailyTaskBean>() {
        @Override
        public DailyTaskBean createFromParcel(Parcel in) {
            return new DailyTaskBean(in);
        }

        @Override
        public DailyTaskBean[] newArray(int size) {
            return new DailyTaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one to one.
        // Adding, removing or moving a write here needs the same change there; otherwise every
        // later field is read from the wrong slot.
        dest.writeInt(dailyTasksType);
        dest.writeInt(dailyTasksVocabulary);
        dest.writeLong(dailyTasksStartDate);
        dest.writeLong(dailyTasksEndDate);
        dest.writeInt(userCount);
        dest.writeInt(completeFlag);
        dest.writeInt(numberCount);
        // number is written after numberCount rather than in declaration order, and the reader
        // follows this same order.
        dest.writeInt(number);
        dest.writeInt(status);
        dest.writeInt(cumulativeUnfamiliarCount);
        dest.writeInt(cumulativeMasterNumber);
        dest.writeList(periodsInfo);
    }

    protected DailyTaskBean(Parcel in) {
        dailyTasksType = in.readInt();
        dailyTasksVocabulary = in.readInt();
        dailyTasksStartDate = in.readLong();
        dailyTasksEndDate = in.readLong();
        userCount = in.readInt();
        completeFlag = in.readInt();
        numberCount = in.readInt();
        number = in.readInt();
        status = in.readInt();
        cumulativeUnfamiliarCount = in.readInt();
        cumulativeMasterNumber = in.readInt();
        // A fresh list is created first because readList adds into an existing list instead of
        // returning one. The class loader lets the parcel find PeriodsInfoBean while reading.
        periodsInfo = new ArrayList<>();
        in.readList(periodsInfo, PeriodsInfoBean.class.getClassLoader());
    }
}
