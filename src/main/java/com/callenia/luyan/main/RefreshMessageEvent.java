/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.callenia.luyan.main;

public class RefreshMessageEvent {
}
