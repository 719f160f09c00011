/*
 * Holds beauty-filter levels, frame-rate bounds and a video kbps value, all zero by default.
 */
package com.callenia.luyan.domain;

public class PiliBeautyFaceParam {

    public float faceBeautyLevel;
    public int maxFps;
    public int minFps;
    public float redden;
    public int videoKbps;
    public float whiten;

}
