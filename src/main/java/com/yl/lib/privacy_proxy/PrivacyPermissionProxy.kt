/*
 * Provides static entry points that stand in for `requestPermissions` calls. Each one logs the
 * caller's class name, the call kind and the permission list through `doFilePrinter`, then
 * forwards the request.
 */
package com.yl.lib.privacy_proxy

import android.app.Activity
import androidx.fragment.app.Fragment
import com.yl.lib.sentry.hook.util.PrivacyProxyUtil
import com.yl.lib.sentry.hook.util.ReflectUtils

class PrivacyPermissionProxy {
            object Proxy {
                @JvmStatic
                fun requestPermissionsSuper(obj:Any,permissions: Array<String>,requestCode:Int) {
                    PrivacyProxyUtil.Util.doFilePrinter("requestPermissions","${obj.javaClass.name}-INVOKESPECIAL-请求权限，权限列表：${permissions.contentToString()}")
                    // Reflectively calls `requestPermissions(String[], int)` on `obj`.
                    // `Int::class.java` is the primitive `int` class, which matches that
                    // signature.
                    ReflectUtils.Utils.invokeMethod(obj,"requestPermissions", arrayOf(Array<String>::class.java, Int::class.java),arrayOf(permissions, requestCode))
                }
                @JvmStatic
                fun requestPermissions(any:Any,permissions: Array<String>,requestCode:Int) {
                    PrivacyProxyUtil.Util.doFilePrinter("requestPermissions","${any.javaClass.name}-INVOKEVIRTUAL-请求权限，权限列表：${permissions.contentToString()}")
                    // Activities and Fragments are called directly. Any other receiver falls back
                    // to the same reflective lookup used by `requestPermissionsSuper`.
                    when (any) {
                        is Activity -> {
                            any.requestPermissions(permissions, requestCode)
                        }
                        is Fragment -> {
                            any.requestPermissions(permissions, requestCode)
                        }
                        else -> {
                            ReflectUtils.Utils.invokeMethod(any,"requestPermissions", arrayOf(Array<String>::class.java, Int::class.java),arrayOf(permissions, requestCode))
                        }
                    }
                }
            }
}
