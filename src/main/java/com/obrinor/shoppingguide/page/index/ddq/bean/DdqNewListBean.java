/*
 * Mutable holder for one entry of the DdqNewDataBean list, with a no-argument constructor and a
 * plain getter and setter per field. Each entry carries a nested list of ListBean items that
 * repeat its own fields except type and list, so the structure is two levels deep and no deeper.
 * No setter validates or converts anything: numeric-looking values such as price, sell_num,
 * coupon_value and quan_num stay Strings, and the int flags accept any value.
 */
package com.obrinor.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {
    /**
     * Only the outer entry has type; ListBean lacks it, so code handling both levels cannot read a
     * type from a nested item.
     */
    private int type;
    private String title;
    private String image;
    private String sell_num;
    private String coupon_value;
    /**
     * Kept as a String, so any arithmetic or comparison needs the caller to parse it; a null or
     * non-numeric value reaches the caller unchanged.
     */
    private String price;
    private String new_words;
    /**
     * An int with no range enforced here; is_video and tag are likewise unconstrained.
     */
    private int overdue;
    private int tag;
    private String id;
    private String goods_id;
    /**
     * A long, so values beyond the int range are held without overflow; this class does not fix
     * the unit.
     */
    private long start_time;
    private String quan_num;
    private String quan_over;
    private String huodong_type;
    private int is_video;
    /**
     * Nested items; null until setList is called, since no initializer creates an empty list.
     */
    private List<ListBean> list;

    public String getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_video() {
        return is_video;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the result changes this
     * entry's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getNew_words() {
        return new_words;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getPrice() {
        return price;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    /**
     * Stores the given list without copying, so later changes the caller makes to it show through
     * getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested class, so instances need no enclosing DdqNewListBean; it has the same fifteen
     * fields as the outer entry minus type and list, so nesting stops at one level.
     */
    public static class ListBean {
        private String coupon_value;
        private int is_video;
        private String title;
        private String image;
        private String new_words;
        private String sell_num;
        private String id;
        private String goods_id;
        private String price;
        private int overdue;
        /**
         * Same long type as the outer start_time, so values copied between the two levels lose
         * nothing.
         */
        private long start_time;
        private int tag;
        private String quan_num;
        private String quan_over;
        private String huodong_type;

        /**
         * These getters and setters mirror the outer ones one for one; a field added to the outer
         * entry needs its own addition here to appear on nested items.
         */
        public String getCoupon_value() {
            return coupon_value;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_video() {
            return is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public int getOverdue() {
            return overdue;
        }

        public String getPrice() {
            return price;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
