package com.callenia.luyan.util.user

/**
 * 【用户登录状态变化事件】
 */
internal class UserLoginStatusChange
