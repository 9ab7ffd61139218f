/*
 * Hosts the main tabs: onCreate adds or reuses one fragment per tab, all hidden, and then shows
 * only currentTab. Switching goes through selectTab, which hides the old fragment, shows the new
 * one and updates the bar. onRestart, onNewIntent and onKeyDown all act on the fragment at
 * currentTab, and a back key that a tab does not handle itself returns to home.
 */
package com.obrinor.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app681307.R;
import com.obrinor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.obrinor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.obrinor.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.obrinor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.obrinor.shoppingguide.page.index.home.IndexHomeFragment;
import com.obrinor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obrinor.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.obrinor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * 首页：底部导航栏下的七个标签页，全部添加后只显示当前一个
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each constant is an index into TAB_IDS and fragments and must match its case in newTab.
     */
    public static final int TAB_HOME = 0, TAB_CATEGORY = 1, TAB_NINE = 2, TAB_DDQ = 3,
            TAB_EDITOR = 4, TAB_COLLECT = 5, TAB_PERSONAL = 6;
    private static final int[] TAB_IDS = {R.id.index_tab_home, R.id.index_tab_category,
            R.id.index_tab_nine, R.id.index_tab_ddq, R.id.index_tab_editor,
            R.id.index_tab_collect, R.id.index_tab_personal};

    private BaseChildFragment[] fragments = new BaseChildFragment[TAB_IDS.length];
    private int currentTab = TAB_HOME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // After the activity is recreated, the fragment manager already holds the tabs under
            // these tags, so they are reused and not added a second time.
            fragments[i] = (BaseChildFragment) fragmentManager.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.index_content, fragments[i], "tab" + i);
            }
            // Every tab, whether new or restored, starts hidden, so only the one that
            // refreshContent shows is visible.
            transaction.hide(fragments[i]);
            findViewById(TAB_IDS[i]).setOnClickListener(this);
        }
        // commitNow applies the adds and hides synchronously, before refreshContent starts its own
        // transaction.
        transaction.commitNow();
        // shown after its view exists, so the tab gets its onVisible like every later show
        refreshContent();
        refreshState();
    }

    private BaseChildFragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return IndexHomeFragment.newInstance("tab_home");
            case TAB_CATEGORY:
                return IndexCategoryPro1Fg.newInstance();
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("tab_nine");
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("tab_ddq");
            case TAB_EDITOR:
                return new IndexEditorSayFragment();
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance("tab_collect");
            // Any index other than 0 to 5 gets the personal tab.
            default:
                return IndexPersonalFragment.newInstance("tab_personal");
        }
    }

    public void selectTab(int index) {
        // Choosing the current tab sends no transaction and only refreshes the bar; for example,
        // on tab 3, selectTab(3) changes nothing visible.
        if (index != currentTab) {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments[currentTab]).show(fragments[index]).commitNow();
            currentTab = index;
        }
        refreshState();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 重新显示当前标签页
     */
    public void refreshContent() {
        // Shows the current fragment without hiding the others; onCreate calls it after hiding
        // every tab.
        getSupportFragmentManager().beginTransaction().show(fragments[currentTab]).commitNow();
    }

    /**
     * 底部导航栏的选中状态跟随当前标签页
     */
    public void refreshState() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == currentTab);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * 从其他页面回到首页时，当前标签页像切换标签一样先隐藏再显示，重新加载自己的内容
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // These callbacks are called directly, so the fragment manager's own hidden state does not
        // change.
        fragments[currentTab].onHiddenChanged(true);
        fragments[currentTab].onHiddenChanged(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fragments[currentTab].onNewIntent(intent);
    }

    /**
     * 首页的返回键先收起分类面板；其他标签页按返回键回到首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isNotBack;
        switch (currentTab) {
            case TAB_HOME:
                // On the home tab, a back key that IndexHomeFragment handles is consumed;
                // otherwise the key falls through to the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && IndexHomeFragment.handleBackKey(keyCode, event)) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case TAB_CATEGORY:
                // isNotBack set to true means the tab leaves the key to the default handling, and
                // false means the key counts as a back press.
                isNotBack = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case TAB_NINE:
                isNotBack = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_DDQ:
                isNotBack = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case TAB_PERSONAL:
                isNotBack = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                // The editor and collect tabs have no handler, so only the back key itself leads
                // home.
                isNotBack = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        if (isNotBack) {
            return super.onKeyDown(keyCode, event);
        }
        // Example: back on the DDQ tab, with isNotBackKey returning false, selects tab 0 and
        // consumes the key.
        selectTab(TAB_HOME);
        return true;
    }
}
