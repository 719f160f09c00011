/*
 * Plain data holder for one custom message: sender identity and display fields, text, gift and
 * extra payload strings, an action code, a timestamp and level numbers, with no logic.
 */
package com.callenia.luyan.bean;

public class CustomMsg {

    public String giftjson;
    public int liveID;
    public String ext;
    public int action;
    public String headimg;
    public String text;
    public String nickname;
    public String uid;

    public long time;
    public int level;

    public String leftIcons;
    public String rightIcons;
    public int zuojiaId;
    public int hongrenId;

    public int hasDanmuRight;
    public boolean isVip;
    public int richIconIndex;
    public int richLevel;
    public int gender;//性别
    public int version;

}
