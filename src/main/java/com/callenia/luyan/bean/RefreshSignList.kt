/*
 * An empty class with no fields, so an instance carries only its type.
 */
package com.callenia.luyan.bean

class RefreshSignList
