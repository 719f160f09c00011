package com.callenia.luyan.bean

/**
 * 退出登录
 */
class LogoutMsg  // 退出登录
