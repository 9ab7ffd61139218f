/*
 * Shows a titled screen with a back row, a tab strip and a pager of snap-up lists. onCreate finds
 * the pager and the floating-button views and stores them in static fields, which list fragments
 * read through static getters. init inflates the tab strip into its container, sets the title from
 * the intent and starts the presenter. The presenter works through SnapUpActivityView. onDestroy
 * clears the statics, and a click on the back row finishes the activity.
 */
package com.obrinor.shoppingguide.page.rank;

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
import com.obrinor.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.obrinor.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.obrinor.shoppingguide.ui.activity.base.BaseActivity;
import com.obrinor.shoppingguide.ui.widget.HackyViewPager;
import com.obrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obrinor.shoppingguide.util.PageStatReporter;

/**
 * Hosts the tab strip and pager for the snap-up lists. The presenter builds them from init
 * through SnapUpActivityView.
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    @Bind(R.id.pz)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.a1o)

    TextView tv_snap_up_new_title;
    @Bind(R.id.g6)
    ImageView img_snap_up_new_title;
    @Bind(R.id.vf)
    FrameLayout tab;

    private SnapUpPresenter presenter;

    /**
     * These statics are assigned in onCreate, and each new instance overwrites them. List
     * fragments read them through the static getters. onDestroy clears them.
     */
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout;

    /**
     * A placeholder that init replaces with the "intent_title" extra.
     */
    private String title = "Title";
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;


    private static RelativeLayout relativeFloatBtn;




    public static RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnCurrentText() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatBtnTotalText() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }


    @Override
    public BaseActivity getBaseActivity() {
        return SnapUpNewActivity.this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // These lookups need the content view to be in place, which super.onCreate must provide;
        // otherwise findViewById returns null.
        viewPager = (HackyViewPager) findViewById(R.id.a3u);
        tvFloatBtnNumCurrent = (TextView) findViewById(R.id.xg);
        tvFloatBtnNumTotal = (TextView) findViewById(R.id.xh);
        linearFloatBtnNum = (LinearLayout) findViewById(R.id.m2);
        linearFloatBtnToTop = (LinearLayout) findViewById(R.id.m3);
        relativeFloatBtn = (RelativeLayout) findViewById(R.id.sz);

    }


    @Override
    public void init(Bundle savedInstanceState) {


        // Inflating with the container as parent gives the strip the container's layout params.
        // Because attachToRoot is false, addView attaches it explicitly.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.go, tab, false));

        // The strip is searched only inside the container, so the layout inflated above must
        // contain the id bt.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bt);

        // Sets the spacing between tabs on the strip.
        tabLayout.setTabSpacing(15.0F, 15.0F);


        // A missing extra gives null, and the title view then shows no text.
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);


        // Runs after tabLayout is assigned, so the presenter's calls to getTabLayout return the
        // inflated strip instead of null.
        presenter.init();
        // The activity itself handles the click; onClick dispatches on the view id.
        linear_snap_up_back.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }


    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }


    public void close() {
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // Only the back row is handled; clicks on any other view are ignored.
            case R.id.pz:
                close();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The page is reported on every resume, and list fragments report the same page name when
        // they become visible.
        PageStatReporter.reportPage(getApplicationContext(), "榜单");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the static getters return null, so a list fragment must not use the floating
        // buttons once the activity is destroyed.
        viewPager = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public void initPresenter() {

        // The presenter receives this activity as its SnapUpActivityView.
        presenter = new SnapUpPresenterImpl(this);
    }


}
