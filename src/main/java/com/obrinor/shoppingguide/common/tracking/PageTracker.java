package com.obrinor.shoppingguide.common.tracking;

/**
 * Remembers the page the user is on.
 */
public class PageTracker {

    private static String currentPage;

    public static void setCurrentPage(String page) {
        currentPage = page;
    }
}
