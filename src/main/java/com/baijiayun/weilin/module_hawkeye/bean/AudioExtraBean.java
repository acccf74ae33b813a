/*
 * Wraps an optional AudioBean under myRead, which stays null until setMyRead is called.
 */
package com.baijiayun.weilin.module_hawkeye.bean;

public class AudioExtraBean {

    private AudioBean myRead;

    public AudioExtraBean() {
    }

    public AudioBean getMyRead() {
        return myRead;
    }

    public void setMyRead(AudioBean myRead) {
        this.myRead = myRead;
    }
}
