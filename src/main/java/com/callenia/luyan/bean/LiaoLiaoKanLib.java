/*
 * Wraps a single list of strings, which starts null.
 */
package com.callenia.luyan.bean;

import java.util.List;

public class LiaoLiaoKanLib {
    public List<String> mydata;
}
