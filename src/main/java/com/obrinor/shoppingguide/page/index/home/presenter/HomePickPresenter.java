package com.obrinor.shoppingguide.page.index.home.presenter;

import com.obrinor.shoppingguide.page.index.home.RecyclerPageHost;

/**
 * 首页精选列表
 */
public class HomePickPresenter {
    // Push 跳转的地址
    public static String pushUrl = "";

    private RecyclerPageHost view;

    public HomePickPresenter(RecyclerPageHost view) {
        this.view = view;
    }

    public void updatePosition(int position) {
    }

    public void loadData() {
    }

    public void handlePushJump(String url) {
    }
}
