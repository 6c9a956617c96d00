/*
 * Holds optional address parts and coordinates, parcelable so they can travel through Android
 * Bundles.
 */
package ru.sylavan.app.domain.model.context

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestionData(
    val country: String? = null,
    val addressLine: String? = null,
    val area: String? = null,
    val city: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val house: String? = null,
    val street: String? = null,
    val entrance: String? = null,
    val apartmentNumber: String? = null,
    val floor: String? = null,
    val name: String? = null
) : Parcelable {
    /**
     * True when house is non-null and non-empty; a string of only spaces still counts.
     */
    fun isAddressHasHome() = !house.isNullOrEmpty()
}
