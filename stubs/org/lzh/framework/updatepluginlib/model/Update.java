/* Stand-in for the update library (UpdatePlugin, not served): one version the server offers. */
package org.lzh.framework.updatepluginlib.model;

public class Update {
    private final String original;
    private long updateTime;
    private String updateUrl;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private boolean forced;
    private boolean ignore;

    public Update(String original) {
        this.original = original;
    }

    public String getOriginal() { return original; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
    public long getUpdateTime() { return updateTime; }
    public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }
    public String getUpdateUrl() { return updateUrl; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public int getVersionCode() { return versionCode; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getVersionName() { return versionName; }
    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }
    public String getUpdateContent() { return updateContent; }
    public void setForced(boolean forced) { this.forced = forced; }
    public boolean isForced() { return forced; }
    public void setIgnore(boolean ignore) { this.ignore = ignore; }
    public boolean isIgnore() { return ignore; }
}
