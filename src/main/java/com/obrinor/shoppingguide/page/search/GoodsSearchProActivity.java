/*
 * Hosts the keyword search fragment in the activity's root content view.
 */
package com.obrinor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 搜索页：承载关键词搜索 Fragment，启动 Intent 的 intent_search_data_from 为搜索框的提示词
 */
public class GoodsSearchProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the old fragment itself, so adding it
        // again would put a second copy on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, DtkSearchFragment.newInstance(""))
                    .commitNow();
        }
    }
}
