/*
 * Holds constant string keys; code that stores a value and code that reads it back must use the
 * same constant.
 */
package com.callenia.luyan.main.model;

public interface Extras {
    String EXTRA_ACCOUNT = "account";
    String EXTRA_DATA = "data";
    String EXTRA_FROM = "from";
    String EXTRA_FROM_NOTIFICATION = "from_notification";
    String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";
}
