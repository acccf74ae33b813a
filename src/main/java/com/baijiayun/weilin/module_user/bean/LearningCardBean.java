/*
 * Holds one learning-card record. Its ShopBean lists the titles of the books, courses and library
 * items the card covers. getShopName builds a text preview from that list: at most two titles,
 * each one cut to 25 characters, followed by a count.
 */
package com.baijiayun.weilin.module_user.bean;

import java.util.List;


public class LearningCardBean {

    private int id;
    private String name;
    private String number;
    private int price;
    private ShopBean shop;
    private String password;
    private int expire_date;
    private int card_number;
    private int expire_at;

    public int getCard_number() {
        return card_number;
    }

    public int getExpire_at() {
        return expire_at;
    }

    public int getExpire_date() {
        return expire_date;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPassword() {
        return password;
    }

    public int getPrice() {
        return price;
    }

    public ShopBean getShop() {
        return shop;
    }

    /**
     * Expects shop to be set. Appends the count to the preview lines. For example, preview
     * "A\nB\n" and count 3 give "A\nB\n等3个课程/图书".
     */
    public String getShopName() {
        return shop.getShopName() + "等" + shop.getShopCount() + "个课程/图书";
    }

    public void setCard_number(int card_number) {
        this.card_number = card_number;
    }

    public void setExpire_at(int expire_at) {
        this.expire_at = expire_at;
    }

    public void setExpire_date(int expire_date) {
        this.expire_date = expire_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public static class ShopBean {
        /**
         * One budget shared by the course and book loops, so the preview holds at most two titles
         * in total.
         */
        private static final int MAX_SHOW_COUNT = 2;
        private List<String> book;
        private List<String> course;
        private List<String> library;

        /**
         * Text longer than 25 characters keeps its first 25 and gains "...". A 30-character title
         * becomes 28 characters; 25 or fewer are returned unchanged.
         */
        private String getShowString(String showString) {
            if (showString.length() > 25) {
                return showString.substring(0, 25) + "...";
            }
            return showString;
        }

        public List<String> getBook() {
            return book;
        }

        public List<String> getCourse() {
            return course;
        }

        public List<String> getLibrary() {
            return library;
        }

        /**
         * Counts only book and course entries, treating a null list as 0; library is left out.
         */
        public int getShopCount() {
            return (book == null ? 0 : book.size()) + (course == null ? 0 : course.size());
        }

        public String getShopName() {
            StringBuilder showText = new StringBuilder();
            // The post-decrement checks the remaining budget first and then spends it. With 3
            // courses and 2 books: the first two courses are added, max ends at -1 and the book
            // loop is skipped. With 1 course and 2 books, the course and the first book are added.
            // Every added line ends in a line separator, the last one included.
            int max = MAX_SHOW_COUNT;
            if (course != null) {
                for (String s : course) {
                    if (max-- > 0) {
                        showText.append(getShowString(s)).append(System.lineSeparator());
                    }
                }
            }
            // Courses are always shown before books, and books only fill budget left over after
            // the courses.
            if (book != null && max > 0) {
                for (String s : book) {
                    if (max-- > 0) {
                        showText.append(getShowString(s)).append(System.lineSeparator());
                    }
                }
            }

            return showText.toString();
        }

        public void setBook(List<String> book) {
            this.book = book;
        }

        public void setCourse(List<String> course) {
            this.course = course;
        }

        public void setLibrary(List<String> library) {
            this.library = library;
        }
    }
}
