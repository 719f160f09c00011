/*
 * Describes the call that lists the companies the user subscribes to: the request has no fields,
 * and RspMsg returns CategoryCompanyInfo entries, the same element type GetPlatformCompanyMessage
 * uses, inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CategoryCompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class GetSubscribeCompanyMessage {


    public static final String methed = "GetSubscribeCompany";//获取订阅的上市公司
    public static final String desc = "获取订阅的上市公司";
    public static final String path = "/Show";
    /**
     * Resolves to "/Show/GetSubscribeCompany".
     */
    public static final String uri = path +"/"+methed;

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    // 请求参数
    public static class ReqMsg {
    }

    // 返回参数
    public static class RspMsg {
        /**
         * Starts empty and non-null.
         */
        public List<CategoryCompanyInfo> list = new ArrayList<>( );//上市公司列表
    }
}
