/*
 * Static access to the logged-in account's id, token, nickname and avatar. Every getter and setter
 * goes through one private get/put pair on the same preferences file, so a value set by one caller
 * is read back by all the others.
 */
package com.obrinor.shoppingguide.data.user;

import android.content.SharedPreferences;

import com.obrinor.shoppingguide.ShoppingGuideApp;

/**
 * The logged-in account, kept in the shared preferences file "user_account". Unset values read as "".
 */
public class UserAccountStore {

    private static final String FILE = "user_account";

    /**
     * The file is looked up on each call through the application context, so
     * ShoppingGuideApp.onCreate must have run before any account method is used; mode 0 keeps the
     * file private to the app.
     */
    private static SharedPreferences prefs() {
        return ShoppingGuideApp.getContext().getSharedPreferences(FILE, 0);
    }

    private static String get(String key) {
        return prefs().getString(key, "");
    }

    private static void put(String key, String value) {
        // apply writes to disk in the background, but a get made right after it already sees the
        // new value.
        prefs().edit().putString(key, value).apply();
    }

    public static String getUserId() {
        return get("user_id");
    }

    public static void setUserId(String userId) {
        put("user_id", userId);
    }

    public static String getUserToken() {
        return get("user_token");
    }

    public static void setUserToken(String token) {
        put("user_token", token);
    }

    public static String getUserNickname() {
        return get("user_nickname");
    }

    public static void setUserNickname(String nickname) {
        put("user_nickname", nickname);
    }

    public static void setUserAvatar(String avatar) {
        put("user_avatar", avatar);
    }
}
