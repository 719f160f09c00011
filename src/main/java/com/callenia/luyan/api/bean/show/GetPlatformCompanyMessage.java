/*
 * Describes the call that lists the listed companies on the platform: the request is empty, and
 * RspMsg returns CategoryCompanyInfo entries inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CategoryCompanyInfo;

import java.util.ArrayList;
import java.util.List;

public class GetPlatformCompanyMessage {

    public static final String desc = "获取平台上的上市公司";
    /**
     * A fixed literal, with no path or method-name constants to build it from.
     */
    public static final String uri = "/Show/GetPlatformCompany";

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {

    }

    public static class RspMsg {
        public List<CategoryCompanyInfo> list = new ArrayList<>();//上市公司列表
    }
}
