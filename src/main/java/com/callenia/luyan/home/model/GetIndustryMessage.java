/*
 * Describes the request and reply for the industry-list endpoint: uri is the path, errs the
 * accepted error codes, and ServerMsg wraps errCode, errMsg and a data payload.
 */
package com.callenia.luyan.home.model;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

public class GetIndustryMessage {
    public static final String uri = "/Industry/GetIndustry";
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail};


    public static class ReqMsg {
    }


    public static class ServerMsg {

        public Integer errCode;

        public String errMsg;

        public RspMsg data;

    }


    public static class RspMsg {

        public List<Industry> industryList = new ArrayList<>();

    }
}
