/*
 * Drives the personal page. It fills the version and login state from local data, refreshes the
 * nickname and saved money from the server, and routes entrance, share and update clicks. Most
 * actions go through requestConfig, which posts a signed app/config request on an IO thread. On
 * the main thread it calls back only for status 0 and toasts the server message otherwise. The pro
 * update path also enqueues the new package with the system DownloadManager and keeps its id in
 * downloadId, which a completion receiver compares against to refresh the status text.
 */
package com.obrinor.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.data.user.UserAccountStore;
import com.obrinor.shoppingguide.model.AppConfigBean;
import com.obrinor.shoppingguide.model.UserBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obrinor.shoppingguide.page.index.aindex.IndexActivity;
import com.obrinor.shoppingguide.page.index.personal.IndexPersonalView;
import com.obrinor.shoppingguide.page.personal.login.UserLoginActivity;
import com.obrinor.shoppingguide.ui.widget.toast.ToastUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /**
     * Every method reads its widgets and host activity through this view, including the network
     * callbacks, which run after the request returns.
     */
    private IndexPersonalView view;
    // 正在下载的新版本，-1 为没有
    private long downloadId = -1;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // Opens UserLoginActivity without waiting for a result; loadData and onPageVisible read
        // the stored login state again.
        view.getTvPersonalLoginRegister().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = view.getHostActivity();
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * 版本号和本地的登录状态
     */
    @Override
    public void loadData() {
        // Both the old and the pro version labels show the installed versionName with a V prefix,
        // e.g. 2.3.1 becomes V2.3.1; an empty name gives just V.
        String versionName = getVersionName();
        view.getTvPersonalVersionNameOld().setText("V" + versionName);
        view.getTvPersonalVersionNamePro().setText("V" + versionName);
        // The login state picks which header shows: the login/register prompt when logged out, and
        // the nickname and saved-money row when logged in.
        boolean loggedIn = LoginChecker.isLoggedIn(view.getHostActivity());
        view.getTvPersonalLoginRegister().setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        view.getTvPersonalUserName().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        view.getLinearPersonalSaveMoneyBase().setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The nickname comes from the local account store, and onPageVisible may replace it with
        // the server's value.
        view.getTvPersonalUserName().setText(UserAccountStore.getUserNickname());
    }

    /**
     * 已登录时从服务器取昵称和已省金额
     */
    @Override
    public void onPageVisible() {
        // A logged-out user makes no request, so the saved-money text keeps whatever it held.
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        // The route name goes through RequestSigner.encode, and the whole map is signed with the
        // host activity before posting.
        requestMap.put("r", RequestSigner.encode("user/info"));
        // The call runs on the IO scheduler and is observed on the main thread, because the
        // callback writes to views.
        ApiClient.create(ApiClient.BASE_URL)
                .postUser(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<UserBean>>() {
                    @Override
                    public void call(ApiResponse<UserBean> response) {
                        // Only status 0 updates the page; any other status is dropped without a
                        // message, unlike requestConfig, which toasts it.
                        if (response.getStatus() == 0) {
                            view.getTvPersonalUserName().setText(response.getData().getNickname());
                            // Saved money gets a yuan sign prefix, e.g. 12.5 becomes ¥12.5.
                            view.getTvPersonalSaveMoneyValue().setText("¥" + response.getData().getSaved_money());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors are only logged, and the page keeps its local
                        // values.
                        LogUtil.e("IndexPersonalPresenterImpl-userInfo-->" + throwable);
                    }
                });
    }

    @Override
    public void openPersonalEntrance(int code) {
        // Codes 20005 and 20006 are handled locally; every other code is resolved through the
        // server config.
        Activity activity = view.getHostActivity();
        switch (code) {
            // Switches the host's tab instead of starting an activity, so the host must be an
            // IndexActivity or the cast throws ClassCastException.
            case 20005:
                ((IndexActivity) activity).selectTab(IndexActivity.TAB_COLLECT);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            default:
                // Any other code, e.g. 20001, is sent as the config request's code, and the
                // returned URL is opened.
                openPage(code);
                break;
        }
    }

    @Override
    public void openTradeEntrance(int code) {
        // Trade entrances have no local cases and always take the server-configured URL.
        openPage(code);
    }

    // 打开服务器配置的页面地址
    private void openPage(int code) {
        // The code is turned into its decimal string before encoding, e.g. 20007 becomes "20007".
        requestConfig(String.valueOf(code), new Action1<AppConfigBean>() {
            @Override
            public void call(AppConfigBean config) {
                // The URL is opened with ACTION_VIEW, so the system chooses which app handles it.
                view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getUrl())));
            }
        });
    }

    @Override
    public void shareApp() {
        // Passing null sends no code field, and the reply's share text is used.
        requestConfig(null, new Action1<AppConfigBean>() {
            @Override
            public void call(AppConfigBean config) {
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any sharing
                // app; the chooser is titled with the share string resource.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, config.getShare_text());
                Activity activity = view.getHostActivity();
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
            }
        });
    }

    @Override
    public void checkUpdateOld() {
        // The old layout only reports that a newer version exists.
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        // The pro layout reports the newer version and also downloads it.
        checkUpdate(true);
    }

    // 服务器的版本比本应用新时显示它，pro 还下载新版本
    private void checkUpdate(final boolean pro) {
        // Each check makes a fresh config request; nothing is cached between clicks.
        requestConfig(null, new Action1<AppConfigBean>() {
            @Override
            public void call(AppConfigBean config) {
                // The server version must be strictly newer. An equal version, such as 1.2 against
                // 1.2.0, shows the up-to-date toast instead.
                if (!isNewer(config.getVersion_name(), getVersionName())) {
                    ToastUtil.show("已是最新版本");
                    return;
                }
                // Both branches replace the label with the server's version, so the label then
                // shows the offered version, not the installed one.
                if (pro) {
                    view.getTvPersonalVersionNameRemindPro().setText("发现新版本");
                    view.getTvPersonalVersionNamePro().setText("V" + config.getVersion_name());
                    // The download URL comes from the same config response as the version name.
                    download(config.getDownload_url());
                } else {
                    view.getTvPersonalVersionNameRemindOld().setText("发现新版本");
                    view.getTvPersonalVersionNameOld().setText("V" + config.getVersion_name());
                }
            }
        });
    }

    /**
     * Registers a completion receiver only on the first call, while downloadId is still -1. Later
     * calls reuse that receiver and simply overwrite downloadId with the newly enqueued id.
     */
    private void download(String url) {
        // Receiver registration and the download service lookup use the application context rather
        // than the activity.
        Context context = view.getHostActivity().getApplicationContext();
        if (downloadId == -1) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Every completed download on the device broadcasts this action, so the id
                    // check ignores all but the latest download enqueued here.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                        showDownloadStatus(context);
                    }
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        // enqueue returns the new id, which the receiver compares against and showDownloadStatus
        // queries by.
        downloadId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        view.getLinearDownloadStatusPro().setVisibility(View.VISIBLE);
        // An immediate query fills the status text before any completion broadcast arrives.
        showDownloadStatus(context);
    }

    /**
     * Maps the DownloadManager row for downloadId to one of four labels.
     */
    private void showDownloadStatus(Context context) {
        Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                .query(new DownloadManager.Query().setFilterById(downloadId));
        // A missing row, e.g. a download removed from the system list, counts as failed.
        int status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                : DownloadManager.STATUS_FAILED;
        // The cursor is closed before the UI update, since only the status integer is needed.
        cursor.close();
        String text;
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL:
                text = "下载完成";
                break;
            case DownloadManager.STATUS_FAILED:
                text = "下载失败";
                break;
            case DownloadManager.STATUS_RUNNING:
                text = "正在下载";
                break;
            // Pending, paused and any other status all fall to the waiting label.
            default:
                text = "等待下载";
                break;
        }
        view.getTvPersonalAppUpdateDownloadStatus().setText(text);
    }

    // 按点分的数字逐段比较版本号
    private static boolean isNewer(String version, String current) {
        // The shorter version is padded with zeros. For example, 1.10 against 1.9 compares 10 with
        // 9 in the second segment and returns true, and 2 against 1.9.9 returns true at the first
        // segment.
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            // The first unequal segment decides, and later segments are never read.
            if (x != y) {
                return x > y;
            }
        }
        // Versions equal in every segment are not newer.
        return false;
    }

    /**
     * Reads versionName from the app's own package info and maps the checked NameNotFoundException
     * to an empty string.
     */
    private String getVersionName() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // 请求应用配置，code 为页面代码（可为 null）；失败时提示服务器的消息
    private void requestConfig(String code, final Action1<AppConfigBean> onConfig) {
        // Each call builds a new map holding the route app/config and, when given, the encoded
        // code, then signs it.
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("app/config"));
        if (code != null) {
            requestMap.put("code", RequestSigner.encode(code));
        }
        ApiClient.create(ApiClient.BASE_URL)
                .postConfig(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<AppConfigBean>>() {
                    @Override
                    public void call(ApiResponse<AppConfigBean> response) {
                        // Status 0 hands the data to the caller's action on the main thread; any
                        // other status toasts the server message and skips the action.
                        if (response.getStatus() == 0) {
                            onConfig.call(response.getData());
                        } else {
                            ToastUtil.show(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport failures log the throwable and show a generic network toast,
                        // and the action is not called.
                        LogUtil.e("IndexPersonalPresenterImpl-config-->" + throwable);
                        ToastUtil.show("网络异常");
                    }
                });
    }
}
