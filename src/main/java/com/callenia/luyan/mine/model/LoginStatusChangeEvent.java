/*
 * Has no fields, so only the type of an instance carries meaning.
 */
package com.callenia.luyan.mine.model;

public class LoginStatusChangeEvent {
}
