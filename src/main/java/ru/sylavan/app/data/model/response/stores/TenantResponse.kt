/*
 * Describes a tenant as received in JSON, mapping keys such as tenant_id and site to Kotlin
 * properties; name and business type must be non-null.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description and schedule get "" only when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class TenantResponse(
    @Json(name = "tenant_id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String? = "",
    @Json(name = "site") val url: String?,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "business_type") val businessType: String,
    @Json(name = "schedule") val schedule: String? = "",
    @Json(name = "contact_phone_number") val contactPhoneNumber: String?,
    @Json(name = "extension_number") val extensionNumber: String?
)
