package com.baijiayun.liveuibase.widgets.courseware.models;

/**
 * The tab of the courseware manager: documents, cloud files or homework.
 */
public enum TabState {
    DocFile, CloudFile, HomeworkFile
}
