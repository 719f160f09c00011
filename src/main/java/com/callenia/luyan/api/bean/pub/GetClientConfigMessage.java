/*
 * Describes the call that fetches client configuration: the request has no fields, and RspMsg
 * carries a test-environment flag and the user agreement address inside ServerMsg.
 */
package com.callenia.luyan.api.bean.pub;

import com.callenia.luyan.api.ErrCodeDefine;

public class GetClientConfigMessage {

    public static final String methed = "GetClientConfig";//获取客户端配置
    public static final String desc = "获取客户端配置";
    public static final String path = "/Pub";
    /**
     * Resolves to "/Pub/GetClientConfig".
     */
    public static final String uri = path +"/"+methed;

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        // 请求参数
    }

    public static class RspMsg {
        /**
         * Integer rather than boolean, so a missing value reads as null, not false.
         */
        public Integer isTestEnv;  //是否为测试环境

        public String userAgreement;    //用户协议地址，用于开户时展示用户协议
    }
}
