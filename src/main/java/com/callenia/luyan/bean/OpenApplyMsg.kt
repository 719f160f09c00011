package com.callenia.luyan.bean

/**
 * 开启申请
 */
class OpenApplyMsg
