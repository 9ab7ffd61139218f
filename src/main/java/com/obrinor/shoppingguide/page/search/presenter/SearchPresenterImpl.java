/*
 * Drives the keyword search page. init wires the keyword field, related-word list, search icon and
 * clear-history button; loadData fetches hot and category words and shows the stored history;
 * search records a chosen word. Every list comes through request, which signs the call, runs it on
 * an IO thread and delivers the result on the main thread. relatedKeyword is shared by typing,
 * replies and search, and decides whether a related-word reply is still wanted; init must run
 * before the first text change because it creates the adapter those replies fill.
 */
package com.obrinor.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrinor.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obrinor.shoppingguide.model.db.SearchHistoryDb;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.search.SearchView;
import com.obrinor.shoppingguide.util.log.DensityUtil;
import com.obrinor.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 关键词搜索页
 */
public class SearchPresenterImpl implements SearchPresenter {

    private SearchView view;
    /**
     * Opened in the constructor with the activity as context; it holds the history that refresh
     * shows and that search and the clear button change.
     */
    private SearchHistoryDb historyDb;
    private ArrayAdapter<String> relatedAdapter;
    // 正在联想的文字；搜索后为 null，晚到的联想词不再显示
    private String relatedKeyword;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
        historyDb = new SearchHistoryDb(view.getSearchActivity());
    }

    @Override
    public void init() {
        // Only a Goods_Search_Hot_New extra changes the hint; a missing or other extra leaves the
        // layout's hint as it is.
        Serializable from = view.getSearchIntent().getSerializableExtra("intent_search_data_from");
        if (from instanceof Goods_Search_Hot_New) {
            view.getKeywordEditText().setHint(((Goods_Search_Hot_New) from).getName());
        }
        relatedAdapter = new ArrayAdapter<>(view.getSearchActivity(), android.R.layout.simple_list_item_1);
        view.getRelativeWordList().setAdapter(relatedAdapter);
        // Tapping a related word hands its text to the page as the search keyword.
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                view.performSearch(relatedAdapter.getItem(position));
            }
        });
        view.getKeywordEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, starts a new lookup for the whole
                // current keyword.
                loadRelatedWords(view.getKeyword());
            }
        });
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.performSearch(view.getKeyword());
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshing after clearing hides the history panel, since showTags hides it for a
                // null or an empty list.
                historyDb.clear();
                refresh();
            }
        });
    }

    @Override
    public void loadData() {
        // The two lists load independently; each hides its own panel if its request fails or
        // returns nothing.
        loadTags("search/hot-words", view.getHotListLayout(), view.getHotFlowLayout());
        loadTags("search/category-words", view.getCategoryListLayout(), view.getCategoryFlowLayout());
        refresh();
    }

    @Override
    public void refresh() {
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), historyDb.getAll());
    }

    @Override
    public void search(Goods_Search_Hot_New bean) {
        historyDb.add(bean);
        // Clearing relatedKeyword makes any reply still in flight fail the keyword check in
        // loadRelatedWords, so it cannot reopen the panel after the search.
        relatedKeyword = null;
        view.getRelativeWordLayout().setVisibility(View.GONE);
        refresh();
    }

    private Observable<ApiResponse<List<Goods_Search_Hot_New>>> request(String route, Map<String, Object> requestMap) {
        // The route travels in the body under "r", encoded like the keyword, and the whole map is
        // signed; the caller's map gains this entry.
        requestMap.put("r", RequestSigner.encode(route));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets every callback touch views directly.
        return ApiClient.create(ApiClient.BASE_URL)
                .postSearchWords(RequestSigner.sign(requestMap, view.getSearchActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void loadRelatedWords(final String keyword) {
        // Set before any request, so replies for earlier text no longer match; an empty keyword
        // also hides the panel and sends nothing.
        relatedKeyword = keyword;
        if (keyword.equals("")) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("keyword", RequestSigner.encode(keyword));
        request("search/related-words", requestMap).subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                // Drops stale replies: typing "ab" then "abc" sets relatedKeyword to "abc", so a
                // late reply for "ab" is ignored; after search the field is null and every reply
                // is ignored.
                if (!keyword.equals(relatedKeyword)) {
                    return;
                }
                relatedAdapter.clear();
                // Null data counts as no words, leaving the adapter empty and the panel hidden.
                if (response.getData() != null) {
                    for (Goods_Search_Hot_New bean : response.getData()) {
                        relatedAdapter.add(bean.getName());
                    }
                }
                view.getRelativeWordLayout().setVisibility(relatedAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed lookup is only logged; the panel keeps whatever it showed before.
                LogUtil.e("SearchPresenterImpl-related-->" + throwable);
            }
        });
    }

    private void loadTags(String route, final LinearLayout panel, final TagFlowLayout flowLayout) {
        request(route, new HashMap<String, Object>()).subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
            @Override
            public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                showTags(panel, flowLayout, response.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed request is shown as an empty list, which hides that panel.
                showTags(panel, flowLayout, null);
            }
        });
    }

    // 一个词一个标签，点击即搜索；没有词时隐藏整栏
    private void showTags(LinearLayout panel, TagFlowLayout flowLayout, final List<Goods_Search_Hot_New> words) {
        // The panel shows only when there is at least one word, so an empty hot-word reply leaves
        // the whole hot section hidden.
        panel.setVisibility(words != null && words.size() > 0 ? View.VISIBLE : View.GONE);
        flowLayout.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, Goods_Search_Hot_New bean) {
                TextView tag = new TextView(parent.getContext());
                tag.setText(bean.getName());
                tag.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(4));
                return tag;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, TagFlowLayout parent) {
                // The list captured when the adapter was made supplies the word, so a tag searches
                // the same text it displays.
                view.performSearch(words.get(position).getName());
                return true;
            }
        });
    }
}
