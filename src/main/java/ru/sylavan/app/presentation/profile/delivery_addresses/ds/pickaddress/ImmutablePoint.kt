/*
 * Marks a MapKit point as immutable so Compose treats it as stable.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import androidx.compose.runtime.Immutable
import com.yandex.mapkit.geometry.Point

@Immutable
data class ImmutablePoint(
    val point: Point
)
