/*
 * Signs a user in. The submit button checks both fields, then posts the encoded account and
 * password as a signed user/login request. On status 0 it stores the id, token, nickname and
 * avatar in the account store and then closes. The request runs on an IO thread and its result is
 * handled on the main thread; failures are shown as toasts and leave the screen open.
 */
package com.obrinor.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.model.UserBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.toast.ToastUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 登录
 */
public class UserLoginActivity extends BaseActivity {

    private EditText etAccount;
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etAccount = (EditText) findViewById(R.id.login_account);
        etPassword = (EditText) findViewById(R.id.login_password);
        // Only the submit button is registered here, so onClick does not check which view it
        // received.
        findViewById(R.id.login_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The account is trimmed but the password is sent as typed, so spaces around a password
        // count.
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString();
        // An account that is empty after trimming, such as only spaces, or an empty password stops
        // before any request is made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入账号和密码");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("user/login"));
        // Each value goes through RequestSigner.encode like the route, and then the whole map is
        // signed.
        requestMap.put("account", RequestSigner.encode(account));
        requestMap.put("password", RequestSigner.encode(password));
        ApiClient.create(ApiClient.BASE_URL)
                .postUser(RequestSigner.sign(requestMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        // A non-zero status shows the server message and keeps the fields for
                        // another try.
                        if (response.getStatus() != 0) {
                            ToastUtil.show(response.getMsg());
                            return;
                        }
                        UserBean user = response.getData();
                        // The account store is written before finish, so the screen returned to
                        // can read the new account when it reloads.
                        UserAccountStore.setUserId(user.getId());
                        UserAccountStore.setUserToken(user.getToken());
                        UserAccountStore.setUserNickname(user.getNickname());
                        UserAccountStore.setUserAvatar(user.getAvatar());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("UserLoginActivity-login-->" + throwable);
                        // Transport errors get a generic failure toast rather than a server
                        // message.
                        ToastUtil.show("登录失败");
                    }
                });
    }
}
