/*
 * A tutoring request or answer between two users, identified by tutor_id.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPStudyRoomTutorModel {
    @SerializedName("tutor_id")
    public String tutorId;
    public String from;
    public String to;
    /** In an answer to a tutoring request: 0 refused, 1 agreed. */
    @SerializedName("tutor_state")
    public int tutorState;

    /**
     * Equality uses only tutorId, so a request and its answer with one id match; two null ids
     * count as equal, and hashCode gives 0 for a null id to agree.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof LPStudyRoomTutorModel && java.util.Objects.equals(tutorId, ((LPStudyRoomTutorModel) o).tutorId);
    }

    @Override
    public int hashCode() {
        return tutorId == null ? 0 : tutorId.hashCode();
    }
}
