/*
 * Declares only an empty, non-static inner class LiveData with no fields.
 */
package com.callenia.luyan.domain;

public class LiveRsp {

    public class LiveData {
    }
}
