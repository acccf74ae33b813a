/*
 * Holds a course's chapter page as parsed from JSON: title and counts, assistant contact fields,
 * the last studied item, the chapter list with each chapter's CoursePeriodsItem children, banners,
 * materials and related courses. Through CourseInfo it reports its id, basis_title as the name,
 * the last-learn cover and a fixed not-bought flag. The class and its three nested types are
 * Parcelable. Each writeToParcel writes every field in an order that the matching Parcel
 * constructor reads back one for one, so the two must change together. ChapterWrapper doubles as a
 * parent row of ExpandableRecyclerAdapter and carries expand and view-type flags beside the server
 * data.
 */
package com.baijiayun.weilin.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baijiayun.basic.adapter.recyclerview.ExpandableRecyclerAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import www.baijiayun.module_common.bean.BannerBean;
import www.baijiayun.module_common.helper.CourseInfo;

/**
 * description：课程章节信息
 */
public class CourseChapterInfo implements CourseInfo, Parcelable {


    /**
     * The SerializedName keys tie these fields to the JSON, so the Java names can change freely
     * but the keys must stay as the server sends them.
     */
    @SerializedName("qq_num")
    private String qqNum;
    @SerializedName("qq_android_key")
    private String qqKey;
    @SerializedName("assistant_type")
    private int assisType;
    @SerializedName("assistant_code")
    private String qrCode;
    @SerializedName("assistant_description")
    private String desc;

    /**
     * Gson sets only the keys it finds, so this stays null when the JSON has no last_learn.
     */
    private LastLearn last_learn;
    /**
     * Both counts are taken as sent; nothing here checks them against the size of detail.
     */
    private int chapter_count;
    private int for_chapter_count;
    /**
     * The course title; getCourseName returns this same field.
     */
    private String basis_title;
    /**
     * Kept as a String, unlike the int ids of the nested types; getCourseId and setCourseId read
     * and write it.
     */
    private String id;
    /**
     * Chapters in server order, each holding its own child list. With writeTypedList, a null list
     * comes back null after parcelling and an empty one comes back empty.
     */
    private List<ChapterWrapper> detail;
    /**
     * Parcelled through BannerBean.CREATOR.
     */
    private List<BannerBean> banner;
    /**
     * Parcelled through DatumBean.CREATOR.
     */
    private List<DatumBean> datum;
    /**
     * Has no SerializedName, so Gson maps it from the JSON key course.
     */
    private List<RelativeCourse> course;




    /**
     * Parceled, so it keeps its value after a round trip through Parcel and hasDailyTask()
     * gives the same answer.
     */
    private int daily_tasks_type;


    public LastLearn getLast_learn() {
        return last_learn;
    }

    public void setLast_learn(LastLearn last_learn) {
        this.last_learn = last_learn;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }
    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public int getFor_chapter_count() {
        return for_chapter_count;
    }

    public void setFor_chapter_count(int for_chapter_count) {
        this.for_chapter_count = for_chapter_count;
    }

    public String getBasis_title() {
        return basis_title;
    }

    public void setBasis_title(String basis_title) {
        this.basis_title = basis_title;
    }

    public List<DatumBean> getDatum() {
        return datum;
    }

    public void setDatum(List<DatumBean> datum) {
        this.datum = datum;
    }

    public List<RelativeCourse> getCourse() {
        return course;
    }

