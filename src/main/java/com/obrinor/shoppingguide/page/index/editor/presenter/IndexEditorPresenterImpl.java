package com.obrinor.shoppingguide.page.index.editor.presenter;

import com.obrinor.shoppingguide.page.index.editor.IndexEditorView;

/**
 * 小编说
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {

    private IndexEditorView view;

    public IndexEditorPresenterImpl(IndexEditorView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refresh() {
    }
}
