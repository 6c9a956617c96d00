/*
 * A runtime-retained Moshi qualifier for offer type fields.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
internal annotation class IntToOfferType
