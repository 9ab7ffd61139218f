/*
 * Declares the three calls an editor page presenter offers: setup, load and refresh.
 */
package com.obrinor.shoppingguide.page.index.editor.presenter;

/**
 * 小编说
 */
public interface IndexEditorPresenter {
    void init();

    void loadData();

    void refresh();
}