    public void setCourse(List<RelativeCourse> course) {
        this.course = course;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getQqKey() {
        return qqKey;
    }

    public void setQqKey(String qqKey) {
        this.qqKey = qqKey;
    }

    public int getAssisType() {
        return assisType;
    }

    public void setAssisType(int assisType) {
        this.assisType = assisType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChapterWrapper> getDetail() {
        return detail;
    }

    public void setDetail(List<ChapterWrapper> detail) {
        this.detail = detail;
    }

    /**
     * True for every value except 1, so a missing key, which Gson leaves as 0, also counts as
     * having daily tasks: 1 gives false, and 0 or 2 give true.
     */
    public boolean hasDailyTask(){
        return daily_tasks_type != 1;

    }

    @Override
    public String getCourseCover() {
        // Returns null when last_learn is null, which the parcel data can produce when none was written.
        return last_learn == null ? null : last_learn.getCourse_cover();
    }

    /**
     * Backed by the string id field, the same one that setCourseId writes.
     */
    @Override
    public String getCourseId() {
        return id;
    }

    public void setCourseId(String courseId) {
        this.id = courseId;
    }

    @Override
    public String getCourseName() {
        return basis_title;
    }

    /**
     * Fixed at false whatever the server sends; this type holds no purchase field.
     */
    @Override
    public boolean getIsBuy() {
        return false;
    }

    /**
     * One related course; chapter_rate is kept as the server's float and turned into a whole
     * number only when read.
     */
    public static class RelativeCourse implements Parcelable {

        private int id;
        private String course_cover;
        private int course_type;
        private String title;
        private String teacher_name;
        private int chapter_count;
        private int for_chapter_count;
        private int start_play;
        private int end_play;
        /**
         * Only the getter scales this value; the setter and the parcel keep it raw.
         */
        private float chapter_rate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public int getFor_chapter_count() {
            return for_chapter_count;
        }

        public void setFor_chapter_count(int for_chapter_count) {
            this.for_chapter_count = for_chapter_count;
        }

        public int getStart_play() {
            return start_play;
        }

        public void setStart_play(int start_play) {
            this.start_play = start_play;
        }

        public int getEnd_play() {
            return end_play;
        }

        public void setEnd_play(int end_play) {
            this.end_play = end_play;
        }

        /**
         * Multiplies by 100 and casts, which cuts off the fraction toward zero: 0.456 becomes 45.6
         * and then 45, and 1.0 becomes 100.
         */
        public int getChapter_rate() {
            return (int) (chapter_rate * 100);
        }

        public void setChapter_rate(float chapter_rate) {
            this.chapter_rate = chapter_rate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten fields in declaration order, and the Parcel constructor reads the same
         * ten in the same order, with the float last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.course_cover);
            dest.writeInt(this.course_type);
            dest.writeString(this.title);
            dest.writeString(this.teacher_name);
            dest.writeInt(this.chapter_count);
            dest.writeInt(this.for_chapter_count);
            dest.writeInt(this.start_play);
            dest.writeInt(this.end_play);
            dest.writeFloat(this.chapter_rate);
        }

        /**
         * Reads back in the writer's order, because a Parcel holds values without names and a
         * mismatch would shift every later value.
         */
        protected RelativeCourse(Parcel in) {
            this.id = in.readInt();
            this.course_cover = in.readString();
            this.course_type = in.readInt();
            this.title = in.readString();
            this.teacher_name = in.readString();
            this.chapter_count = in.readInt();
            this.for_chapter_count = in.readInt();
            this.start_play = in.readInt();
            this.end_play = in.readInt();
            this.chapter_rate = in.readFloat();
        }

        public static final Parcelable.Creator<RelativeCourse> CREATOR = new Parcelable.Creator<RelativeCourse>() {
            @Override
            public RelativeCourse createFromParcel(Parcel source) {
                return new RelativeCourse(source);
            }

            @Override
            public RelativeCourse[] newArray(int size) {
                return new RelativeCourse[size];
            }
        };
    }



    /**
     * The last studied item, as four strings; writeString and readString carry nulls through
     * unchanged.
     */
    public static class LastLearn implements Parcelable {

        private String title;
        private String video_id;
        private String course_cover;
        private String chapter_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(String chapter_id) {
            this.chapter_id = chapter_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.video_id);
            dest.writeString(this.course_cover);
            dest.writeString(this.chapter_id);
        }

        protected LastLearn(Parcel in) {
            this.title = in.readString();
            this.video_id = in.readString();
            this.course_cover = in.readString();
            this.chapter_id = in.readString();
        }

        public static final Parcelable.Creator<LastLearn> CREATOR = new Parcelable.Creator<LastLearn>() {
            @Override
            public LastLearn createFromParcel(Parcel source) {
                return new LastLearn(source);
            }

            @Override
            public LastLearn[] newArray(int size) {
                return new LastLearn[size];
            }
        };
    }

    /**
     * getChildList and getChild return the same list, and getParentItemId is the chapter id.
     */
    public static class ChapterWrapper implements ExpandableRecyclerAdapter.ParentItem<CoursePeriodsItem> , Parcelable{

        private int id;
        private String title;
        private int course_type;
        private String total_start_play;
        private String total_end_play;
        private String child_title;
        private List<CoursePeriodsItem> child;

        /**
         * Only the value 1 makes isLastWatch true.
         */
        private int is_last_watch;
        /**
         * The expand and view-type states live on the chapter object itself, so they travel with
         * it through a Parcel.
         */
        private boolean expand;
        private boolean isViewType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getTotal_start_play() {
            return total_start_play;
        }

        public void setTotal_start_play(String total_start_play) {
            this.total_start_play = total_start_play;
        }

        public String getTotal_end_play() {
            return total_end_play;
        }

        public void setTotal_end_play(String total_end_play) {
            this.total_end_play = total_end_play;
        }

        public String getChild_title() {
            return child_title;
        }

        public void setChild_title(String child_title) {
            this.child_title = child_title;
        }

