/*
 * Pairs a module name with a launch bundle; RnViewCache keys its views by the name and starts them
 * with the bundle.
 */
package com.nj.baijiyun.rnroot.navigation;

import android.os.Bundle;

public class RnViewHolder{

    private Bundle launchBundle;
    private String moduleName;

    public RnViewHolder(String moduleName,Bundle launchBundle){
        this.moduleName=moduleName;
        this.launchBundle=launchBundle;
    }

    public Bundle getBundle(){
        return launchBundle;
    }

    public String getModuleName() {
        return moduleName;
    }
}
