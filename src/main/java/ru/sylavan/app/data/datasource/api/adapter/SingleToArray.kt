package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier for fields, kept at runtime so Moshi can find it.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
internal annotation class SingleToArray
