// Stand-in for PrivacySentry (com.yl.lib), which no registry serves: only the members this app calls.
package com.yl.lib.sentry.hook.util

class ReflectUtils {
    object Utils {
        /**
         * Calls the method [methodName] with exactly [parameterTypes], declared on the class of
         * [obj] or the nearest superclass, whatever its visibility.
         * @throws NoSuchMethodException when no class in the chain declares it
         */
        @JvmStatic
        fun invokeMethod(obj: Any, methodName: String, parameterTypes: Array<Class<*>>, args: Array<Any?>): Any? {
            var type: Class<*>? = obj.javaClass
            while (type != null) {
                val method = type.declaredMethods.firstOrNull {
                    it.name == methodName && it.parameterTypes.contentEquals(parameterTypes)
                }
                if (method != null) {
                    method.isAccessible = true
                    return method.invoke(obj, *args)
                }
                type = type.superclass
            }
            throw NoSuchMethodException("${obj.javaClass.name}.$methodName")
        }
    }
}
