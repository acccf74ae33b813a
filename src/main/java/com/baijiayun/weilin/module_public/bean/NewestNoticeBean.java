/*
 * Pairs an int is_new flag with a nested Message holder that keeps at most one MessageBean in each
 * of three slots: system, order and course. Slots that were never set stay null, so readers must
 * null-check each getter.
 */
package com.baijiayun.weilin.module_public.bean;

public class NewestNoticeBean {


    private int is_new;
    private Message message;

    public int getIs_new() {
        return is_new;
    }

    public Message getMessage() {
        return message;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * A static nested class, so it can be created on its own without an outer NewestNoticeBean
     * instance.
     */
    public static class Message {

        private MessageBean system;
        private MessageBean order;
        private MessageBean course;

        public MessageBean getCourse() {
            return course;
        }

        public MessageBean getOrder() {
            return order;
        }

        public MessageBean getSystem() {
            return system;
        }

        public void setCourse(MessageBean course) {
            this.course = course;
        }

        public void setOrder(MessageBean order) {
            this.order = order;
        }

        public void setSystem(MessageBean system) {
            this.system = system;
        }


    }
}
