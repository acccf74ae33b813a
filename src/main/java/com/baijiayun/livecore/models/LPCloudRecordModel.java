package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public class LPCloudRecordModel {
    public LPRecordValueModel value;

    public static class LPRecordValueModel {
        /** 1 while recording. */
        public int status;
        /** 1 while a record is paused. */
        public int pause;
        public String mode;
        /** Who started or stopped the record. */
        public LPConstants.LPUserType operator;

        public LPRecordValueModel() {
        }

        public LPRecordValueModel(boolean recording) {
            // Only status is set; pause stays 0, and mode and operator stay null.
            this.status = recording ? 1 : 0;
        }
    }
}
