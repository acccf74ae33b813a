/*
 * Plain data holder for one share entry: an int id, two image strings and an int is_flip value,
 * each with a getter and setter and no logic of its own.
 */
package www.baijiayun.module_common.bean;

public class StudyHelperShareBean {

    private int id;
    private String img;
    private String img_log;
    /**
     * Kept as an int rather than a boolean, so callers compare numbers.
     */
    private int is_flip;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImg_log() {
        return img_log;
    }

    public int getIs_flip() {
        return is_flip;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_log(String img_log) {
        this.img_log = img_log;
    }

    public void setIs_flip(int is_flip) {
        this.is_flip = is_flip;
    }
}
