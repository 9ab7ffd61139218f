// Stand-in for the listener of the pull-to-refresh library com.aspsine.swipetoloadlayout,
// written for this project (the library is not served by any registry).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
