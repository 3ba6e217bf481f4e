/*
 * Reports whether any of up to 50 running services from ActivityManager has a component class name
 * equal to the given string.
 */
@file:JvmName("ServiceUtils")

package aili.we.zal.engthchar.app.util

import android.app.ActivityManager
import android.content.Context

fun isServiceRunning(context: Context, className: String): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val services = manager.getRunningServices(50)

    if (services.isEmpty()) return false

    // The match is exact, so a class name without its package never matches.
    return services.any { service ->
        service.service.className == className
    }
}
