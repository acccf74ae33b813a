/*
 * Gson-bound data holder with two sections, common_course and oto_course, each made of an int flag
 * and a list of entries. Gson fills each field from the JSON key named in its @SerializedName, and
 * the getters then hand those values out unchanged. Entries in the common section can carry a
 * nested teachers array, while entries in the other section keep their teacher data as flat
 * fields. No field is computed or shared between instances; setters only assign, so a bean built
 * by hand holds whatever was passed in.
 */
package com.baijiayun.weilin.module_main.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Either section is null when its key is absent or null in the JSON; the two are read
 * independently of each other.
 */
public class AllMyLearnBean {

    @SerializedName("common_course")
    private CommonCourseBean commonCourse;
    @SerializedName("oto_course")
    private OtoCourseBean otoCourse;

    /**
     * Returns the stored reference rather than a copy; check it for null before reading its flag
     * or list.
     */
    public CommonCourseBean getCommonCourse() {
        return commonCourse;
    }

    /**
     * Null when oto_course is missing, whether or not common_course is present.
     */
    public OtoCourseBean getOtoCourse() {
        return otoCourse;
    }

    public void setCommonCourse(CommonCourseBean commonCourse) {
        this.commonCourse = commonCourse;
    }

    public void setOtoCourse(OtoCourseBean otoCourse) {
        this.otoCourse = otoCourse;
    }

    /**
     * One section: flag is kept as a raw int with no check applied here, and list holds the
     * entries in the order the JSON array lists them.
     */
    public static class CommonCourseBean {

        /**
         * Defaults to 0 when the key is missing, so a 0 here cannot be told apart from an absent
         * flag.
         */
        @SerializedName("flag")
        private int flag;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public int getFlag() {
            return flag;
        }

        /**
         * Hands out the live list, so adding or removing items through it changes this bean's
         * contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry of the common_course list; it shares its simple name with OtoCourseBean.ListBean,
         * so code that uses both must qualify each one by its outer class.
         */
        public static class ListBean {

            /**
             * Every int field here goes through Gson's int reading: a JSON number with a
             * fractional part, or one beyond the 32-bit range, fails the parse instead of being
             * truncated.
             */
            @SerializedName("course_classify_id")
            private int courseClassifyId;
            @SerializedName("course_cover")
            private String courseCover;
            @SerializedName("course_type")
            private int courseType;
            @SerializedName("course_validity_date")
            private int courseValidityDate;
            @SerializedName("course_validity_type")
            private int courseValidityType;
            @SerializedName("created_at")
            private int createdAt;
            @SerializedName("daily_tasks_type")
            private int dailyTasksType;
            @SerializedName("group_id")
            private int groupId;
            @SerializedName("id")
            private int id;
            @SerializedName("order_id")
            private int orderId;
            /**
             * play_length is a String here but an int in OtoCourseBean.ListBean, so moving a value
             * between the two needs an explicit conversion.
             */
            @SerializedName("play_length")
            private String playLength;
            /**
             * Kept as a whole number; this class applies no unit or scaling to it.
             */
            @SerializedName("price")
            private int price;
            @SerializedName("sales_base")
            private int salesBase;
            @SerializedName("shop_id")
            private int shopId;
            @SerializedName("spell_id")
            private int spellId;
            @SerializedName("start_play_date")
            private int startPlayDate;
            @SerializedName("subtitle")
            private String subtitle;
            /**
             * Null when the key is absent and empty when the array is empty; each element becomes
             * a TeachersBean.
             */
            @SerializedName("teachers")
            private List<TeachersBean> teachers;
            @SerializedName("title")
            private String title;
            @SerializedName("valid_time")
            private int validTime;

