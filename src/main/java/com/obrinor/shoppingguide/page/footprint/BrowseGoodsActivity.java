package com.obrinor.shoppingguide.page.footprint;

import android.support.v7.app.AppCompatActivity;

/**
 * 足迹
 */
public class BrowseGoodsActivity extends AppCompatActivity {
}
