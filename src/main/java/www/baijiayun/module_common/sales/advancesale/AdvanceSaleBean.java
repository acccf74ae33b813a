/*
 * Holds one presale campaign with a deposit phase and a final-payment phase, and reports which
 * phase the current moment falls in. Every phase check divides System.currentTimeMillis() by 1000,
 * so the stored times are compared as epoch seconds. Each window excludes its start second and
 * includes its end second. Instances travel between components as a Parcelable, and the write
 * order and read order must stay identical.
 */
package www.baijiayun.module_common.sales.advancesale;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预售 model
 */
public class AdvanceSaleBean implements Parcelable {
    private String id;// 活动ID
    private String course_id;// 课程 id
    private String advance_name;// 预售活动名称
    private long bargain_start_time;// 定金开始时间
    private long bargain_end_time;// 定金结束时间
    private long final_start_time;// 尾款开始时间
    private long final_end_time;// 尾款结束时间
    private long bargain_price;// 定金
    private long final_price;// 尾款
    private int status;// 状态
    private long create_at;// 创建时间
    private long update_at;// 更新时间

    /**
     * The full presale price is the deposit plus the final payment; for example 100 + 900 gives
     * 1000, in whatever unit the two prices share.
     */
    public long getAdvanceSalePrice() {
        return final_price + bargain_price;
    }

    public String getAdvance_name() {
        return advance_name;
    }

    public long getBargain_end_time() {
        return bargain_end_time;
    }

    public long getBargain_price() {
        return bargain_price;
    }

    public long getBargain_start_time() {
        return bargain_start_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public long getCreate_at() {
        return create_at;
    }

    public long getFinal_end_time() {
        return final_end_time;
    }

    public long getFinal_price() {
        return final_price;
    }

    public long getFinal_start_time() {
        return final_start_time;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdate_at() {
        return update_at;
    }

    /**
     * 是否处于定金可抢购阶段
     */
    public boolean isInBargain() {
        // With start 100 and end 200, now 100 gives false and now 200 gives true; at exactly the
        // start second neither this nor isBargainStartTime is true.
        long now = System.currentTimeMillis() / 1000;
        return now > bargain_start_time && now <= bargain_end_time;
    }

    /**
     * 是否处于 尾款支付期
     */
    public boolean isInFinalTime() {
        long now = System.currentTimeMillis() / 1000;
        // Applies the same bounds rule as isInBargain to the final-payment window.
        return now > final_start_time && now <= final_end_time;
    }

    /**
     * 是否 尾款支付期过期
     */
    public boolean isExpire() {
        long now = System.currentTimeMillis() / 1000;
        // True only once the final-payment end second has passed, so this and isInFinalTime never
        // both hold.
        return now > final_end_time;
    }

    /**
     * bargain 过期
     */
    public boolean isBargainExpire() {
        long now = System.currentTimeMillis() / 1000;
        return now > bargain_end_time;
    }

    public boolean isBargainStartTime() {
        long now = System.currentTimeMillis() / 1000;
        // True strictly before the deposit start second; at that second this turns false while
        // isInBargain is still false.
        return now < bargain_start_time;
    }

    public boolean isStartTime() {
        long now = System.currentTimeMillis() / 1000;
        // Applies the same strict-before test to the final-payment start.
        return now < final_start_time;
    }

    public void setAdvance_name(String advance_name) {
        this.advance_name = advance_name;
    }

    public void setBargain_end_time(long bargain_end_time) {
        this.bargain_end_time = bargain_end_time;
    }

    public void setBargain_price(long bargain_price) {
        this.bargain_price = bargain_price;
    }

    public void setBargain_start_time(long bargain_start_time) {
        this.bargain_start_time = bargain_start_time;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public void setFinal_end_time(long final_end_time) {
        this.final_end_time = final_end_time;
    }

    public void setFinal_price(long final_price) {
        this.final_price = final_price;
    }

    public void setFinal_start_time(long final_start_time) {
        this.final_start_time = final_start_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written as id, advance_name, course_id, which is not the field declaration
        // order; the Parcel constructor must read in this same sequence, or values shift into the
        // wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.advance_name);
        dest.writeString(this.course_id);
        dest.writeLong(this.bargain_start_time);
        dest.writeLong(this.bargain_end_time);
        dest.writeLong(this.final_start_time);
        dest.writeLong(this.final_end_time);
        dest.writeLong(this.bargain_price);
        dest.writeLong(this.final_price);
        dest.writeInt(this.status);
        dest.writeLong(this.create_at);
        dest.writeLong(this.update_at);
    }

    /**
     * Used by the creator behind CREATOR to unparcel; it mirrors writeToParcel field for field.
     */
    protected AdvanceSaleBean(Parcel in) {
        this.id = in.readString();
        this.advance_name = in.readString();
        this.course_id = in.readString();
        this.bargain_start_time = in.readLong();
        this.bargain_end_time = in.readLong();
        this.final_start_time = in.readLong();
        this.final_end_time = in.readLong();
        this.bargain_price = in.readLong();
        this.final_price = in.readLong();
        this.status = in.readInt();
        this.create_at = in.readLong();
        this.update_at = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the bean, and the work is
     * delegated to AdvanceSaleBeanCreator.
     */
    public static final Creator<AdvanceSaleBean> CREATOR = new AdvanceSaleBeanCreator();
}
