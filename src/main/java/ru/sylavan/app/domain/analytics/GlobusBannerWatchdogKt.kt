/*
 * Strips map entries whose value is "-1" or blank, copying the rest into a new map so the receiver
 * stays unchanged.
 */
@file:JvmName("GlobusBannerWatchdogKt")

package ru.sylavan.app.domain.analytics

fun Map<String, String>.purifyMap(): Map<String, String> {
    val newMap: MutableMap<String, String> = mutableMapOf()
    this.filter { entry ->
        entry.value != "-1" && entry.value != "" && entry.value.isNullOrBlank().not()
    }.forEach { entry ->
        newMap[entry.key] = entry.value
    }
    return newMap
}
