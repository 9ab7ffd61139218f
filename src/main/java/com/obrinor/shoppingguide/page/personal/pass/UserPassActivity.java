package com.obrinor.shoppingguide.page.personal.pass;

import android.support.v7.app.AppCompatActivity;

/**
 * 修改密码
 */
public class UserPassActivity extends AppCompatActivity {
}
