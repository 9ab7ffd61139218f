/*
 * Loads the rush-buy rounds and builds the round switcher. loadData shows the loading panel, posts
 * a signed request on an IO thread and handles the answer on the main thread. On success setRounds
 * creates one label and one list page per round, puts the pages into a new PageFragmentAdapter and
 * links indicator and ViewPager both ways, so tapping a label changes the page and paging
 * highlights the label. A non-zero status, missing data or a thrown error all end in showError,
 * whose retry button calls loadData again.
 */
package com.obrinor.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrinor.shoppingguide.model.RushBuyRoundBean;
import com.obrinor.shoppingguide.net.ApiClient;
import com.obrinor.shoppingguide.net.ApiResponse;
import com.obrinor.shoppingguide.net.RequestSigner;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqPageHost;
import com.obrinor.shoppingguide.ui.adapter.PageFragmentAdapter;
import com.obrinor.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 咚咚抢场次：场次指示器和列表页
 */
public class DdqPresenterImpl implements DdqActivityPresenter {

    private IndexDdqPageHost view;

    public DdqPresenterImpl(IndexDdqPageHost view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Resets both panels first, so a retry hides the previous error.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> requestMap = new HashMap<>();
        // The route goes in under key r; the whole map is then passed through RequestSigner.sign
        // with the host activity before posting.
        requestMap.put("r", RequestSigner.encode("ddq/rounds"));
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers both callbacks where views may be touched.
        ApiClient.create(ApiClient.BASE_URL)
                .postRushBuyRounds(RequestSigner.sign(requestMap, view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // Only status 0 with data counts as success; an empty list still goes on
                        // to setRounds.
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        setRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        showError();
                    }
                });
    }

    /**
     * The list page of one round; the host's own page class.
     */
    protected Fragment newPage(RushBuyRoundBean round) {
        // Protected, so a subclass can return a different page for a round.
        return IndexDdqNewListFragment.newInstance(round);
    }

    private void setRounds(List<RushBuyRoundBean> rounds) {
        List<String> labels = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Index of the round shown first: the last round whose status is 1, or 0 if none is; for
        // example, statuses [2, 1, 0] give 1.
        int current = 0;
        // Labels and pages are filled in the same pass, so label i always names page i.
        for (int i = 0; i < rounds.size(); i++) {
            labels.add(rounds.get(i).getRound_show());
            pages.add(newPage(rounds.get(i)));
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        final RecyclerIndicatorView indicator = view.getIndicator();
        final ViewPager viewPager = view.getViewPager();
        indicator.setItems(labels);
        PageFragmentAdapter adapter = new PageFragmentAdapter(view.getPageFragmentManager());
        adapter.setData(pages, labels);
        viewPager.setAdapter(adapter);
        // This listener and the page-change listener below keep indicator and pager in step in
        // both directions.
        indicator.setOnItemSelectedListener(new RecyclerIndicatorView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelected(position);
            }
        });
        // Jumps without animation; the indicator is also set directly, because when current is 0
        // the pager is already on page 0 and no page-selected event fires.
        viewPager.setCurrentItem(current, false);
        indicator.setSelected(current);
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // setOnClickListener replaces the previous listener, so repeated failures still run just
        // one loadData per tap.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
