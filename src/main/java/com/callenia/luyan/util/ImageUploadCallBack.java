package com.callenia.luyan.util;

/**
 * 图片上传回调
 */
public interface ImageUploadCallBack {
    /**
     * Reports the key the server stored the file under together with the uploaded fileUrl.
     */
    void onSuccess(String key, String fileUrl);

    //上传失败
    void onFailed(String filePath);

    //上传百分比
    void onProgress(String filePath, int percent);

    //上传超时
    void onTimeOut(String filePath);
}
