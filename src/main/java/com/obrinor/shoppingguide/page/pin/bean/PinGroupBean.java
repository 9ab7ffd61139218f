/*
 * Holds one pin group's name, used as a tab title, and its banner, passed to that group's list
 * page.
 */
package com.obrinor.shoppingguide.page.pin.bean;

/**
 * 拼团分组：名称和横幅（无横幅为 ""）
 */
public class PinGroupBean {

    private String name;
    private String banner;

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }
}
