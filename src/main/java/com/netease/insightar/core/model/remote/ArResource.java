/*
 * Gson model for one AR resource as the server describes it: identity, timing, size, links,
 * pictures, markers, materials, author and algorithm type. Identity is the int pid: getId, equals
 * and hashCode all go through getPidText, so two instances with the same pid count as the same
 * resource whatever their other fields hold. loadTime and extraInfo have no annotation, so under
 * Gson's default naming they bind to keys with their field names.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;
import com.netease.insightar.core.model.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 资源Model
 */
public class ArResource extends ResourceInfo implements Serializable {
    public static final int DEFAULT_VALUE = 0;
    /**
     * pid stays 0 when the JSON has no pid, so every such resource gets the id "0" and compares
     * equal to the others.
     */
    @SerializedName("pid")
    private int pid;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("name")
    private String name;
    @SerializedName("team")
    private String team;
    @SerializedName("size")
    private long size;
    @SerializedName("detaillink")
    private String detailLink;
    @SerializedName("expire")
    private long expire;
    @SerializedName("piclist")
    private List<String> picList;
    @SerializedName("model")
    private String model;
    @SerializedName("funclist")
    private List<String> funcList;
    @SerializedName("materials")
    private List<ArResource2> materials;
    @SerializedName("version")
    private String version;
    @SerializedName("modelDescription")
    private String modelDescription;
    @SerializedName("direction")
    private int direction;
    /**
     * sarPid is a separate long and plays no part in identity.
     */
    @SerializedName("sarPid")
    private long sarPid;
    @SerializedName("needLbs")
    private boolean needLbs;
    @SerializedName("markerList")
    private List<String> markerList;
    /**
     * The JSON key isUpToDate fills the field upToDate, which is read back through isUpToDate().
     */
    @SerializedName("isUpToDate")
    private boolean upToDate;
    @SerializedName("authorInfo")
    private UserInfo authorInfo;
    @SerializedName("algType")
    private int algType;
    /**
     * No annotation here; Gson's default naming binds it to a key named loadTime, and code also
     * sets it through setLoadTime.
     */
    private long loadTime;
    private String extraInfo;

    public String getModel() {
        return model;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    /**
     * Converts pid with String.valueOf, so pid 42 gives "42". This string is the only source of
     * identity for getId, equals and hashCode.
     */
    public String getPidText() {
        return String.valueOf(pid);
    }

    @Override
    public String getId() {
        return getPidText();
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getDirection() {
        return direction;
    }

    public long getSize() {
        return size;
    }

    public long getExpire() {
        return expire;
    }

    public List<String> getFuncList() {
        return funcList;
    }

    public List<ArResource2> getMaterials() {
        return materials;
    }

    public String getDetailLink() {
        return detailLink;
    }

    /**
     * Returns the same direction field as getDirection; setDirectionCode and setDirection likewise
     * write that one field.
     */
    public int getDirectionCode() {
        return direction;
    }

    /**
     * Equality rests on pid alone. null returns false before any cast. The instanceof test accepts
     * subclasses, so a ResourceItem and a plain ArResource with pid 7 are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof ArResource) {
            return ((ArResource) obj).getPidText().equals(getPidText());
        }
        return false;
    }

    /**
     * Hashes the pid text, which keeps hashCode consistent with equals, so hash sets and maps
     * deduplicate by pid. Changing pid after insertion breaks later lookups.
     */
    @Override
    public int hashCode() {
        return getPidText().hashCode();
    }

    public String getName() {
        return name;
    }

    public List<String> getPicList() {
        return picList;
    }

    public List<String> getMarkerList() {
        return markerList;
    }

    public String getTeam() {
        return team;
    }

    public long getSarPid() {
        return sarPid;
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public UserInfo getAuthorInfo() {
        return authorInfo;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedLbs() {
        return needLbs;
    }

    public int getAlgType() {
        return algType;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setModelDescription(String modelDescription) {
        this.modelDescription = modelDescription;
    }

    public void setMaterials(List<ArResource2> materials) {
        this.materials = materials;
    }

    public void setUpToDate(boolean upToDate) {
        this.upToDate = upToDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSarPid(long sarPid) {
        this.sarPid = sarPid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNeedLbs(boolean needLbs) {
        this.needLbs = needLbs;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setAuthorInfo(UserInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setFuncList(List<String> funcList) {
        this.funcList = funcList;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setDirectionCode(int direction) {
        this.direction = direction;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setMarkerList(List<String> markerList) {
        this.markerList = markerList;
    }
}
