/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.callenia.luyan.main.model

class FollowCloseEvent
