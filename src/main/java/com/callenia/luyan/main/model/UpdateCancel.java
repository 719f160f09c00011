/*
 * Mutable holder for a single cancel flag, set at construction and changeable later through its
 * setter.
 */
package com.callenia.luyan.main.model;

public class UpdateCancel {
    private boolean isCancel;

    public UpdateCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

}
