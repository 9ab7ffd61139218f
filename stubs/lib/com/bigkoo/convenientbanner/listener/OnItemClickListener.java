// Stand-in for the banner click listener of the library com.bigkoo.convenientbanner, written for
// this project (the library is not served by any registry).
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
