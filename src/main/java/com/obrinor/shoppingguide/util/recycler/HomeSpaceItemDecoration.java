package com.obrinor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of the home picks grid: horizontal space split between the columns, space above every row.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        SpaceItemDecoration.gridOffsets(outRect, view, (GridLayoutManager) parent.getLayoutManager(), space);
    }
}
