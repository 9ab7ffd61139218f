/*
 * Supplies the tab count and, for each position, the item height and type plus its tab and section
 * descriptions.
 */
package com.obrinor.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabProvider {

    int getCount();

    int getItemHeight(int position);

    TabParts.Tab getTab(int position);

    TabParts.Section getSection(int position);

    int getItemType(int position);
}
