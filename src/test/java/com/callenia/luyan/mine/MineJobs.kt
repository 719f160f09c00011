/*
 * Gives the mine-area tests a signed-in user and helpers for reading what a screen shows. Before
 * each test, signInAs writes user 1 into shared preferences, the application object and the uid
 * fields of both HTTP helpers, so every place that reads the user agrees. Tests call signInAs
 * again to switch users. allViews walks a view tree, and views and texts filter that walk by type.
 */
package com.callenia.luyan.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.callenia.luyan.AppJobs
import com.callenia.luyan.app.MyApplication
import com.callenia.luyan.main.model.UserDetail
import com.callenia.luyan.network.OkHttpManager
import com.callenia.luyan.util.HttpTool
import com.callenia.luyan.util.SharePrefUtil
import org.junit.Before

/** Mine jobs against the backend stand-in, signed in as user 1 of the data file. */
abstract class MineJobs : AppJobs() {
    @Before
    fun signInAsUser1() = signInAs(1, "测试用户")

    protected fun signInAs(uid: Int, nick: String) {
        val user = UserDetail().apply { this.uid = uid; nickname = nick }
        SharePrefUtil.saveString("user_detail", JSON.toJSONString(user))
        MyApplication.getInst().user = user
        MyApplication.getInst().hasLogin = true
        HttpTool.uid = "$uid"
        OkHttpManager.uid = "$uid"
    }

    /** The texts an activity's window shows. */
    protected fun texts(activity: Activity): List<String> = views<TextView>(activity.window.decorView).map { it.text.toString() }
}

/**
 * The walk is pre-order: the view comes before its descendants, so a root that is itself a
 * TextView is included.
 */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()
