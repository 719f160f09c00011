package com.callenia.luyan.company.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One index group of GetCompanyList: the group's index letter and its companies. The company list
 * copies index onto each company before it flattens the groups.
 */
public class CompanySortList {
    public String index;                                    // 索引
    public List<CompanyInfo> companyList = new ArrayList<>(); // 该索引下的公司
}
