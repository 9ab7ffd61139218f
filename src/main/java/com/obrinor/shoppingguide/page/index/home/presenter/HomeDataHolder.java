package com.obrinor.shoppingguide.page.index.home.presenter;

import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.page.index.home.HomeViewHost;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的Presenter；也保存分类页读取的热搜词
 */
public class HomeDataHolder {

    // 热搜词，搜索框显示其中 assign 为 1 的词
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private HomeViewHost view;

    public HomeDataHolder(HomeViewHost view) {
        this.view = view;
    }

    public void initTabs() {
    }

    public void loadData() {
    }

    public void loadSearchHint() {
    }

    public void loadFloatView() {
    }

    public void initCategoryGrid() {
    }

    public void toSearch() {
    }

    public void openCategory(String url) {
    }

    public BaseFragment getPageFragment(int position) {
        return null;
    }
}
