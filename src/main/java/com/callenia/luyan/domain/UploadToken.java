/*
 * Holds an upload token with its issue time, lifetime and URL prefix.
 */
package com.callenia.luyan.domain;

public class UploadToken {

    public String token;

    public long tokenTime;

    public long tokenLifeTime;

    public String urlPrefix;

    /**
     * tokenTime is compared in milliseconds and tokenLifeTime is multiplied by 1000, so the
     * lifetime is in seconds; a lifetime of 3600 expires one hour after tokenTime.
     */
    public boolean isExpried() {
        return System.currentTimeMillis() > tokenTime + tokenLifeTime * 1000;
    }
}
