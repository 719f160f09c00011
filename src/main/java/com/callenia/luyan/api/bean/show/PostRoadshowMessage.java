/*
 * Describes the call that publishes a roadshow: ReqMsg carries its details, booking window,
 * contacts and speaker text, and RspMsg returns the new roadshow id inside ServerMsg with an error
 * code and message.
 */
package com.callenia.luyan.api.bean.show;

import com.callenia.luyan.api.ErrCodeDefine;

import java.util.ArrayList;
import java.util.List;

public class PostRoadshowMessage {


    /**
     * The v2 segment is part of the method name here, not of path, so uri still resolves to
     * "/Show/v2/PostRoadshow".
     */
    public static final String methed = "v2/PostRoadshow";//发布一个路演
    public static final String desc = "发布一个路演";
    public static final String path = "/Show";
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
        public Integer rid;    //业务id
        public Integer isHui;    //是否是汇路演
        public String docUrl;
        public String docName;//文件名
        public String title; //标题
        public String coverUrl;    //封面图片地址
        public String intro;   //介绍
        public String agenda;//活动日程描述
        public String inviteCode;//邀请码
        /**
         * Long wrappers, so either time may be null when it is not given.
         */
        public Long openTime;//开放预约时间
        public Long closeTime;//关闭预约时间
        public List contactList = new ArrayList();//联系方式列表
        public String mainInterpreterTitle;//主要演讲者标题
        public String mainInterpreterIntro;//主要演讲者介绍
        public String address;//地址
        /**
         * Primitive boolean, so it is false unless set, unlike the nullable Integer isHui.
         */
        public boolean isOpenApply;//是否允许其他用户预约
    }

    // 返回参数
    public static class RspMsg {
        public Integer sid;    //路演id
    }
}
