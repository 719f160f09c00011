/*
 * Reads a text asset into one string, such as JSON shipped in assets. Any failure is logged as a
 * warning, and the method still returns.
 */
package com.callenia.android.gurukit.utils

import android.content.Context
import android.util.Log
import com.callenia.android.baseextensions.convenience.CatchAllLogMode
import java.io.BufferedReader
import java.io.InputStreamReader

object CommonUtil {
    fun getJsonFromAssets(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        val mode = CatchAllLogMode.FULL
        try {
            //获取assets资源管理器
            val assetManager = context.assets
            //通过管理器打开文件并读取
            val bf = BufferedReader(InputStreamReader(
                assetManager.open(fileName)))
            try {
                while (true) {
                    // readLine strips line breaks, so lines are joined with no separator; JSON
                    // keeps its meaning, but multi-line text does not.
                    val line = bf.readLine() ?: break
                    stringBuilder.append(line)
                }
            } finally {
                // Closing in finally releases the asset stream even when a read fails partway
                // through.
                bf.close()
            }
        } catch (e: Throwable) {
            // After a failure the result is whatever was read before the error, or an empty string
            // if the file never opened.
            when (mode) {
                CatchAllLogMode.FULL -> Log.w("CatchAll", e)
                CatchAllLogMode.SIMPLE -> {
                    val message = e.message?.takeIf { !it.isBlank() } ?: "unknown error"
                    Log.w("CatchAll", "${e.javaClass.simpleName}: $message")
                }
                CatchAllLogMode.NONE -> {}
            }
        }
        return stringBuilder.toString()
    }

}