            public int getCourseClassifyId() {
                return courseClassifyId;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getCourseValidityDate() {
                return courseValidityDate;
            }

            public int getCourseValidityType() {
                return courseValidityType;
            }

            public int getCreatedAt() {
                return createdAt;
            }

            public int getDailyTasksType() {
                return dailyTasksType;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getPlayLength() {
                return playLength;
            }

            public int getPrice() {
                return price;
            }

            public int getSalesBase() {
                return salesBase;
            }

            public int getShopId() {
                return shopId;
            }

            public int getSpellId() {
                return spellId;
            }

            public int getStartPlayDate() {
                return startPlayDate;
            }

            public String getSubtitle() {
                return subtitle;
            }

            /**
             * Returns the stored list itself, so edits made through it show up in this entry.
             */
            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            public String getTitle() {
                return title;
            }

            public int getValidTime() {
                return validTime;
            }

            /**
             * Setters here only assign: none validates, copies or rejects null.
             */
            public void setCourseClassifyId(int courseClassifyId) {
                this.courseClassifyId = courseClassifyId;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public void setCourseValidityDate(int courseValidityDate) {
                this.courseValidityDate = courseValidityDate;
            }

            public void setCourseValidityType(int courseValidityType) {
                this.courseValidityType = courseValidityType;
            }

            public void setCreatedAt(int createdAt) {
                this.createdAt = createdAt;
            }

            public void setDailyTasksType(int dailyTasksType) {
                this.dailyTasksType = dailyTasksType;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPlayLength(String playLength) {
                this.playLength = playLength;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSalesBase(int salesBase) {
                this.salesBase = salesBase;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setSpellId(int spellId) {
                this.spellId = spellId;
            }

            public void setStartPlayDate(int startPlayDate) {
                this.startPlayDate = startPlayDate;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTeachers(List<TeachersBean> teachers) {
                this.teachers = teachers;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValidTime(int validTime) {
                this.validTime = validTime;
            }

            /**
             * One object from an entry's teachers array, bound by the same key rule; teacher_id is
             * an int while the other three fields are strings, and any missing key leaves its
             * default of 0 or null.
             */
            public static class TeachersBean {

                @SerializedName("avatar")
                private String avatar;
                @SerializedName("teacher_id")
                private int teacherId;
                @SerializedName("teacher_info")
                private String teacherInfo;
                @SerializedName("teacher_name")
                private String teacherName;

                public String getAvatar() {
                    return avatar;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public String getTeacherInfo() {
                    return teacherInfo;
                }

                public String getTeacherName() {
                    return teacherName;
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
            }
        }
    }

    /**
     * Second section with the same flag and list shape as CommonCourseBean, but its ListBean has a
     * different set of fields, so the two list types cannot be swapped for each other.
     */
    public static class OtoCourseBean {

        @SerializedName("flag")
        private int flag;
        @SerializedName("list")
        private List<ListBean> list;

        public int getFlag() {
            return flag;
        }

        /**
         * Same live-reference behaviour as CommonCourseBean.getList: no copy is made.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Entry of the oto_course list; teacher data sits in flat teacher_id, teacher_avatar and
         * teacher_name fields instead of a nested teachers array.
         */
        public static class ListBean {
            @SerializedName("real_teach_time")
            private int realTeachTime;
            @SerializedName("end_play")
            private int endPlay;
            @SerializedName("advance_time")
            private int advanceTime;
            @SerializedName("title")
            private String title;
            /**
             * Kept as a raw int; nothing in this class maps it to a boolean.
             */
            @SerializedName("is_playback")
            private int isPlayback;
            @SerializedName("id")
            private int id;
            @SerializedName("teacher_id")
            private int teacherId;
            @SerializedName("teacher_avatar")
            private String teacherAvatar;
            @SerializedName("teacher_name")
            private String teacherName;
            @SerializedName("course_period_id")
            private int coursePeriodId;
            @SerializedName("periods_title")
            private String periodsTitle;
            /**
             * start_play and end_play are plain ints; this class attaches no unit or format to
             * them.
             */
            @SerializedName("start_play")
            private int startPlay;
            @SerializedName("course_periods_type")
            private int coursePeriodsType;
            @SerializedName("order_id")
            private int orderId;
            @SerializedName("arrive_time")
            private int arriveTime;
            @SerializedName("play_type")
            private int playType;
            /**
             * An int here, unlike the String play_length in CommonCourseBean.ListBean.
             */
            @SerializedName("play_length")
            private int playLength;

            public int getRealTeachTime() {
                return realTeachTime;
            }

            public int getEndPlay() {
                return endPlay;
            }

            public int getAdvanceTime() {
                return advanceTime;
            }

            public String getTitle() {
                return title;
            }

            public int getIsPlayback() {
                return isPlayback;
            }

            public int getId() {
                return id;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public String getTeacherAvatar() {
                return teacherAvatar;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public int getCoursePeriodId() {
                return coursePeriodId;
            }

            public String getPeriodsTitle() {
                return periodsTitle;
            }

            public int getStartPlay() {
                return startPlay;
            }

            public int getCoursePeriodsType() {
                return coursePeriodsType;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getArriveTime() {
                return arriveTime;
            }

            public int getPlayType() {
                return playType;
            }

            public int getPlayLength() {
                return playLength;
            }

            /**
             * Setters assign directly, with no range check, so any int is accepted.
             */
            public void setRealTeachTime(int realTeachTime) {
                this.realTeachTime = realTeachTime;
            }

            public void setEndPlay(int endPlay) {
                this.endPlay = endPlay;
            }

            public void setAdvanceTime(int advanceTime) {
                this.advanceTime = advanceTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setIsPlayback(int isPlayback) {
                this.isPlayback = isPlayback;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }

            public void setTeacherAvatar(String teacherAvatar) {
                this.teacherAvatar = teacherAvatar;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setCoursePeriodId(int coursePeriodId) {
                this.coursePeriodId = coursePeriodId;
            }

            public void setPeriodsTitle(String periodsTitle) {
                this.periodsTitle = periodsTitle;
            }

            public void setStartPlay(int startPlay) {
                this.startPlay = startPlay;
            }

            public void setCoursePeriodsType(int coursePeriodsType) {
                this.coursePeriodsType = coursePeriodsType;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setArriveTime(int arriveTime) {
                this.arriveTime = arriveTime;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public void setPlayLength(int playLength) {
                this.playLength = playLength;
            }
        }
    }
}
