/*
 * Event object carrying a page number, which defaults to zero.
 */
package com.callenia.luyan.bean;

public class RefreshMsg {
    int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
