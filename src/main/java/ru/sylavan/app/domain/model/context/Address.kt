/*
 * Parcelable address with a blank default for every text field and 0.0 coordinates, so a partly
 * filled address can be built with named arguments.
 */
package ru.sylavan.app.domain.model.context

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val fullAddress: String = "",
    val country: String = "",
    val location: String = "",
    val street: String = "",
    val house: String = "",
    val building: String = "",
    var apartment: String = "",
    var floor: String = "",
    var porch: String = "",
    var intercom: String = "",
    var comment: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var applied: Boolean = false,
    var name: String = "",
    val id: String = "",
) : Parcelable
