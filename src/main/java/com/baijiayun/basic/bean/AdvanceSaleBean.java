/*
 * Holds one advance-sale record (name, course id, a bargain window and a final window with a price
 * each, a status and create/update stamps) and passes it between Android components through
 * Parcelable. Each window check divides the device clock in milliseconds down to whole seconds and
 * compares it with the stored times, so those times have to be epoch seconds for the checks to
 * mean anything. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package com.baijiayun.basic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvanceSaleBean implements Parcelable {
  private String id;
  private String advance_name;
  private String course_id;
  private long bargain_start_time;
  private long bargain_end_time;
  private long final_start_time;
  private long final_end_time;
  private long bargain_price;
  private long final_price;
  private int status;
  private long create_at;
  private long update_at;

  /**
   * Reads fields in exactly the order writeToParcel writes them; reordering, or adding a field on
   * only one side, shifts every later read onto the wrong value.
   */
  protected AdvanceSaleBean(Parcel in) {
    id = in.readString();
    advance_name = in.readString();
    course_id = in.readString();
    bargain_start_time = in.readLong();
    bargain_end_time = in.readLong();
    final_start_time = in.readLong();
    final_end_time = in.readLong();
    bargain_price = in.readLong();
    final_price = in.readLong();
    status = in.readInt();
    create_at = in.readLong();
    update_at = in.readLong();
  }

  /**
   * Android's Parcel machinery looks up this static CREATOR to rebuild instances; newArray only
   * allocates an array of nulls.
   */
  public static final Creator<AdvanceSaleBean> CREATOR = new Creator<AdvanceSaleBean>() {
    @Override
    public AdvanceSaleBean createFromParcel(Parcel in) {
      return new AdvanceSaleBean(in);
    }

    @Override
    public AdvanceSaleBean[] newArray(int size) {
      return new AdvanceSaleBean[size];
    }
  };

  /**
   * True only once the clock is strictly past final_end_time; at the exact end second it still
   * returns false, matching the inclusive end in isInFinalTime.
   */
  public boolean isExpire() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp > final_end_time) {
      return true;
    }
    return false;
  }

  /**
   * True while the bargain window has not yet begun: with now at 100 and bargain_start_time at 150
   * it returns true.
   */
  public boolean isBargainStartTime() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp < bargain_start_time) {
      return true;
    }
    return false;
  }

  /**
   * True while the final window has not yet opened, that is, strictly before final_start_time.
   */
  public boolean isStartTime() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp < final_start_time) {
      return true;
    }
    return false;
  }

  /**
   * True strictly after bargain_end_time, so the end second itself still counts as inside the
   * bargain window.
   */
  public boolean isBargainExpire() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp > bargain_end_time) {
      return true;
    }
    return false;
  }

  /**
   * Excludes the start second and includes the end second: with start 100 and end 200, now at 100
   * gives false and 101 through 200 give true. At exactly final_start_time, both this method and
   * isStartTime return false.
   */
  public boolean isInFinalTime() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp > final_start_time && timeStamp <= final_end_time) {
      return true;
    }
    return false;
  }

  /**
   * Applies the same rule (start excluded, end included) to the bargain window.
   */
  public boolean isInBargain() {
    long timeStamp = System.currentTimeMillis() / 1000;
    if (timeStamp > bargain_start_time && timeStamp <= bargain_end_time) {
      return true;
    }
    return false;
  }

  /**
   * Sum of both stage prices; for example 3000 and 7000 give 10000.
   */
  public long getAdvanceSalePrice() {
    return bargain_price + final_price;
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
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  /**
   * Write order mirrors the Parcel constructor; status is the only int, and the other fields are
   * long or String.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(advance_name);
    dest.writeString(course_id);
    dest.writeLong(bargain_start_time);
    dest.writeLong(bargain_end_time);
    dest.writeLong(final_start_time);
    dest.writeLong(final_end_time);
    dest.writeLong(bargain_price);
    dest.writeLong(final_price);
    dest.writeInt(status);
    dest.writeLong(create_at);
    dest.writeLong(update_at);
  }
}
