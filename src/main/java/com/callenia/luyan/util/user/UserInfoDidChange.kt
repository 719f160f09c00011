package com.callenia.luyan.util.user

/**
 * 【用户信息更新事件】
 */
class UserInfoDidChange
