/*
 * Request body for registering this device for push, plus one static map that collects push
 * registration ids until login.
 */
package com.callenia.luyan.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Device registration for push (POST /device/api/device). pushChannel maps each push type to the
 * registration id its SDK handed out; after login each one is committed.
 */
public class DeviceRequestBean {

    /**
     * Static and shared by the whole process: putting a second id for the same push type replaces
     * the first, and entries stay until removed.
     */
    public static Map<String, String> pushChannel = new HashMap<>();

    private String appVersion;
    private String regId;
    /**
     * pushType names which pushChannel entry regId came from.
     */
    private String pushType;
    private String os;
    private String systemName;
    private int systemVersion;
    /**
     * Sent with the other fields; this class does not compute it, so callers set it before
     * posting.
     */
    private String sign;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public int getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(int systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
