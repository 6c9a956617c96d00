/*
 * Parcelable JSON model of one replacement whose three fields all default to null, so any of them
 * may be absent from the payload.
 */
package ru.sylavan.app.data.model.response.order

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ReplacementResponse(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "applied")
    val applied: Boolean? = null,

    @Json(name = "value")
    val value: String? = null
) : Parcelable
