package com.callenia.luyan.domain;

/**
 * Description: 图片广告
 */

public class PictureAd {

    public String sencondTitle;//二级标题
    public String title;//标题
    public String coverUrl;//图片地址
    public String anchorUrl;
    public String adTip;//广告提示
    /**
     * Unset int fields default to 0.
     */
    public int canShare;//是否可以分享
    public int adType;//广告类型
}
