package com.callenia.luyan.api.bean;

/**
 * One row of the question detail conversation: the question, an answer, or a reply just posted.
 * AskQuestionActivity posts one through EventBus after a reply succeeds. time is epoch
 * milliseconds.
 */
public class QuestionDetailItemBean {
    public long time;           // 时间
    public String desc;         // 内容
    public String headerUrl;    // 头像
    public int uid;             // 用户码
    public String userName;     // 用户名
    public int type;            // 1普通用户 2商家或运营
}
