/*
 * Single entry point that a settings screen calls to start its presenter.
 */
package com.obrinor.shoppingguide.page.personal.setting.presenter;

/**
 * 个人中心-设置
 *
 */

public interface SettingPresenter {
    void start();
}
