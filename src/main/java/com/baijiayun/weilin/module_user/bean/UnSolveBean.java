/*
 * Groups four strings that are set together by the constructor. Each can be replaced later through
 * its setter.
 */
package com.baijiayun.weilin.module_user.bean;


public class UnSolveBean {
    private String data;
    private String question;
    private String course;
    private String fxkoala;

    /**
     * The only constructor, so every instance is created with all four values. They are stored as
     * given, nulls included, with no checks.
     */
    public UnSolveBean(String data, String question, String course, String fxkoala) {
        this.data = data;
        this.question = question;
        this.course = course;
        this.fxkoala = fxkoala;
    }

    public String getCourse() {
        return course;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns the stored value unchanged, like the other getters.
     */
    public String getFxkoala() {
        return fxkoala;
    }

    public String getQuestion() {
        return question;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFxkoala(String fxkoala) {
        this.fxkoala = fxkoala;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
