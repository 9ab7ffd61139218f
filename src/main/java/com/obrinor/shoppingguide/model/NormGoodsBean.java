/*
 * Serializable goods entry parsed from goods-list responses. The snake_case field names match the
 * JSON keys that Gson fills, and every field has a plain getter and setter.
 */
package com.obrinor.shoppingguide.model;

import java.io.Serializable;

/**
 * 商品条目
 */
public class NormGoodsBean implements Serializable {

    /**
     * The collection screen puts this id in the adapter's checked set and joins it, comma
     * separated, into its delete request.
     */
    private String id;
    private String title;
    private String pic;
    private double price;           // 券后价
    private double original_price;
    private double coupon_value;
    private int sales;
    private String cid;             // 分类 id
    /**
     * The collection screen counts entries with this flag as invalid and lets the user check only
     * those.
     */
    private boolean expired;        // 已失效

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(double coupon_value) {
        this.coupon_value = coupon_value;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
