package com.callenia.luyan.api.bean;

/**
 * One question of a company from /Show/QueryQuestion: the question and its answer, the company
 * that answers and the member who asked.
 */
public class ComplexQuestionsInfo {
    public QuestionAdnAskBean companyQa;                    // 问答
    public CompanyInfo company;                             // 公司信息
    public SimpleMemberProfileInfo questionMemberProfile;   // 提问者信息
}
