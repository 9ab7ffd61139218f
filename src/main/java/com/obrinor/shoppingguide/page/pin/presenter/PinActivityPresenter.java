/*
 * Declares the single start call that loads the pin groups into pages.
 */
package com.obrinor.shoppingguide.page.pin.presenter;

/**
 * 拼团页
 */
public interface PinActivityPresenter {
    void start();
}
