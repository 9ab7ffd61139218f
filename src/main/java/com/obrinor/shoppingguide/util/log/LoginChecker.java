/*
 * Reports someone as logged in when UserAccountStore holds a non-empty user id.
 */
package com.obrinor.shoppingguide.util.log;

import android.content.Context;
import android.text.TextUtils;

import com.obrinor.shoppingguide.data.user.UserAccountStore;

public class LoginChecker {

    // 有用户 id 即为已登录
    public static boolean isLoggedIn(Context context) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one means logged out.
        return !TextUtils.isEmpty(UserAccountStore.getUserId());
    }
}
