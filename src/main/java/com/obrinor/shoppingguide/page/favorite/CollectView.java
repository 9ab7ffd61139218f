/*
 * Widget accessors that the collection presenter reads to wire listeners, switch panels and write
 * counts. It holds no state, and the presenter calls these methods again each time instead of
 * caching the widgets.
 */
package com.obrinor.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 我的收藏
 */
public interface CollectView {
    /**
     * The presenter uses this activity as the context for the list layout, the login check and
     * request signing.
     */
    Activity getHostActivity();

    Button getBtnErrorReload();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    TextView getTvLoadingMessage();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getLinearNotLogin();

    /**
     * Shown only in manage mode, together with the invalid row and the delete row.
     */
    LinearLayout getLinearAllBase();

    TextView getTvCollectAllRemind();

    TextView getTvCollectManage();

    TextView getTvCollectAllNum();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectInvalidNum();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    TextView getTvCollectAllBracket2();

    /**
     * A click on the whole row toggles the all checkbox; the invalid row works the same way.
     */
    LinearLayout getLinearAllCbx();

    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    CheckBox getCheckboxCollectInvalid();

    LinearLayout getLinearCollectManage();

    CheckBox getCheckboxCollectAll();

    LinearLayout getLinearCollectDelete();
}
