package com.callenia.luyan.api.bean;

/**
 * An element of QueryPlatformCompanyByCategoryMessage's list. No code reads that list, so it
 * holds no fields.
 */
public class MyCompanyInfo {
}
