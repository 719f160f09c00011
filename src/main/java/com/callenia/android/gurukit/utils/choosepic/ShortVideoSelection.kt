package com.callenia.android.gurukit.utils.choosepic

/** 封装短视频的封面与视频文件路径。 */
data class ShortVideoSelection(
    /** 封面文件的路径。 */
    val imagePath: String?,

    /** 视频文件的路径。 */
    val videoPath: String?
)
