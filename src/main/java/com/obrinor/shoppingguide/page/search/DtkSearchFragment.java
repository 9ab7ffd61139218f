/*
 * Shows the keyword search screen: it inflates layout R.layout.bs, binds its views, and exposes
 * them through the SearchView getters so that the SearchPresenterImpl can fill the hot, category,
 * history and related-word sections. initViews wires the back button, marks the fragment prepared
 * and calls lazyLoad, which runs presenter.init and loadData once. onStart calls presenter.refresh
 * on every start. performSearch writes a keyword into both keyword views and hands it to the
 * presenter as a Goods_Search_Hot_New. dataLoaded is the flag shared between these paths that
 * keeps the initial load from repeating.
 */
package com.obrinor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.page.search.presenter.SearchPresenter;
import com.obrinor.shoppingguide.page.search.presenter.SearchPresenterImpl;
import com.obrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.obrinor.shoppingguide.ui.widget.CleanableEditText;
import com.obrinor.shoppingguide.util.log.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 关键词搜索页
 */
public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, SearchView {
    /**
     * Used as the page name passed to StatAgent.onPageStart in onResume.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.ps)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.cr)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.pt)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.a1j)
    TextView tvSearchKeyword;
    @Bind(R.id.pk)
    LinearLayout linearRightIconSearch;

    @Bind(R.id.kt)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.rh)
    ListView list_relative_search_word;
    @Bind(R.id.uh)
    ScrollView searchHistoryScrollview;

    @Bind(R.id.n6)
    LinearLayout linearHotList;
    @Bind(R.id.a1i)
    TextView tvSearchHot;
    @Bind(R.id.di)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.lg)
    LinearLayout linearCategoryList;
    @Bind(R.id.a1g)
    TextView tvSearchCategory;
    @Bind(R.id.dg)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.mx)
    LinearLayout linearHistoryList;
    @Bind(R.id.a1h)
    TextView tvSearchHistory;
    @Bind(R.id.dh)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.lh)
    LinearLayout linearClearHistory;

    // 是否已加载过数据
    private boolean dataLoaded = false;
    private SearchPresenter presenter;

    /**
     * Stores the tag under the key "category_tag" in the arguments bundle before returning the new
     * fragment.
     */
    public static DtkSearchFragment newInstance(String category_tag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", category_tag);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, such as a return from another activity, whereas init and loadData
        // run only once through lazyLoad.
        presenter.refresh();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (isVisibleToUser) {
            StatAgent.onPageVisible();
        }
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must hold. The call from initViews does nothing if the fragment is
        // not yet visible to the user, and loading then waits for a later lazyLoad call.
        if (isVisibleToUser && isPrepared && !dataLoaded) {
            presenter.init();
            presenter.loadData();
            // Set after loadData so that any further lazyLoad call skips the load.
            dataLoaded = true;
        }
    }

    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    //  关闭键盘
                    KeyboardUtils.closeKeyboard(edtSearchKeyword, 0);
                }
                // Ends the whole hosting activity, not only this fragment.
                mActivity.finish();
            }
        });

        // Must come before lazyLoad, which returns without loading while isPrepared is false.
        isPrepared = true;
        //直接调用，不需要等待滑动时触发
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // presenter stays null until this runs. onStart, lazyLoad and performSearch call it without a
        // null check.
        presenter = new SearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Returns "" when the field is unbound, otherwise the trimmed text; for example "  shoes "
        // becomes "shoes".
        return edtSearchKeyword != null ?
                (("" + edtSearchKeyword.getText().toString()).trim()) : "";
    }

    @Override
    public Activity getSearchActivity() {
        return mActivity;
    }

    @Override
    public Intent getSearchIntent() {
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getKeywordEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBar() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // View fields stay null until this bind and are cleared again in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent i) {

    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, which only supplies layout
        // parameters.
        rootView = inflater.inflate(R.layout.bs, container, false);
    }

    public void performSearch(String keyword) {
        // Only null or empty input returns here. A blank keyword such as " " has length 1, so it
        // passes and is searched as is.
        if (keyword == null || keyword.equals("") || keyword.length() <= 0) {
            return;
        }

        // Wraps the keyword in the record type that presenter.search takes, with name and describe
        // both set to the keyword.
        Goods_Search_Hot_New goods_search_hot_new = new Goods_Search_Hot_New();
        goods_search_hot_new.setAct(1);
        goods_search_hot_new.setName(keyword);
        goods_search_hot_new.setDescribe(keyword);

        // Both the editable field and the text bar show the keyword. setSelection must follow
        // setText, because the index has to lie within the new text; for "abc" the cursor goes to
        // position 3, the end.
        edtSearchKeyword.setText(keyword);
        tvSearchKeyword.setText(keyword);
        edtSearchKeyword.setSelection(keyword.length());

        presenter.search(goods_search_hot_new);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and clears every bound field. After this the getters return null, and
        // performSearch would fail on edtSearchKeyword.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
