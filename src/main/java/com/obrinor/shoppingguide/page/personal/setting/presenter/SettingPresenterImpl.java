/*
 * Drives the settings screen through SettingView. start reads the launch data, wires the
 * clear-cache row, and shows or hides the password and logout controls according to login state.
 * Clearing the cache and logging out each go through a confirmation dialog. Confirming cache
 * clearing hands a fresh Handler to CacheUtil, whose messages update the cache-size text.
 * Confirming logout resets the stored account fields and closes the activity.
 */
package com.obrinor.shoppingguide.page.personal.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.page.personal.pass.UserPassActivity;
import com.obrinor.shoppingguide.page.personal.setting.SettingView;
import com.obrinor.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obrinor.shoppingguide.ui.widget.toast.ToastUtil;
import com.obrinor.shoppingguide.util.PageStatReporter;
import com.obrinor.shoppingguide.util.log.CacheUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;

/**
 * 个人中心-设置
 *
 */

public class SettingPresenterImpl implements SettingPresenter {
    private SettingView view;

    private Context context;

    private Activity activity;

    private Intent intent;

    IntentDataBean intentData;

    private Handler cacheHandler;


    /**
     * The view must already return its activity and launch intent, because both are captured once
     * here; the application context kept for login checks and stat reporting outlives the
     * activity.
     */
    public SettingPresenterImpl(SettingView view) {
        this.view = view;
        this.activity = this.view.getActivity();
        this.context = activity.getApplicationContext();
        this.intent = this.view.getLaunchIntent();
    }

    private void initCacheView(){
        view.getCacheSizeText().setText("");

        // The listener is attached on every start, and each click builds a new dialog and a new
        // cacheHandler.
        view.getClearCacheLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });
    }

    private void openUserPass(){
        // The IntentDataBean with type 10001 is stored under the same "intentBean" key that start
        // reads from this screen's own launch intent.
        Intent intent = new Intent(activity, UserPassActivity.class);
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setType(10001);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentDataBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void showLogoutDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("确定退出登录？");
        // Confirming dismisses the dialog before logout finishes the activity; cancelling only
        // dismisses it.
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                logout();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    private void logout() {
        // The event is reported with the user id before that id is reset, so the report still
        // carries the id of the user who is logging out.
        PageStatReporter.reportEvent(context, UserAccountStore.getUserId(), "logout");
        UserAccountStore.setUserId("");
        UserAccountStore.setUserToken("");
        UserAccountStore.setUserNickname("");
        UserAccountStore.setUserAvatar("");
        activity.finish();
    }


    private void updateLogoutVisibility(){
        // Called only from start, so visibility and listeners reflect the login state at that
        // moment. When the user is logged in, both controls are shown and get listeners; otherwise
        // both are GONE and no listeners are attached here.
        if (LoginChecker.isLoggedIn(context)) {
            view.getEditPassLayout().setVisibility(View.VISIBLE);
            view.getLogoutText().setText("");
            view.getLogoutText().setVisibility(View.VISIBLE);

            view.getEditPassLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserPass();
                }
            });

            view.getLogoutText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogoutDialog();
                }
            });
        } else {
            view.getEditPassLayout().setVisibility(View.GONE);
            view.getLogoutText().setVisibility(View.GONE);
        }
    }
    @Override
    public void start(){
        // 接收传过来的数据
        intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");

        // Both steps dereference views from SettingView, so start must run after the activity's
        // views are bound.
        initCacheView();

        updateLogoutVisibility();
    }

    // 清理缓存
    public void showClearCacheDialog() {
        // The no-argument Handler attaches to the looper of the thread that creates it, here the
        // thread handling the row click, so handleMessage runs on that thread and may update the
        // text view.
        cacheHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!Thread.currentThread().isInterrupted()) {
                    LogUtil.log("UserSettingAcPresenter-cleanCache_handleMessage--msg.what-->" + msg.what);
                    // Only the what values 100, 30, 50 and 0 are acted on; 100 also shows a toast,
                    // and any other value is only logged.
                    switch (msg.what) {
                        case 100:
                            view.getCacheSizeText().setText("");
                            ToastUtil.show("");
                            break;
                        case 30:
                            view.getCacheSizeText().setText("");
                            break;
                        case 50:
                            view.getCacheSizeText().setText("");
                            break;
                        case 0:
                            view.getCacheSizeText().setText("");
                            break;
                    }
                }
                super.handleMessage(msg);
            }
        };
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("是否清除缓存？");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The handler is created before the dialog is built, so cacheHandler is non-null
                // whenever this button runs.
                CacheUtil.clearCache(cacheHandler);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
