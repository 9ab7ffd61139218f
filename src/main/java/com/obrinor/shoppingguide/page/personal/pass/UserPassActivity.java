/*
 * Lets the user set a new password. The submit button requires a non-empty password typed the same
 * in both fields, then posts it as a signed user/password request. A status-0 reply shows a
 * success toast and closes the screen. Other statuses show the server message, and network errors
 * show a generic one. The title changes to the edit-password string only when the intent bean's
 * type is 10001.
 */
package com.obrinor.shoppingguide.page.personal.pass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.aapush.bean.IntentDataBean;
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
 * 修改密码
 */
public class UserPassActivity extends BaseActivity {

    private EditText etNew;
    private EditText etAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 设置页传来的类型 10001：修改密码
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // A missing bean or any other type keeps the layout's own title.
        if (intentBean != null && intentBean.getType() == 10001) {
            ((TextView) findViewById(R.id.pass_title)).setText(R.string.edit_pass);
        }
        etNew = (EditText) findViewById(R.id.pass_new);
        etAgain = (EditText) findViewById(R.id.pass_again);
        findViewById(R.id.pass_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The new password is not trimmed, so leading or trailing spaces are part of it.
        String password = etNew.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入新密码");
            return;
        }
        // The comparison is exact and case-sensitive, e.g. abc against Abc is rejected before any
        // request.
        if (!password.equals(etAgain.getText().toString())) {
            ToastUtil.show("两次输入的密码不一致");
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("user/password"));
        // The map holds only the route and the encoded new password before signing.
        requestMap.put("password", RequestSigner.encode(password));
        ApiClient.create(ApiClient.BASE_URL)
                .postUser(RequestSigner.sign(requestMap, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        // A non-zero status keeps the screen open with both fields as typed.
                        if (response.getStatus() != 0) {
                            ToastUtil.show(response.getMsg());
                            return;
                        }
                        ToastUtil.show("密码已修改");
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("UserPassActivity-password-->" + throwable);
                        // Transport failures show a generic network toast and leave the screen
                        // open.
                        ToastUtil.show("网络异常");
                    }
                });
    }
}
