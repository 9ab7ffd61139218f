package com.obrinor.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The floating button over a list: once the list is scrolled past its first screen it shows the
 * current position over the total; its top part scrolls the list back to the top. Where one
 * button serves the lists of several pages, the list that sets its position takes it over.
 */
public class FloatPositionHelper {

    private RecyclerView list;
    private RelativeLayout floatBase;
    private TextView tvCurrent;
    private TextView tvTotal;
    private LinearLayout linearToTop;
    private View.OnClickListener toTopListener;

    public FloatPositionHelper(final RecyclerView list, RelativeLayout floatBase, TextView tvCurrent,
                               TextView tvTotal, LinearLayout linearToTop) {
        this.list = list;
        this.floatBase = floatBase;
        this.tvCurrent = tvCurrent;
        this.tvTotal = tvTotal;
        this.linearToTop = linearToTop;
        toTopListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.scrollToPosition(0);
                setPosition(0);
            }
        };
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
            }
        });
    }

    /**
     * position is the list's first visible position.
     */
    public void setPosition(int position) {
        linearToTop.setOnClickListener(toTopListener);
        int total = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        boolean pastFirstScreen = list.getChildCount() > 0 && position >= list.getChildCount();
        floatBase.setVisibility(pastFirstScreen ? View.VISIBLE : View.GONE);
        tvCurrent.setText(String.valueOf(position + list.getChildCount()));
        tvTotal.setText(String.valueOf(total));
    }
}
