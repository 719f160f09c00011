/*
 * Plain holder of a question title and a company ID that, being boxed, may be null.
 */
package com.callenia.luyan.mine.model;

public class NotifyUserQuestionExt {
    public String questionTitle;
    public Integer companyID;
}
