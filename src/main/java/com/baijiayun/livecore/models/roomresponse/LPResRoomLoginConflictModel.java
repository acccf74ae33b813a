/*
 * A room message about a login conflict. Its end_type is read into an LPEndType and returned as
 * the conflict's end type.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomLoginConflictModel extends LPResRoomModel implements ILoginConflictModel {
    @SerializedName("end_type")
    public LPConstants.LPEndType endType;

    @Override
    public LPConstants.LPEndType getConflictEndType() {
        return endType;
    }
}
