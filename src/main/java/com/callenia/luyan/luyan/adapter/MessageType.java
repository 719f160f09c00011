/*
 * Names four message categories: system, user, reward and private.
 */
package com.callenia.luyan.luyan.adapter;

public enum MessageType {
    System,
    User,
    Reward,
    Private
}
