/*
 * Describes the call that lists question-and-answer entries for one user id: ReqMsg sends uid, and
 * RspMsg returns the list inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.QuestionAdnAskBean;

import java.util.ArrayList;
import java.util.List;

public class GetCompanyQaByUid {

    public static final String desc = "获取同个用户的问答列表";
    public static final String uri = "/Show/GetCompanyQaByUid";

    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        /**
         * Primitive int, unlike the Integer codes in the other messages, so it reads 0 when unset
         * rather than null.
         */
        public int errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        /**
         * Also a primitive int, so an unset uid holds 0.
         */
        public int uid;
    }

    public static class RspMsg {
        public List<QuestionAdnAskBean> list = new ArrayList();
    }
}
