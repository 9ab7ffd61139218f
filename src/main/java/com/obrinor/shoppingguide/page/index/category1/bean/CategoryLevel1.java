/*
 * Serializable pair of a first-level category's id and title; CategoryLevel1Adapter uses the title
 * as the tab text.
 */
package com.obrinor.shoppingguide.page.index.category1.bean;

import java.io.Serializable;

/**
 * 一级分类
 */
public class CategoryLevel1 implements Serializable {

    private String c_id;
    private String title;

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
