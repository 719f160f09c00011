/*
 * Integer codes for kinds of setting rows; each constant has a distinct value from 1 to 5.
 */
package com.callenia.luyan.main.model;

public interface SettingType {

    int TYPE_DEFAULE = 1;
    int TYPE_TOGGLE = 2;
    int TYPE_HEAD = 3;
    int TYPE_SEPERATOR = 4;
    int TYPE_LINE = 5;
}
