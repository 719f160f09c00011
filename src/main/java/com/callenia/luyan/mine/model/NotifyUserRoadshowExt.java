/*
 * Plain holder of a boxed sid, which may be null, and a title.
 */
package com.callenia.luyan.mine.model;

public class NotifyUserRoadshowExt {
    public Integer sid;
    public String title;
}
