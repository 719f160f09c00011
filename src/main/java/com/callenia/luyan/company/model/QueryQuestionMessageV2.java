/*
 * Describes the "/question/company-qa" call, which queries one company's question-and-answer items
 * by cid and a timestamp. The reply lists QAItem entries together with a totalCount, which can
 * differ from the size of the list returned.
 */
package com.callenia.luyan.company.model;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.network.model.qa.QAItem;

import java.util.ArrayList;
import java.util.List;

public class QueryQuestionMessageV2 {
    public static final ErrCodeDefine.ErrDef[] errs = {ErrCodeDefine.ERR_Success, ErrCodeDefine.ERR_Fail,};
    public static final String uri = "/question/company-qa";
    public static final String desc = "查询公司问答";

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class RspMsg {
        public List<QAItem> list = new ArrayList<>();
        public int totalCount;
    }

    public static class ReqMsg {
        public Integer cid;
        public long timestamp;
    }
}
