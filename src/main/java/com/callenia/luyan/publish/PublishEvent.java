/*
 * Plain holder for one public int field, xianRouID, with no behaviour.
 */
package com.callenia.luyan.publish;

public class PublishEvent {
    public int xianRouID;
}
