/*
 * Declares an abstract tab item view: a FrameLayout that subclasses must give checked-state
 * behaviour by implementing Checkable.
 */
package com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * description TabLayout的item
 */
public abstract class TabItemView extends FrameLayout implements Checkable {

    public TabItemView(Context context) {
        super(context);
    }

}
