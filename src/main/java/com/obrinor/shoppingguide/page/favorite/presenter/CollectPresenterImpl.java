/*
 * Drives the collection screen: start wires the manage, check, delete and reload controls, and
 * loadData fetches the user's favourites into a GoodsAdapter. The adapter holds both the list and
 * the set of checked goods ids. The two checkboxes fill or empty that set, deleteChecked sends it
 * to the server and then reloads, and every new list clears it; manageMode only controls which
 * rows are visible.
 */
package com.obrinor.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.obrinor.shoppingguide.model.NormGoodsBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.favorite.CollectView;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.obrinor.shoppingguide.util.log.LoginChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.adapter.GoodsAdapter;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的收藏
 */
public class CollectPresenterImpl implements CollectPresenter {

    private CollectView view;
    /**
     * One adapter lasts for the presenter's lifetime; showList replaces its data rather than the
     * adapter itself.
     */
    private GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Flipped by the manage row, and forced back to false when the user is not logged in.
     */
    private boolean manageMode = false;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // start only wires things up and loads nothing, so loadData must be called before any list
        // appears.
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManageMode(!manageMode);
            }
        });
        // 整行点击切换勾选框，勾选框的变化决定选中哪些商品
        view.getLinearAllCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling fires the checked-change listener below, so a row click and a direct
                // checkbox tap take the same path.
                view.getCheckboxCollectAll().toggle();
            }
        });
        view.getCheckboxCollectAll().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkGoods(false, isChecked);
            }
        });
        view.getLinearInvalidCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getCheckboxCollectInvalid().toggle();
            }
        });
        view.getCheckboxCollectInvalid().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkGoods(true, isChecked);
            }
        });
        view.getLinearCollectDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses 70002 so the loading panel shows again while retrying.
                loadData(70002);
            }
        });
    }

    // 管理模式下显示全选、选失效、删除和每条的勾选框
    private void setManageMode(boolean manage) {
        manageMode = manage;
        // The select-all, select-invalid and delete rows share one visibility, so they always
        // appear and disappear together.
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getTvCollectManage().setText(manage ? "完成" : "管理");
        view.getLinearAllBase().setVisibility(visibility);
        view.getLinearInvalidBase().setVisibility(visibility);
        view.getLinearCollectDelete().setVisibility(visibility);
        adapter.setManageMode(manage);
    }

    // onlyInvalid: 只勾选/取消失效的商品
    private void checkGoods(boolean onlyInvalid, boolean checked) {
        // Example: with three entries, one of them expired, checking the invalid box adds only
        // that entry's id, while checking select-all adds all three.
        for (NormGoodsBean goods : adapter.getData()) {
            if (!onlyInvalid || goods.isExpired()) {
                if (checked) {
                    adapter.getCheckedIds().add(goods.getId());
                } else {
                    adapter.getCheckedIds().remove(goods.getId());
                }
            }
        }
        // Redraws every row so the checkboxes match the changed set.
        adapter.notifyDataSetChanged();
    }

    /**
     * 70002 首次加载（显示加载中），70001 刷新
     */
    @Override
    public void loadData(int loadType) {
        // When not logged in, no request is sent: the not-login panel replaces the manage row,
        // manage mode is left, and an empty list sets both counts to zero.
        if (!LoginChecker.isLoggedIn(view.getHostActivity())) {
            view.getSwipeToLoadLayout().setRefreshing(false);
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            view.getLinearCollectManage().setVisibility(View.GONE);
            setManageMode(false);
            showList(new ArrayList<NormGoodsBean>());
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        view.getLinearCollectManage().setVisibility(View.VISIBLE);
        // Hides an earlier error panel so it does not stay over the new result; a refresh (70001)
        // also leaves the loading panel hidden and relies on the swipe layout's own indicator.
        view.getLinearErrorReload().setVisibility(View.GONE);
        if (loadType == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
        }
        Map<String, Object> requestMap = new HashMap<>();
        // r selects the server action and list selects which list; both are encoded here because
        // sign does not encode caller values.
        requestMap.put("r", RequestSigner.encode("user/goods"));
        requestMap.put("list", RequestSigner.encode("favourites"));
        // The request runs on an io thread and both callbacks run on the main thread, where the
        // widgets may be touched.
        ApiClient.create(ApiClient.BASE_URL)
                .postGoodsList(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        // Loading and refreshing end before the status is checked, so neither
                        // stays on after an error.
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        if (response.getStatus() == 0) {
                            showList(response.getData());
                        } else {
                            // A non-zero status leaves the previous list in place behind the error
                            // panel.
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("CollectPresenterImpl-loadData-->" + throwable);
                        view.getLinearLoading().setVisibility(View.GONE);
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                    }
                });
    }

    // 列表和全部/失效的数量；勾选清空
    private void showList(List<NormGoodsBean> list) {
        // Unchecking fires checkGoods with false, which removes ids; clear then empties the set
        // even if a box was already unchecked.
        view.getCheckboxCollectAll().setChecked(false);
        view.getCheckboxCollectInvalid().setChecked(false);
        adapter.getCheckedIds().clear();
        adapter.setData(list);
        int invalid = 0;
        for (NormGoodsBean goods : list) {
            if (goods.isExpired()) {
                invalid++;
            }
        }
        // Example: five entries with two expired show 5 and 2.
        view.getTvCollectAllNum().setText(String.valueOf(list.size()));
        view.getTvCollectInvalidNum().setText(String.valueOf(invalid));
    }

    // 删除勾选的收藏，然后重新加载
    private void deleteChecked() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("r", RequestSigner.encode("user/favourites/delete"));
        // The ids are joined with commas, for example "12,15", and then encoded like any other
        // value.
        requestMap.put("ids", RequestSigner.encode(TextUtils.join(",", adapter.getCheckedIds())));
        // The goods-list method is used only to send the request. Whatever the answer, the success
        // callback reloads with 70001, so no loading panel appears.
        ApiClient.create(ApiClient.BASE_URL)
                .postGoodsList(RequestSigner.sign(requestMap, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NormGoodsBean>> response) {
                        loadData(70001);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged, and the list and the checked set stay as they
                        // were.
                        LogUtil.e("CollectPresenterImpl-delete-->" + throwable);
                    }
                });
    }
}
