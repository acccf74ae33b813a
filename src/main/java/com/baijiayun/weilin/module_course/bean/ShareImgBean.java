/*
 * Carries two strings that Gson fills from the JSON keys have_qrcode and no_qrcode, exposed
 * through plain getters and setters.
 */
package com.baijiayun.weilin.module_course.bean;

import com.google.gson.annotations.SerializedName;

public class ShareImgBean {

    /**
     * The annotation, not the field name, decides which JSON key each field is read from and
     * written to.
     */
    @SerializedName("have_qrcode")
    private String haveQrcode;
    @SerializedName("no_qrcode")
    private String noQrcode;

    public String getHaveQrcode() {
        return haveQrcode;
    }

    public String getNoQrcode() {
        return noQrcode;
    }

    public void setHaveQrcode(String haveQrcode) {
        this.haveQrcode = haveQrcode;
    }

    public void setNoQrcode(String noQrcode) {
        this.noQrcode = noQrcode;
    }
}
