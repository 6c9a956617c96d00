/*
 * Request entry that pairs a product id with its non-replaceable flag. Moshi serializes it under
 * snake_case keys, and it can be passed between Android components as a Parcelable.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NonReplaceableSettingsItemRequest(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "is_non_replaceable")
    val isNonReplaceable: Boolean
) : Parcelable
