/*
 * Carries the site group, logo, name, phone and wap address as strings whose field names match the
 * JSON keys directly, so Gson fills them without annotations and renaming a field changes which
 * key it reads.
 */
package www.baijiayun.module_common.bean;

import androidx.annotation.Keep;

/**
 * desc: 站点对象
 */
@Keep
public class AppConfigBean {

    /**
     * Each field stays null when its key is absent from the response, so callers of the getters
     * must allow for null.
     */
    private String site_group;
    private String site_logo;
    private String site_name;
    private String site_phone;
    private String site_wapUrl;  // wap地址（h5地址）

    public String getSite_group() {
        return site_group;
    }

    public String getSite_logo() {
        return site_logo;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getSite_phone() {
        return site_phone;
    }

    public String getSite_wapUrl() {
        return site_wapUrl;
    }

    public void setSite_group(String site_group) {
        this.site_group = site_group;
    }

    public void setSite_logo(String site_logo) {
        this.site_logo = site_logo;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSite_phone(String site_phone) {
        this.site_phone = site_phone;
    }

    public void setSite_wapUrl(String site_wapUrl) {
        this.site_wapUrl = site_wapUrl;
    }
}
