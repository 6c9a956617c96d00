/*
 * Holds advertising marking data for a banner as three required strings, serializable to JSON and
 * passable between Android components as a Parcelable.
 */
package ru.sylavan.app.data.model.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BannerAdvertisingMarkingEntity(
	@Json(name = "description") val description: String,
	@Json(name = "advertiser") val advertiser: String,
	@Json(name = "erid") val erid: String,
) : Parcelable
