package www.baijiayun.module_common.bean;

/**
 * One item of a live lesson's shop window (getWindowShopList): title, cover and price in cents.
 */
public class LiveShopItemBean {
    private int id;
    private String title;
    private String cover;
    /**
     * Whole cents as an int, so 1990 means 19.90.
     */
    private int price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getPrice() {
        return price;
    }
}
