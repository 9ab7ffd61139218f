package com.obrinor.shoppingguide.page.pin.presenter;

import com.obrinor.shoppingguide.page.pin.PinView;

/**
 * 拼团页
 */
public class PinActivityPresenterImpl implements PinActivityPresenter {

    private PinView view;

    public PinActivityPresenterImpl(PinView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }
}
