/*
 * Turns any value into the text sent as an analytics parameter, passing empty text through
 * replaceIfEmpty with ANALYTICS_EMPTY_PARAM.
 */
@file:JvmName("AnalyticsInteractorKt")

package ru.sylavan.app.domain.analytics

import ru.sylavan.app.extension.java.util.replaceIfEmpty

fun Any?.convertToAnalyticsParam(): String {
    return this?.toString().orEmpty().replaceIfEmpty(AnalyticsInteractor.ANALYTICS_EMPTY_PARAM)
}

@JvmName("convertValueToAnalyticsParam")
fun convertToAnalyticsParam(value: Any?): String = value.convertToAnalyticsParam()
