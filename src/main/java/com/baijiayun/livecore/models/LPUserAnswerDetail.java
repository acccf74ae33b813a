/*
 * One user's answer: the user, the time used and the choices.
 */
package com.baijiayun.livecore.models;

public class LPUserAnswerDetail {
    public LPUserModel user;
    public long timeUsed;
    public String[] choices;

    /**
     * Shares other's user and choices array rather than copying them.
     */
    public void copy(LPUserAnswerDetail other) {
        user = other.user;
        timeUsed = other.timeUsed;
        choices = other.choices;
    }
}
