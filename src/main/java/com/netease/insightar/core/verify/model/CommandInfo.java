/*
 * Gson model holding an int command, an int time and a text string, bound to the JSON keys
 * command, time and text.
 */
package com.netease.insightar.core.verify.model;

import com.google.gson.annotations.SerializedName;

public class CommandInfo {

    @SerializedName("command")
    private int command;

    /**
     * Stays 0 until it is set or parsed, and it holds only values within the int range.
     */
    @SerializedName("time")
    private int time;

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    @SerializedName("text")
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }
}
