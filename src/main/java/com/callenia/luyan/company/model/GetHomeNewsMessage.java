/*
 * Describes the "/dynamic/news" call, where uri is path plus "/" plus methed. The request sends a
 * count and a timestamp, and the reply lists GetCompanyNewsMessage.EventInfo items with a count,
 * using the same item type as the news slot of GetHomeAllMessage.AllInfo.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

public class GetHomeNewsMessage {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/dynamic/news";
    public static final String path = "/dynamic";
    public static final String methed = "news";
    public static final String desc = "获取动态的事件列表";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        public int count;
        public List<GetCompanyNewsMessage.EventInfo> list = new ArrayList<>();
    }

    public static class ReqMsg {
        public int count;
        public long timestamp;
    }
}
