/*
 * Describes the call that posts a question about a company: ReqMsg carries the text, the company
 * id and an anonymity flag, and the reply is an empty RspMsg inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

public class PostQuestionMessage {


    public static final String methed = "PostQuestion";//提问问题
    public static final String desc = "提问问题";
    public static final String path = "/Show";
    public static final String uri = path +"/"+methed;

    //公共的错误代码
    public static final ErrCodeDefine.ErrDef[] errs = new ErrCodeDefine.ErrDef[]{ErrCodeDefine.ERR_Success,ErrCodeDefine.ERR_Fail};

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public RspMsg data;
    }

    public static class ReqMsg {
        public String content; //问答内容
        public Integer cid;    //公司id
        /**
         * Primitive boolean, so an unset flag is false.
         */
        public boolean isAnonymity;//是否是匿名
    }

    public static class RspMsg {


    }
}
