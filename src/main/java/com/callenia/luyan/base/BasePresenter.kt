/*
 * A presenter contract with two hooks, start and onViewReady, for implementations to define.
 */
package com.callenia.luyan.base

interface BasePresenter {

    fun start()

    fun onViewReady()

}
