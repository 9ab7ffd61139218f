/*
 * Three-label sort bar that maps taps to four order codes. Each tap goes through setOrder, which
 * ignores a repeat, stores the order, recolors and relabels through update, then tells the
 * listener. The price label stands for both price orders and its tap flips between them.
 */
package com.obrinor.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sort bar of a goods list: composite, sales, price (tapping price again toggles up/down).
 */
public class GoodsListOrderByView extends LinearLayout {

    public static final int ORDER_COMPOSITE = 0;
    public static final int ORDER_SALES = 1;
    public static final int ORDER_PRICE_ASC = 2;
    public static final int ORDER_PRICE_DESC = 3;

    private static final int SELECTED_COLOR = Color.parseColor("#FF4F4F");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final TextView[] options = new TextView[3];
    private int order = ORDER_COMPOSITE;
    private OnOrderChangeListener listener;

    public interface OnOrderChangeListener {
        void onOrderChanged(int order);
    }

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] labels = {"综合", "销量", "价格"};
        for (int i = 0; i < options.length; i++) {
            final int index = i;
            TextView option = new TextView(context);
            option.setText(labels[i]);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(14);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From composite, sales or descending price a price tap gives ascending; from
                    // ascending it gives descending.
                    if (index == 2) {
                        setOrder(order == ORDER_PRICE_ASC ? ORDER_PRICE_DESC : ORDER_PRICE_ASC);
                    } else {
                        // Indexes 0 and 1 equal ORDER_COMPOSITE and ORDER_SALES, so they pass
                        // straight through.
                        setOrder(index);
                    }
                }
            });
            options[i] = option;
            // Zero width with weight 1 splits the bar into three equal parts.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colors and labels the initial composite order before any tap.
        update();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /** 0 composite, 1 sales, 2 price. */
    public TextView getOptionView(int index) {
        return options[index];
    }

    private void setOrder(int newOrder) {
        // Tapping the selected composite or sales label again reports nothing; price taps never
        // match, since they always flip.
        if (newOrder == order) {
            return;
        }
        order = newOrder;
        update();
        if (listener != null) {
            listener.onOrderChanged(order);
        }
    }

    private void update() {
        // Both price orders, 2 and 3, map to label 2.
        int selected = Math.min(order, 2);
        for (int i = 0; i < options.length; i++) {
            options[i].setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        // The arrow shows the price direction; any other order restores the plain label.
        options[2].setText(order == ORDER_PRICE_ASC ? "价格↑" : order == ORDER_PRICE_DESC ? "价格↓" : "价格");
    }
}
