package com.callenia.luyan.activity;

import com.callenia.luyan.renzheng.model.CardAnalysisInfo;

/**
 * Answer of /Show/UploadPicAndAnalysisNameCard (a business-card picture uploaded and read): the
 * stored card's URL and the name, position and company read from it, in the errCode envelope.
 */
public class AnalysisNameCardMessage {

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
        public CardAnalysisInfo data;
    }
}
