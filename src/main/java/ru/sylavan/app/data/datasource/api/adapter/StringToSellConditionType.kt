package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Маркер значения json-поля, которое будет преобразовываться в [SellConditionType] модель
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class StringToSellConditionType
