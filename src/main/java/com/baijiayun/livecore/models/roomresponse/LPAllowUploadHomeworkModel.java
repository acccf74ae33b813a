/*
 * Carries whether homework uploads are allowed. The value is set through the constructor.
 */
package com.baijiayun.livecore.models.roomresponse;

public class LPAllowUploadHomeworkModel {
    public boolean allowUpload;

    public LPAllowUploadHomeworkModel(boolean allowUpload) {
        this.allowUpload = allowUpload;
    }
}
