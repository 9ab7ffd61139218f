/*
 * Hosts a tabbed pin list screen: it shows a title from the launch intent, inflates a
 * CustomTabLayout into the tab container, and hands the view pager and tab layout to a
 * PinActivityPresenterImpl through PinView. onCreate looks up the floating-button views into
 * static fields, so PinListFragment can reach them through the static getters, and onDestroy
 * clears them. initPresenter must run before init, which starts the presenter.
 */
package com.obrinor.shoppingguide.page.pin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.pin.presenter.PinActivityPresenter;
import com.obrinor.shoppingguide.page.pin.presenter.PinActivityPresenterImpl;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obrinor.shoppingguide.util.PageStatReporter;

public class PinActivity extends BaseActivity implements PinView {
    @Bind(R.id.nq)
    LinearLayout linear_left_back;
    @Bind(R.id.a25)
    TextView tv_title;
    @Bind(R.id.gd)
    ImageView img_title;
    @Bind(R.id.qb)
    LinearLayout linear_tab;
    @Bind(R.id.vf)
    FrameLayout tab;
    private CustomTabLayout tabLayout;

    private PinActivityPresenter presenter;
    /**
     * Static, so every instance shares it: the latest onCreate overwrites it and any onDestroy
     * sets it to null.
     */
    public static HackyViewPager viewPager;


    private String title = "Title";
    /**
     * Set in onCreate and cleared in onDestroy; the getters below return null outside that span.
     */
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;


    @Override
    protected void initViews(){}
    /**
     * Read by PinListFragment for its floating-button getters.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public BaseActivity getActivity(){
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState){
        // The tab layout comes from inflating a separate layout into the tab container with
        // attachToRoot false and then adding it, so the findViewById for the CustomTabLayout must
        // follow this line.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.gn, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);
        tabLayout.setTabTextSize(15.0f, 15.0f);
        // 接收传过来的数据
        title = intent.getStringExtra("intent_title");
        tv_title.setText(title);
        // The presenter starts only after tabLayout is assigned, so getTabLayout returns it from
        // then on.
        presenter.start();
        linear_left_back.setOnClickListener(this);
    }


    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new PinActivityPresenterImpl(this);
    }

    public void goBack() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nq:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.a3u);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.sz);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a page view each time the activity resumes, not only when it is first shown.
        PageStatReporter.reportPage(getApplicationContext(), "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPager = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ar;
    }
}