        public List<CoursePeriodsItem> getChild() {
            return child;
        }

        public void setChild(List<CoursePeriodsItem> child) {
            this.child = child;
        }

        /**
         * Returns the same list as getChild, so setChild also replaces what the adapter sees as
         * children.
         */
        @Override
        public List<CoursePeriodsItem> getChildList() {
            return child;
        }

        @Override
        public int getParentItemId() {
            return id;
        }

        public int getIs_last_watch() {
            return is_last_watch;
        }

        public void setIs_last_watch(int is_last_watch) {
            this.is_last_watch = is_last_watch;
        }

        public boolean isLastWatch(){
            return is_last_watch == 1;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public boolean isViewType() {
            return isViewType;
        }

        public void setViewType(boolean viewType) {
            isViewType = viewType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all ten fields; each boolean goes as one byte and reads back as true for any
         * non-zero byte.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeInt(this.course_type);
            dest.writeString(this.total_start_play);
            dest.writeString(this.total_end_play);
            dest.writeString(this.child_title);
            // Children are written with writeTypedList and rebuilt with CoursePeriodsItem.CREATOR,
            // so that type must read its own fields in the order it writes them.
            dest.writeTypedList(this.child);
            dest.writeInt(this.is_last_watch);
            dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isViewType ? (byte) 1 : (byte) 0);
        }

        /**
         * A public no-argument constructor, which Gson uses when one exists, next to the protected
         * Parcel constructor.
         */
        public ChapterWrapper() {
        }

        protected ChapterWrapper(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.course_type = in.readInt();
            this.total_start_play = in.readString();
            this.total_end_play = in.readString();
            this.child_title = in.readString();
            this.child = in.createTypedArrayList(CoursePeriodsItem.CREATOR);
            this.is_last_watch = in.readInt();
            this.expand = in.readByte() != 0;
            this.isViewType = in.readByte() != 0;
        }

        public static final Parcelable.Creator<ChapterWrapper> CREATOR = new Parcelable.Creator<ChapterWrapper>() {
            @Override
            public ChapterWrapper createFromParcel(Parcel source) {
                return new ChapterWrapper(source);
            }

            @Override
            public ChapterWrapper[] newArray(int size) {
                return new ChapterWrapper[size];
            }
        };
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields, in an order that must match the Parcel constructor exactly, since
     * a Parcel stores values with no names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, which is why the reader passes
        // LastLearn's class loader.
        dest.writeParcelable(this.last_learn, flags);
        // Each typed list writes its size first, or -1 for null, then each element's own data with
        // no class name, so the reader must name the CREATOR to rebuild them.
        dest.writeTypedList(this.detail);
        dest.writeTypedList(this.banner);
        dest.writeInt(this.chapter_count);
        dest.writeInt(this.for_chapter_count);
        dest.writeString(this.basis_title);
        dest.writeString(this.id);
        dest.writeTypedList(this.datum);
        dest.writeTypedList(this.course);
        dest.writeString(this.qqNum);
        dest.writeString(this.qqKey);
        dest.writeInt(this.assisType);
        dest.writeString(this.qrCode);
        dest.writeString(this.desc);
        dest.writeInt(this.daily_tasks_type);
    }

    /**
     * Rebuilds the fields in the writer's order; createTypedArrayList returns each list as an
     * ArrayList.
     */
    protected CourseChapterInfo(Parcel in) {
        this.last_learn = in.readParcelable(LastLearn.class.getClassLoader());
        this.detail = in.createTypedArrayList(ChapterWrapper.CREATOR);
        this.banner = in.createTypedArrayList(BannerBean.CREATOR);
        this.chapter_count = in.readInt();
        this.for_chapter_count = in.readInt();
        this.basis_title = in.readString();
        this.id = in.readString();
        this.datum = in.createTypedArrayList(DatumBean.CREATOR);
        this.course = in.createTypedArrayList(RelativeCourse.CREATOR);
        this.qqNum = in.readString();
        this.qqKey = in.readString();
        this.assisType = in.readInt();
        this.qrCode = in.readString();
        this.desc = in.readString();
        this.daily_tasks_type = in.readInt();
    }

    /**
     * The creator that the Parcel machinery calls to rebuild a CourseChapterInfo through the
     * protected constructor.
     */
    public static final Parcelable.Creator<CourseChapterInfo> CREATOR = new Parcelable.Creator<CourseChapterInfo>() {
        @Override
        public CourseChapterInfo createFromParcel(Parcel source) {
            return new CourseChapterInfo(source);
        }

        @Override
        public CourseChapterInfo[] newArray(int size) {
            return new CourseChapterInfo[size];
        }
    };
}
