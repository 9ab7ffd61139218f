/*
 * A checkable tab holding a centred TextView that fills it. Every change of tab data or checked
 * state goes through update(), which recolours the text and the background from the current Tab
 * and the checked flag. setTab supplies the title, size and colours, so each tab can be styled on
 * its own.
 */
package com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab showing one title; checked: the tab's selected colour on white, else its normal colour on grey.
 */
public class TextTabView extends TabItemView {

    private static final int CHECKED_BACKGROUND = Color.WHITE;
    private static final int NORMAL_BACKGROUND = Color.parseColor("#F2F2F2");

    private final TextView titleView;
    private TabParts.Tab tab;
    private boolean checked;

    public TextTabView(Context context) {
        this(context, null);
    }

    public TextTabView(Context context, AttributeSet attrs) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Default Tab so that update() below has colours before setTab is ever called; its title
        // is empty.
        tab = new TabParts.Tab("", Color.parseColor("#FF4F4F"), Color.parseColor("#333333"), 14);
        update();
    }

    public void setTab(TabParts.Tab tab) {
        this.tab = tab;
        titleView.setText(tab.getTitle());
        // COMPLEX_UNIT_SP makes the size follow the user's font scale, for example 14 sp from
        // CategoryLevel1Adapter.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.getTextSize());
        update();
    }

    /**
     * Reads back the displayed text, which matches tab's title once setTab has run.
     */
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    @Override
    public void toggle() {
        // Flips through setChecked so the colours are refreshed as well.
        setChecked(!checked);
    }

    /**
     * Example: when checked, the background is white and the text takes the selected colour;
     * otherwise the grey background and the normal colour.
     */
    private void update() {
        titleView.setTextColor(checked ? tab.getSelectedColor() : tab.getNormalColor());
        setBackgroundColor(checked ? CHECKED_BACKGROUND : NORMAL_BACKGROUND);
    }
}
