package com.obrinor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the index tabs: adds the host activity, shared with the static methods of the tabs,
 * and the page start/end pair that follows the tab's visibility.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected static Activity activity;
    protected boolean pageStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        onPageStart();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        onPageEnd();
        pageStarted = false;
    }

    protected void onPageStart() {
        pageStarted = true;
    }

    protected void onPageEnd() {
    }
}
