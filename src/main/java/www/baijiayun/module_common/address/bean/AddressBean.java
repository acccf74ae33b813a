/*
 * Holds an address record (recipient, phone, three region names, street text, a default flag and
 * three region ids) and passes it between Android components as a Parcelable. The region ids come
 * either from their own setters or from address_json, a JSON array whose first object supplies
 * them. That parse runs whenever address_json is set, and again from the id getters while the
 * level-1 id is empty. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package www.baijiayun.module_common.address.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.baijiayun.basic.utils.StringUtils;
import com.nj.baijiayun.logger.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AddressBean implements Parcelable {

    private int id;
    private String region_lv1;
    private String region_lv2;
    private String region_lv3;
    private String address_json;
    private String address;
    private String mobile;
    private String user_name;
    private String consignee;
    /**
     * 1 marks the default address; isDefault treats every other value as false.
     */
    private int is_default;
    //地址
    private String region_lv1_id;
    private String region_lv2_id;
    private String region_lv3_id;

    public AddressBean() {
    }

    /**
     * Reads the three ids from the first object of the array; null input or an empty array leaves
     * them untouched. Keys are read one after another, so a missing region_lv2 key throws after
     * region_lv1_id is already set, and the exception is only logged.
     */
    private void parseRegion(String address_json) {
        if (address_json == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(address_json);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                region_lv1_id = jsonObject.getString("region_lv1");
                region_lv2_id = jsonObject.getString("region_lv2");
                region_lv3_id = jsonObject.getString("region_lv3");
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_json() {
        return address_json;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * Joins the three names with no separator, e.g. "A", "B", "C" gives "ABC"; a null name is
     * appended as the text "null".
     */
    public String getFullAddress() {
        return region_lv1 + region_lv2 + region_lv3;
    }

    public int getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegion_lv1() {
        return region_lv1;
    }

    public String getRegion_lv1_id() {
        if (StringUtils.isEmpty(region_lv1_id)) {
            parseRegion(address_json);
        }
        return region_lv1_id;
    }

    public String getRegion_lv2() {
        return region_lv2;
    }

    /**
     * Like the level-3 getter, this re-parses only when the level-1 id is empty, not when its own
     * id is.
     */
    public String getRegion_lv2_id() {
        if (StringUtils.isEmpty(region_lv1_id)) {
            parseRegion(address_json);
        }
        return region_lv2_id;
    }

    public String getRegion_lv3() {
        return region_lv3;
    }

    public String getRegion_lv3_id() {
        if (StringUtils.isEmpty(region_lv1_id)) {
            parseRegion(address_json);
        }
        return region_lv3_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isDefault() {
        return is_default == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Parsing here overwrites ids set earlier, so call the id setters after this one if their
     * values should win.
     */
    public void setAddress_json(String address_json) {
        this.address_json = address_json;
        parseRegion(address_json);
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDefault(boolean aDefault) {
        is_default = aDefault ? 1 : 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegion_lv1(String region_lv1) {
        this.region_lv1 = region_lv1;
    }

    public void setRegion_lv1_id(String region_lv1_id) {
        this.region_lv1_id = region_lv1_id;
    }

    public void setRegion_lv2(String region_lv2) {
        this.region_lv2 = region_lv2;
    }

    public void setRegion_lv2_id(String region_lv2_id) {
        this.region_lv2_id = region_lv2_id;
    }

    public void setRegion_lv3(String region_lv3) {
        this.region_lv3 = region_lv3;
    }

    public void setRegion_lv3_id(String region_lv3_id) {
        this.region_lv3_id = region_lv3_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.region_lv1);
        dest.writeString(this.region_lv2);
        dest.writeString(this.region_lv3);
        dest.writeString(this.address_json);
        dest.writeString(this.mobile);
        dest.writeString(this.user_name);
        dest.writeString(this.consignee);
        dest.writeInt(this.is_default);
        dest.writeString(this.address);
        dest.writeString(this.region_lv1_id);
        dest.writeString(this.region_lv2_id);
        dest.writeString(this.region_lv3_id);
    }

    protected AddressBean(Parcel in) {
        this.id = in.readInt();
        this.region_lv1 = in.readString();
        this.region_lv2 = in.readString();
        this.region_lv3 = in.readString();
        this.address_json = in.readString();
        this.mobile = in.readString();
        this.user_name = in.readString();
        this.consignee = in.readString();
        this.is_default = in.readInt();
        this.address = in.readString();
        this.region_lv1_id = in.readString();
        this.region_lv2_id = in.readString();
        this.region_lv3_id = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new AddressBeanCreator();
}
