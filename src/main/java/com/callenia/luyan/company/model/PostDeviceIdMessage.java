package com.callenia.luyan.company.model;

import com.callenia.luyan.bean.DeviceRequestBean;

/**
 * Registers the device's push id (POST /device/api/device).
 */
public class PostDeviceIdMessage {

    public static class ServerMsg {
        public Integer errCode;
        public String errMsg;
    }

    /**
     * The device fields plus the platform.
     */
    public static class ReqMsg extends DeviceRequestBean {
        private String platform;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
