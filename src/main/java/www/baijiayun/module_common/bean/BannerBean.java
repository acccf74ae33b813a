/*
 * Models a banner or link item that Gson builds from differently named server payloads and that
 * Android can pass between components as a Parcelable, while reporting its view type through
 * ViewTypeInterface. The Parcel constructor and writeToParcel form a pair that must handle the
 * same eighteen fields in the same order with the same int or string calls, because a Parcel
 * stores only values, not names. isMultiType folds two server values into one answer about whether
 * the banner has more than one target.
 */
package www.baijiayun.module_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BannerBean implements Parcelable,ViewTypeInterface {

    @SerializedName("id")
    private int id;
    private String title;
    private int sorc;
    private String link;
    /**
     * Gson accepts either banner_url or banner_img for this field, so both payload shapes end up
     * in bannerImg.
     */
    @SerializedName(value = "banner_url",alternate = "banner_img")
    private String bannerImg;
    private String banner_src;
    @SerializedName("banner_type_id")
    private int bannerTypeId;
    private int status;
    private String states;
    /**
     * Likewise either link_type or jump_type lands in linkType.
     */
    @SerializedName(value = "link_type",alternate = "jump_type")
    private int linkType;
    @SerializedName("module_id")
    private String moduleId;
    @SerializedName("link_style")
    private int linkStyle;
    /**
     * Without a SerializedName this is only filled from a viewType key; otherwise it stays 0 until
     * setViewType is called.
     */
    private int viewType;
    private int book_id;
    @SerializedName("link_id")
    private String linkId;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("link_goto")
    private int linkGoto;
    /**
     * Read from jump_count, the same key AdviseBean uses for its count of targets.
     */
    @SerializedName("jump_count")
    private int linkCount;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding a field means inserting
     * it at the same position in both methods, or every later value shifts into the wrong field.
     */
    protected BannerBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        sorc = in.readInt();
        link = in.readString();
        bannerImg = in.readString();
        banner_src = in.readString();
        bannerTypeId = in.readInt();
        status = in.readInt();
        states = in.readString();
        linkType = in.readInt();
        moduleId = in.readString();
        linkStyle = in.readInt();
        viewType = in.readInt();
        book_id = in.readInt();
        linkId=in.readString();
        linkUrl=in.readString();
        linkGoto=in.readInt();
        linkCount=in.readInt();
    }

    public BannerBean() {
    }

    /**
     * Android rebuilds instances from a Parcel through this public static field, which the
     * Parcelable contract requires to be named CREATOR.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };

    public String getBannerImg() {
        return bannerImg;
    }

    public int getBannerTypeId() {
        return bannerTypeId;
    }

    public String getBanner_src() {
        return banner_src;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public int getLinkStyle() {
        return linkStyle;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getSorc() {
        return sorc;
    }

    public String getStates() {
        return states;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * True when link_goto is 1 or jump_count exceeds 1; for example linkGoto 0 with linkCount 2
     * gives true, while both at 0, the defaults when the keys are absent, gives false.
     */
    public boolean isMultiType(){
        return linkGoto == 1 || linkCount > 1;
    }
    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerTypeId(int bannerTypeId) {
        this.bannerTypeId = bannerTypeId;
    }

    public void setBanner_src(String banner_src) {
        this.banner_src = banner_src;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLinkStyle(int linkStyle) {
        this.linkStyle = linkStyle;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSorc(int sorc) {
        this.sorc = sorc;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the layout the Parcel constructor depends on; flags is not used by
     * any of the writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(sorc);
        dest.writeString(link);
        dest.writeString(bannerImg);
        dest.writeString(banner_src);
        dest.writeInt(bannerTypeId);
        dest.writeInt(status);
        dest.writeString(states);
        dest.writeInt(linkType);
        dest.writeString(moduleId);
        dest.writeInt(linkStyle);
        dest.writeInt(viewType);
        dest.writeInt(book_id);
        dest.writeString(linkId);
        dest.writeString(linkUrl);
        dest.writeInt(linkGoto);
        dest.writeInt(linkCount);
    }
}
