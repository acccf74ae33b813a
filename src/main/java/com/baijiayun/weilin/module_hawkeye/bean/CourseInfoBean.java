/*
 * Describes a course with its cover, teacher data, pricing, sale counts, scheduling times and
 * several int flags. Fields use snake_case names, each with a plain getter and setter. hasAdvance,
 * hasSpell and isHasSpell turn their flags into booleans by testing for 1. The nested TeacherBean
 * exposes a teacher's avatar, id and name through the ITheacherInfo interface.
 * FavoritesLectureAdapter reads cover, avatar, title, teacher_name, price, start_play_date,
 * sale_nums and address from this class when it fills a lecture row.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

import java.util.List;

import www.baijiayun.module_common.bean.ITheacherInfo;
import www.baijiayun.module_common.sales.advancesale.AdvanceSaleBean;

public class CourseInfoBean {

    private String address;
    private String avatar;
    /**
     * A nested object of type AdvanceSaleBean that stays null unless set; is_has_advance is a
     * separate int flag that no shown code checks against it.
     */
    private AdvanceSaleBean advanceSale;
    private int chapter_count;
    private int id;
    private int comment_num;
    private int course_basis_id;
    private String course_cover;

    private int course_type;
    /**
     * end_play and start_play are longs, while start_play_date is an int; the lecture adapter
     * formats only start_play_date.
     */
    private long end_play;
    private int face_order_count;
    private int for_chapter_count;
    private int from;
    private int grade;
    /**
     * Raw int flag with no boolean helper; callers compare its value themselves.
     */
    private int is_buy;
    private int is_has_advance;
    private int is_has_coupon;
    private int is_has_spell;
    private long left_time;
    /**
     * Prices are ints. A price of 0 makes the lecture adapter show its free label, and any other
     * value goes through PriceUtil.getCommonPrice for display.
     */
    private int origin_price;
    private int period_has;
    private int periods_num;
    private String press;
    private int price;
    private int sale_nums;
    private int spell_price;
    private long start_play;
    private int start_play_date;
    /**
     * A String, unlike the other counts in this class, which are ints.
     */
    private String store_num;
    private String subtitle;
    /**
     * Per-teacher records; null until set, separate from the single teacher_name string.
     */
    private List<TeacherBean> teacher;
    /**
     * The lecture adapter shows this string directly, not a name taken from the teacher list.
     */
    private String teacher_name;
    private String title;

    private int type;

    public String getAddress() {
        return address;
    }

    public AdvanceSaleBean getAdvanceSale() {
        return advanceSale;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getCourse_basis_id() {
        return course_basis_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public int getCourse_type() {
        return course_type;
    }

    public long getEnd_play() {
        return end_play;
    }

    public int getFace_order_count() {
        return face_order_count;
    }

    public int getFor_chapter_count() {
        return for_chapter_count;
    }

    public int getFrom() {
        return from;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public int getIs_buy() {
        return is_buy;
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

    public long getLeft_time() {
        return left_time;
    }

    public int getOrigin_price() {
        return origin_price;
    }

    public int getPeriod_has() {
        return period_has;
    }

    public int getPeriods_num() {
        return periods_num;
    }

    public String getPress() {
        return press;
    }

    public int getPrice() {
        return price;
    }

    public int getSale_nums() {
        return sale_nums;
    }

    public int getSpell_price() {
        return spell_price;
    }

    public long getStart_play() {
        return start_play;
    }

    public int getStart_play_date() {
        return start_play_date;
    }

    public String getStore_num() {
        return store_num;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns true only when is_has_advance is exactly 1; any other value, including 0 when the
     * field was never set, gives false.
     */
    public boolean hasAdvance() {
        return is_has_advance == 1;
    }

    /**
     * hasSpell and isHasSpell run the same test on is_has_spell, so either one gives the same
     * answer.
     */
    public boolean hasSpell() {
        return is_has_spell == 1;
    }

    public boolean isHasSpell() {
        return is_has_spell == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvanceSale(AdvanceSaleBean advanceSale) {
        this.advanceSale = advanceSale;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setCourse_basis_id(int course_basis_id) {
        this.course_basis_id = course_basis_id;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public void setEnd_play(long end_play) {
        this.end_play = end_play;
    }

    public void setFace_order_count(int face_order_count) {
        this.face_order_count = face_order_count;
    }

    public void setFor_chapter_count(int for_chapter_count) {
        this.for_chapter_count = for_chapter_count;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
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

    public void setLeft_time(long left_time) {
        this.left_time = left_time;
    }

    public void setOrigin_price(int origin_price) {
        this.origin_price = origin_price;
    }

    public void setPeriod_has(int period_has) {
        this.period_has = period_has;
    }

    public void setPeriods_num(int periods_num) {
        this.periods_num = periods_num;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSale_nums(int sale_nums) {
        this.sale_nums = sale_nums;
    }

    public void setSpell_price(int spell_price) {
        this.spell_price = spell_price;
    }

    public void setStart_play(long start_play) {
        this.start_play = start_play;
    }

    public void setStart_play_date(int start_play_date) {
        this.start_play_date = start_play_date;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTeacher(List<TeacherBean> teacher) {
        this.teacher = teacher;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Teacher record that satisfies ITheacherInfo. The interface getters return avatar, teacher_id
     * and teacher_name, while id and course_basis_id are available only through this class.
     */
    public static class TeacherBean implements ITheacherInfo{

        private String avatar;
        private int course_basis_id;
        private int id;
        private int teacher_id;
        private String teacher_name;

        @Override
        public String getAvatar() {
            return avatar;
        }

        public int getCourse_basis_id() {
            return course_basis_id;
        }

        public int getId() {
            return id;
        }

        @Override
        public int getTeacherId() {
            return teacher_id;
        }

        @Override
        public String getTeacherName() {
            return teacher_name;
        }

        @Override
        public String getTeacherInfo() {
            return "";
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCourse_basis_id(int course_basis_id) {
            this.course_basis_id = course_basis_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTeacher_id(int teacher_id) {
            this.teacher_id = teacher_id;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
}
