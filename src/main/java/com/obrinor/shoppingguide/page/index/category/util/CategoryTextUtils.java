/*
 * Holds one stateless static check; because trim() strips every character up to U+0020, tabs and
 * newlines also count as blank.
 */
package com.obrinor.shoppingguide.page.index.category.util;

public class CategoryTextUtils {

    // null 或只有空白即为空
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
