/*
 * Empty open base class that request model classes can extend.
 */
package com.callenia.luyan.network.model

open class BaseReq{
}
