/*
 * Realm-stored chapter record, keyed by chapterKey, with a title and a link to its Course;
 * DownloadItem reads the key through getChapterId.
 */
package com.nj.baijiayun.downloader.realmbean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Chapter extends RealmObject {

    @PrimaryKey
    public String chapterKey;
    public String title;
    public Course course;

    /**
     * Key and title start as empty strings and the course as null, so a new object has non-null
     * text fields until a setter changes them.
     */
    public Chapter() {
        setChapterKey("");
        setCourse(null);
        setTitle("");
    }

    public String getChapterKey() {
        return chapterKey;
    }

    public String getTitle() {
        return title;
    }

    public Course getCourse() {
        return course;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setChapterKey(String chapterKey) {
        this.chapterKey = chapterKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
