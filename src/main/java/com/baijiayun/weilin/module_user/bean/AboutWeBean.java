/*
 * Wraps a single AboutInfoBean under the about_info field. The inner record carries an id, a type
 * code and a content string, each reached through plain accessors.
 */
package com.baijiayun.weilin.module_user.bean;

public class AboutWeBean {
    /**
     * Stays null until setAbout_info is called or a deserializer fills it.
     */
    private AboutInfoBean about_info;

    public AboutInfoBean getAbout_info() {
        return about_info;
    }

    public void setAbout_info(AboutInfoBean about_info) {
        this.about_info = about_info;
    }

    /**
     * Nothing here reads type or content, so their meaning is set by whoever uses them.
     */
    public static class AboutInfoBean {

        private int about_id;
        private int type;
        private String content;

        public int getAbout_id() {
            return about_id;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public void setAbout_id(int about_id) {
            this.about_id = about_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
