package com.callenia.luyan.bean

/**
 * 刷新首页
 */
class RefreshHomeMsg
