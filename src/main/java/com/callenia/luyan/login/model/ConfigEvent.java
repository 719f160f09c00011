package com.callenia.luyan.login.model;

/**
 * 环境配置事件
 */
public class ConfigEvent {

    // 0 正式环境, 1 测试环境
    public int isTestEnv;

}
