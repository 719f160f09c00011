/*
 * Query options: optType defaults to 1, aidFilter to empty, and the times to null.
 */
package com.callenia.luyan.domain;

public class MyRequestParam {

    public int optType = 1;

    public String aidFilter = "";

    /**
     * 查询开始时间
     */
    public String startTime;

    /**
     * 查询结束时间
     */
    public String endTime;
}
