/*
 * Represents either a course or a book in one shape: Gson's alternate names let course keys
 * (title, course_cover, period_num, advance_num) and book keys (name, img, periods_num,
 * advance_time) fill the same fields. Each item carries a list of nested TeacherBean objects,
 * which implement ITheacherInfo and Parcelable so they can be read through that interface and
 * parceled with their parent. The outer writeToParcel and Parcel constructor move nineteen values
 * in matching order, with the teacher list written by writeList and read back into a freshly
 * created ArrayList.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 书籍和课程通用bean
 */
public class CommonCourseAndBooksBean implements Parcelable {

    private int id;
    /**
     * Book payloads can send name instead of title; either key fills this field.
     */
    @SerializedName(value = "title",alternate = "name")
    private String title;
    /**
     * Filled from course_cover or, when that key is absent, from img.
     */
    @SerializedName(value = "course_cover",alternate = "img")
    private String course_cover;
    /**
     * Any of these int fields whose key is missing from the response stays 0, and the is_has_*
     * values are held as ints rather than booleans.
     */
    private int off_line_time;
    private int created_at;
    private int course_type;
    private int sales_base;
    private int sort;
    private String classify_name;
    /**
     * Held as an int, so it is whatever whole number the server sends; no scaling to a currency
     * unit happens in this class.
     */
    private int price;
    /**
     * Accepts both period_num and periods_num.
     */
    @SerializedName(value = "period_num",alternate = "periods_num")
    private int period_num;
    private int period_has;
    private int sales_num;
    /**
     * Accepts both advance_num and advance_time, so the one field can hold either value depending
     * on the payload.
     */
    @SerializedName(value = "advance_num",alternate = "advance_time")
    private int advance_num;
    private int is_has_advance;
    private int is_has_spell;
    private int is_has_coupon;
    /**
     * Null when the response has no teacher key, but after unparceling it is always a list,
     * possibly empty, because the Parcel constructor allocates one.
     */
    private List<TeacherBean> teacher;
    private String press;   //出版社

    public CommonCourseAndBooksBean() {
    }

    public int getAdvance_num() {
        return advance_num;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_has_advance() {
        return is_has_advance;
    }

    public int getIs_has_coupon() {
        return is_has_coupon;
    }

    public int getIs_has_spell() {
        return is_has_spell;
    }

    public int getOff_line_time() {
        return off_line_time;
    }

    public int getPeriod_has() {
        return period_has;
    }

    public int getPeriod_num() {
        return period_num;
    }

    public String getPress() {
        return press;
    }

    public int getPrice() {
        return price;
    }

    public int getSales_base() {
        return sales_base;
    }

    public int getSales_num() {
        return sales_num;
    }

    public int getSort() {
        return sort;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvance_num(int advance_num) {
        this.advance_num = advance_num;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_has_advance(int is_has_advance) {
        this.is_has_advance = is_has_advance;
    }

    public void setIs_has_coupon(int is_has_coupon) {
        this.is_has_coupon = is_has_coupon;
    }

    public void setIs_has_spell(int is_has_spell) {
        this.is_has_spell = is_has_spell;
    }

    public void setOff_line_time(int off_line_time) {
        this.off_line_time = off_line_time;
    }

    public void setPeriod_has(int period_has) {
        this.period_has = period_has;
    }

    public void setPeriod_num(int period_num) {
        this.period_num = period_num;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSales_base(int sales_base) {
        this.sales_base = sales_base;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Exposes teacher data through the ITheacherInfo getters while its setters keep the snake_case
     * field names; Gson fills the fields directly from the teacher_id, teacher_name, avatar and
     * teacher_info keys.
     */
    public static class TeacherBean implements ITheacherInfo, Parcelable {

        private int teacher_id;
        private String teacher_name;
        private String avatar;
        private String teacher_info;

        public TeacherBean() {
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public int getTeacherId() {
            return teacher_id;
        }

        @Override
        public String getTeacherInfo() {
            return teacher_info;
        }

        @Override
        public String getTeacherName() {
            return teacher_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTeacher_info(String teacher_info) {
            this.teacher_info = teacher_info;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four values go out as one int then three strings, and the Parcel constructor below
         * reads them back in that exact order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.teacher_id);
            dest.writeString(this.teacher_name);
            dest.writeString(this.avatar);
            dest.writeString(this.teacher_info);
        }

        protected TeacherBean(Parcel in) {
            this.teacher_id = in.readInt();
            this.teacher_name = in.readString();
            this.avatar = in.readString();
            this.teacher_info = in.readString();
        }

        /**
         * Used when the outer class's readList rebuilds each TeacherBean, after the element's
         * class has been located through TeacherBean's class loader.
         */
        public static final Parcelable.Creator<TeacherBean> CREATOR = new Parcelable.Creator<TeacherBean>() {
            @Override
            public TeacherBean createFromParcel(Parcel source) {
                return new TeacherBean(source);
            }

            @Override
            public TeacherBean[] newArray(int size) {
                return new TeacherBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order fixes the layout the Parcel constructor reads; writeList stores each TeacherBean
     * with its class name so it can be found again on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.course_cover);
        dest.writeInt(this.off_line_time);
        dest.writeInt(this.created_at);
        dest.writeInt(this.course_type);
        dest.writeInt(this.sales_base);
        dest.writeInt(this.sort);
        dest.writeString(this.classify_name);
        dest.writeInt(this.price);
        dest.writeInt(this.period_num);
        dest.writeInt(this.period_has);
        dest.writeInt(this.sales_num);
        dest.writeInt(this.advance_num);
        dest.writeInt(this.is_has_advance);
        dest.writeInt(this.is_has_spell);
        dest.writeInt(this.is_has_coupon);
        dest.writeList(this.teacher);
        dest.writeString(this.press);
    }

    protected CommonCourseAndBooksBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.course_cover = in.readString();
        this.off_line_time = in.readInt();
        this.created_at = in.readInt();
        this.course_type = in.readInt();
        this.sales_base = in.readInt();
        this.sort = in.readInt();
        this.classify_name = in.readString();
        this.price = in.readInt();
        this.period_num = in.readInt();
        this.period_has = in.readInt();
        this.sales_num = in.readInt();
        this.advance_num = in.readInt();
        this.is_has_advance = in.readInt();
        this.is_has_spell = in.readInt();
        this.is_has_coupon = in.readInt();
        // readList appends into an existing list instead of returning one, so the list must exist
        // first; this also keeps the field non-null after unparceling.
        this.teacher = new ArrayList<TeacherBean>();
        in.readList(this.teacher, TeacherBean.class.getClassLoader());
        this.press = in.readString();
    }

    public static final Parcelable.Creator<CommonCourseAndBooksBean> CREATOR = new Parcelable.Creator<CommonCourseAndBooksBean>() {
        @Override
        public CommonCourseAndBooksBean createFromParcel(Parcel source) {
            return new CommonCourseAndBooksBean(source);
        }

        @Override
        public CommonCourseAndBooksBean[] newArray(int size) {
            return new CommonCourseAndBooksBean[size];
        }
    };
}
