package com.baijiayun.groupclassui.model;

/**
 * The expression reports of a class: one picture of each student's expressions.
 */
public class ShareExpReportListModel {
    /**
     * One row of the list. The outer class holds no fields of its own.
     */
    public static class ExpReportListItem {
        public String userNumber;
        public String userName;
        /** The report's picture. */
        public String expUrl;
    }
}
