/*
 * Supplies a pager's pages and tab titles from two parallel lists that setData swaps in together;
 * the pager then asks getItemPosition where each existing page went.
 */
package com.obrinor.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页 Fragment 与其标题，标题即标签栏的文字；setData 换掉的页面随之重建
 */
public class PageFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public PageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    public List<String> getTitles() {
        return titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages kept in the new list move to their new index and dropped pages report
        // POSITION_NONE, so the pager removes them: old [A,B,C] with new [A,C] keeps A at 0, moves
        // C to 1 and removes B.
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
