/*
 * Supplies identity values for statistics: a short per-process session id, a sequence counter,
 * build details and a persistent device id. getDeviceID keeps the id in private SharedPreferences
 * and reuses it unless it is blank or isDeviceInfoChanged reports a new model and brand. In that
 * case it takes the system ANDROID_ID when privacy consent is given, otherwise a fresh random
 * UUID. isDeviceInfoChanged also stores the current model and brand, so calling it has a side
 * effect.
 */
package com.callenia.android.statistic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.callenia.android.statistic.Statistic
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import java.util.UUID

internal object DeviceInfoUtils {
    val sessionId by lazy {
        // Takes the last five characters of a random UUID, plus "-D" when debugging (e.g.
        // "3f9a1-D"). Because it is lazy, the value and the debug check are fixed at first access
        // for the rest of the process.
        UUID.randomUUID().toString().takeLast(5) + if (Statistic.isDebugging) "-D" else ""
    }

    var sequenceNumber = 0L
        private set

    /**
     * Post-increment returns the current value and then advances it, so the first call gives 0 and
     * the next gives 1.
     */
    fun newSequenceNumber(): Long = sequenceNumber ++

    val brand: String?
        get() = Build.BRAND

    val model: String?
        get() = Build.MODEL

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * 保存设备 id 的 SharedPreferences
     */
    private const val SP_DEVICE_ID = "device_id_sp"

    /**
     * 保存设备 id 所用的 key
     */
    private const val KEY_DEVICE_ID = "device_id"

    /**
     * 保存设备物理信息（型号和品牌）的 key
     */
    private const val KEY_DEVICE_INFO = "device_info"

    /**
     * 获取设备 id
     *
     * 优先 sp 存储，如果 sp 无数据则读取 android_id，仍无 android_id 则生成 UUID
     * 如果 sp 有数据且设备型号或品牌改变则重新生成，否则直接返回 sp 数据
     */
    @SuppressLint("HardwareIds")
    fun getDeviceID(context: Context, isGrantedPrivacy: Boolean): String? {
        val sp = context.getSharedPreferences(SP_DEVICE_ID, Context.MODE_PRIVATE)
        var deviceId: String? = sp.getString(KEY_DEVICE_ID, null)
        // Because of short-circuiting, the device info check runs only when a stored id exists. On
        // its first such run it merely records model and brand and returns false.
        if (deviceId.isNullOrBlank() || isDeviceInfoChanged(context)) {
            deviceId = if (isGrantedPrivacy) {
                // 从系统中读取 android_id，如果无则生成
                val androidId: String? = PrivacyProxyCall.Proxy.getStringSystem(context.contentResolver,
                    Settings.Secure.ANDROID_ID)
                // A missing value, an all-zero value or the listed constant is treated as unusable
                // and replaced by a stored random UUID.
                if (androidId.isNullOrEmpty() || androidId == "9774d56d682e549c" ||
                    androidId.isAllZero()) {
                    generateUUID(context)
                } else {
                    sp.edit().putString(KEY_DEVICE_ID, androidId).apply()
                    androidId
                }
            } else {
                // Without consent the system id is never read; a new random UUID is stored
                // instead.
                generateUUID(context)
            }
        }
        return deviceId
    }

    /**
     * 生成 UUID 并保存
     */
    private fun generateUUID(context: Context): String {
        val uuid = UUID.randomUUID().toString()
        context.getSharedPreferences(SP_DEVICE_ID, Context.MODE_PRIVATE)
            .edit().putString(KEY_DEVICE_ID, uuid).apply()
        return uuid
    }

    /**
     * 判断设备品牌和型号组合是否发生变化，发生变化则更新
     *
     * @return 设备信息是否发生变化
     */
    private fun isDeviceInfoChanged(context: Context): Boolean {
        // Model and brand are joined without a separator, e.g. model "X1" and brand "Y" give
        // "X1Y".
        val value = Build.MODEL.trim() + Build.BRAND.trim()
        val sp = context.getSharedPreferences(SP_DEVICE_ID, Context.MODE_PRIVATE)
        val cachedInfo = sp.getString(KEY_DEVICE_INFO, null)
            ?.takeUnless { it.isBlank() }
        // A missing or blank cached value counts as unchanged, but the current value is still
        // saved below.
        val isChanged = cachedInfo != null && value != cachedInfo
        if (cachedInfo == null || isChanged) {
            sp.edit().putString(KEY_DEVICE_INFO, value).apply()
        }
        return isChanged
    }

    /**
     * 判断字符串是否使用 0 填充
     *
     * @return 字符串是否使用 0 填充
     */
    private fun String.isAllZero(): Boolean {
        for (char in this) if (char != '0') return false
        return true
    }

}
