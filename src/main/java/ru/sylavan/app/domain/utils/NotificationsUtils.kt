/*
 * Reports whether the app may post notifications by asking AppOpsManager through reflection:
 * checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name, not called directly. The op code
 * read from that field is checked against the app's uid and package name, and only MODE_ALLOWED
 * counts as enabled. A missing class, method or field, or a failed invocation or access, is
 * printed and yields false.
 */
package ru.sylavan.app.domain.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import java.lang.reflect.InvocationTargetException

object NotificationsUtils {
    fun isNotificationEnabled(activity: Activity): Boolean {
        val manager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = activity.applicationInfo
        val app = activity.applicationContext.packageName
        val uid = appInfo.uid
        return try {
            val aClass: Class<Any> = Class.forName(AppOpsManager::class.java.name) as Class<Any>
            val checkOp = aClass.getMethod(
                "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
            )
            val field = aClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = field.get(Int::class.java) as Int
            (checkOp.invoke(manager, value, uid, app) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            false
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            false
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            false
        }
    }
}
