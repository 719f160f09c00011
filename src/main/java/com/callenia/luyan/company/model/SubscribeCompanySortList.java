package com.callenia.luyan.company.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One index group of the subscribed companies (/Show/v2/GetSubscribeCompany): the group's index
 * letter and its companies.
 */
public class SubscribeCompanySortList {
    public String index;                                        // 索引
    public List<CompanyInfo> companyInfos = new ArrayList<>();  // 该索引下已订阅的公司
}
