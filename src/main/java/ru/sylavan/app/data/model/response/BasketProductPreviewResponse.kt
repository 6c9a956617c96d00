/*
 * Holds one basket product preview as read from JSON, with every field optional and defaulting to
 * null. It also maps both this class and NonReplaceableSettingsItemResponse to
 * NonReplaceableItemDomain.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketProductPreviewResponse(@Json(name = "id") val id: String? = null,
                                        @Json(name = "preview_image") val previewImage: String? = null,
                                        @Json(name = "name") val name: String? = null,
                                        @Json(name = "active") val active: Boolean? = null,
                                        @Json(name = "is_non_replaceable")
                                        val isNonReplaceable: Boolean? = null)

/**
 * Fields are copied unchanged except the active flag: a null isActive becomes true, so an item
 * without that flag counts as active.
 */
fun NonReplaceableSettingsItemResponse.toNonReplaceableItemDomain(): NonReplaceableItemDomain = NonReplaceableItemDomain(
    id = this.id,
    previewImage = this.previewImage,
    name = this.name,
    isActive = this.isActive ?: true,
    isNonReplaceable = this.isNonReplaceable
)

/**
 * Same rule as above: active is null whether the key was absent or sent as JSON null, and either
 * way it maps to isActive = true.
 */
fun BasketProductPreviewResponse.toNonReplaceableItemDomain(): NonReplaceableItemDomain = NonReplaceableItemDomain(
    id = id,
    previewImage = previewImage,
    name = name,
    isActive = active ?: true,
    isNonReplaceable = isNonReplaceable
)
