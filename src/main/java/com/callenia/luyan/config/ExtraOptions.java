/*
 * Empty hook: provide does nothing and holds no state.
 */
package com.callenia.luyan.config;

public class ExtraOptions {

    public static void provide() {
    }
}
