/*
 * Carries a single integer errCode for a payment result.
 */
package com.callenia.luyan.domain;

public class WXPayResult {

    public int errCode;
}
