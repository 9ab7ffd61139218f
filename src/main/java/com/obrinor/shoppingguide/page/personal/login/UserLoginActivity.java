package com.obrinor.shoppingguide.page.personal.login;

import android.support.v7.app.AppCompatActivity;

/**
 * 登录
 */
public class UserLoginActivity extends AppCompatActivity {
}
