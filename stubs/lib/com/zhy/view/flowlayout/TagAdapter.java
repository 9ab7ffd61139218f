// Stand-in for the tag adapter of the library com.zhy.view.flowlayout, written for this project
// (the library is not served by any registry). Gives TagFlowLayout one view per item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);
}
