/*
 * Holds order option data, which @Parcelize makes Parcelable so it can travel in Android Bundles.
 */
package ru.sylavan.app.domain.model.shopping_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Order(
    val id: Int,
    val deliveryMethod: Int,
    val description: String,
    val additionalDescription: String,
    val isDisabled: Boolean,
    val unavailabilityReason: String?,
    val applied: Boolean = false
) : Parcelable
