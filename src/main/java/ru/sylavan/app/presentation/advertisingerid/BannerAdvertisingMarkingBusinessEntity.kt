/*
 * Parcelable marking data for one banner, carried in bundles, with optional analytics parameters.
 */
package ru.sylavan.app.presentation.advertisingerid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerAdvertisingMarkingBusinessEntity(
    val description: String,
    val advertiser: String,
    val erid: String,
    val bannerId: String?,
    val analyticParams: Map<String, String>? = null
) : Parcelable
