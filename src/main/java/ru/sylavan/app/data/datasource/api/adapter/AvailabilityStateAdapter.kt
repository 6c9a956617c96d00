/*
 * Converts availability states between the JSON integer codes 1 to 4 and Availability.State in
 * both directions, as a Moshi adapter. Both `when` expressions use the companion constants, so a
 * state that is read and then written keeps its code.
 */
package ru.sylavan.app.data.datasource.api.adapter

import app.deeplink.InvalidValueError
import ru.sylavan.app.domain.model.Availability
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class AvailabilityStateAdapter {

    /**
     * A code outside 1 to 4, such as 0 or 5, throws InvalidValueError instead of falling back to a
     * default.
     */
    @FromJson
    fun fromJson(value: Int) = when (value) {
        AVAILABLE_INT -> Availability.State.AVAILABLE
        AVAILABLE_FROM_DATE_INT -> Availability.State.AVAILABLE_FROM_DATE
        IN_ANOTHER_STORE_INT -> Availability.State.IN_ANOTHER_STORE
        NOT_AVAILABLE_INT -> Availability.State.NOT_AVAILABLE
        else -> throw InvalidValueError("Availability state", value.toString())
    }

    @ToJson
    fun toJson(value: Availability.State) = when (value) {
        Availability.State.AVAILABLE -> AVAILABLE_INT
        Availability.State.AVAILABLE_FROM_DATE -> AVAILABLE_FROM_DATE_INT
        Availability.State.IN_ANOTHER_STORE -> IN_ANOTHER_STORE_INT
        Availability.State.NOT_AVAILABLE -> NOT_AVAILABLE_INT
    }

    companion object {
        const val AVAILABLE_INT = 1
        const val AVAILABLE_FROM_DATE_INT = 2
        const val IN_ANOTHER_STORE_INT = 3
        const val NOT_AVAILABLE_INT = 4
    }
}
