/*
 * Contract between the search page and its presenter: the page hands out its intent, widgets and
 * typed keyword, and the presenter wires listeners on them and calls performSearch when a word is
 * chosen.
 */
package com.obrinor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.obrinor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 关键词搜索页
 */
public interface SearchView {
    /**
     * Serves as the context for the history database, the list adapter and request signing.
     */
    Activity getSearchActivity();

    Intent getSearchIntent();

    CleanableEditText getKeywordEditText();

    LinearLayout getSearchTvBar();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();

    String getKeyword();

    void performSearch(String keyword);
}
