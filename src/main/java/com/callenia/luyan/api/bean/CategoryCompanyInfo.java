package com.callenia.luyan.api.bean;

/**
 * An element of GetPlatformCompanyMessage's and GetSubscribeCompanyMessage's lists. No code reads
 * those lists, so it holds no fields.
 */
public class CategoryCompanyInfo {
}
