/*
 * An MVP view contract holding a mutable reference to its presenter of type T.
 */
package com.callenia.luyan.base

/**
 * MVP
 */
interface BaseView<T> {

    var presenter: T

}
