package com.baijiayun.weilin.module_user.bean;

import java.util.List;

/**
 * The study helper's data (api/app/study_helper/): its rows, the summary card first.
 */
public class StudyHelperBean {
    private List<StudyHelperItemBean> list;

    /**
     * Null when the response carries no list; no empty list is made.
     */
    public List<StudyHelperItemBean> getList() {
        return list;
    }
}
