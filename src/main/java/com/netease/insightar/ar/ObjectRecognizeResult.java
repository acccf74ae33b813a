package com.netease.insightar.ar;

import com.google.gson.annotations.SerializedName;

/** The cloud object recognition's answer: the class it saw, named "<pid>_<name>". */
public class ObjectRecognizeResult {
    @SerializedName("className")
    private String className;

    public String getClassName() {
        return className;
    }
}
