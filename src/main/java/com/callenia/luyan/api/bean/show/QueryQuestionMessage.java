/*
 * Describes the paged call that lists one company's questions and answers: ReqMsg sends aidExt,
 * optType and cid, and RspMsg returns an aidExt with ComplexQuestionsInfo entries inside
 * ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.ComplexQuestionsInfo;

import java.util.ArrayList;
import java.util.List;

    public class QueryQuestionMessage {


        public static final String methed = "QueryQuestion";//查询公司问答
        public static final String desc = "查询公司问答";
        public static final String path = "/Show";
        /**
         * Resolves to "/Show/QueryQuestion".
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
            public String aidExt;//翻页数据
            public Integer optType;
            /**
             * Integer, so an unset company id stays null rather than 0.
             */
            public Integer cid;//公司id
        }

        // 返回参数
        public static class RspMsg {
            public String aidExt;//翻页数据
            /**
             * Starts empty and non-null, so a reply with no entries can still be iterated.
             */
            public List<ComplexQuestionsInfo> list = new ArrayList<>( );//问答列表
        }
    }
