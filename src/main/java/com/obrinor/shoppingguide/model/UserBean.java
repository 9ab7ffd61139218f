/*
 * Gson-filled user answer from postUser calls; it has getters only, so the id, token, nickname,
 * avatar and saved amount come only from parsed JSON.
 */
package com.obrinor.shoppingguide.model;

/**
 * 用户：登录返回 id、token、昵称和头像，用户信息另有已省金额
 */
public class UserBean {

    private String id;
    private String token;
    private String nickname;
    private String avatar;
    private double saved_money;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getSaved_money() {
        return saved_money;
    }
}
