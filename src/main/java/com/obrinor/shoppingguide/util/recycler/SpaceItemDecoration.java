package com.obrinor.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item spacing in dp: a grid splits the horizontal space between its columns and puts space above
 * every row; a linear list puts space below every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /** type: the list's code (kept by callers; the layout manager decides the rule). */
    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            gridOffsets(outRect, view, (GridLayoutManager) parent.getLayoutManager(), space);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    static void gridOffsets(Rect outRect, View view, GridLayoutManager manager, int space) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = manager.getSpanCount();
        int column = lp.getSpanIndex();
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + lp.getSpanSize()) * space / spanCount;
        outRect.top = space;
        outRect.bottom = 0;
    }
}
