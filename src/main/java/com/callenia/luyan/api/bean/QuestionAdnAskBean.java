package com.callenia.luyan.api.bean;

import java.io.Serializable;

/**
 * One question with its answer, as /Show/GetCompanyQaByUid lists it and as ComplexQuestionsInfo
 * carries it under companyQa. The list screens read it through the getters and the company Q&A
 * list reads the fields. It travels between screens as a Serializable extra. ansOrQue is set by
 * the detail screen before it hands the bean on ("ANS" to answer, "QUS" to ask again). Times are
 * epoch milliseconds.
 */
public class QuestionAdnAskBean implements Serializable {
    public int rid;                 // 问题id
    public int type;                // 1用户提问 2用户回答
    public int questionUID;         // 提问者用户码
    public String questionUserName; // 提问者用户名
    public String questionUserUrl;  // 提问者头像
    public String questionDesc;     // 提问描述
    public int answerUID;           // 回答者用户码
    public String answerUserName;   // 回答者用户名
    public String answerUserUrl;    // 回答者头像
    public String answerDesc;       // 问题回复
    public long answerTime;         // 回复时间
    public long atTime;             // 记录创建时间
    public String ansOrQue;

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuestionUID() {
        return questionUID;
    }

    public void setQuestionUID(int questionUID) {
        this.questionUID = questionUID;
    }

    public String getQuestionUserName() {
        return questionUserName;
    }

    public void setQuestionUserName(String questionUserName) {
        this.questionUserName = questionUserName;
    }

    public String getQuestionUserUrl() {
        return questionUserUrl;
    }

    public void setQuestionUserUrl(String questionUserUrl) {
        this.questionUserUrl = questionUserUrl;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public int getAnswerUID() {
        return answerUID;
    }

    public void setAnswerUID(int answerUID) {
        this.answerUID = answerUID;
    }

    public String getAnswerUserName() {
        return answerUserName;
    }

    public void setAnswerUserName(String answerUserName) {
        this.answerUserName = answerUserName;
    }

    public String getAnswerUserUrl() {
        return answerUserUrl;
    }

    public void setAnswerUserUrl(String answerUserUrl) {
        this.answerUserUrl = answerUserUrl;
    }

    public String getAnswerDesc() {
        return answerDesc;
    }

    public void setAnswerDesc(String answerDesc) {
        this.answerDesc = answerDesc;
    }

    public long getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(long answerTime) {
        this.answerTime = answerTime;
    }

    public long getAtTime() {
        return atTime;
    }

    public void setAtTime(long atTime) {
        this.atTime = atTime;
    }

    public void setAnsOrQue(String ansOrQue) {
        this.ansOrQue = ansOrQue;
    }
}
