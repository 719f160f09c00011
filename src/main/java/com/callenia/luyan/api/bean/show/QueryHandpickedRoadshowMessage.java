/*
 * Describes a paged roadshow query bounded by a start and end time: ReqMsg also sends aidExt and
 * optType, and RspMsg returns an aidExt with CompanyRoadShowInfoV2 items inside ServerMsg.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;
import com.callenia.luyan.api.bean.CompanyRoadShowInfoV2;

import java.util.ArrayList;
import java.util.List;

public class QueryHandpickedRoadshowMessage {


    public static final String methed = "QueryHuiRoadshow";//根据时间查询获取路演列表
    public static final String desc = "根据时间查询获取路演列表";
    public static final String path = "/Show/v4";
    /**
     * The method name does not match the class name, so this resolves to
     * "/Show/v4/QueryHuiRoadshow".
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
        /**
         * The times are Strings here, whereas PostRoadshowMessage carries its times as Long.
         */
        public String startTime;
        public String endTime;
        public String aidExt;//翻页数据
        public Integer optType;
    }

    // 返回参数
    public static class RspMsg {
        public String aidExt;//翻页数据
        /**
         * Named itemList, not list as in the other roadshow queries.
         */
        public List<CompanyRoadShowInfoV2> itemList = new ArrayList<> ( );//路演列表
    }
}
