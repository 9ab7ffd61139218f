/*
 * Serializable page-jump data holding an integer type and a url, each with a plain getter and
 * setter and no other logic.
 */
package com.obrinor.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 页面跳转数据
 */
public class IntentDataBean implements Serializable {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
