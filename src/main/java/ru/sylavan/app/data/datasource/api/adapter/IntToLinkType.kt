/*
 * A runtime-retained Moshi qualifier that selects the LinkType integer adapter.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class IntToLinkType
