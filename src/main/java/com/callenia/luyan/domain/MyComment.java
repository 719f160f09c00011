/*
 * Plain holder for one comment on a moment: poster and target ids and nicknames, text, avatar,
 * post time, and a giftId that is an Integer so it can be null.
 */
package com.callenia.luyan.domain;

public class MyComment {

    public int type;

    public int commentId;

    public int momentId;

    public String posterId;

    public String posterNick;

    public String dstId;

    public String dstNick;

    public Integer giftId;

    public String comment;

    public String headimg;

    public long postTime;

}
