/*
 * Plain mutable holder for start and end int values and a float propertion value.
 */
package com.callenia.luyan.view;

public class RLSpan {
    public int start;
    public int end;
    public float propertion;
}
