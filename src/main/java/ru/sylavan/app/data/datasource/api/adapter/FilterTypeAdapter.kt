/*
 * Converts filter types between JSON integer codes and Filter.Type. Reading tolerates unknown
 * codes. Writing rejects the types that have no code.
 */
package ru.sylavan.app.data.datasource.api.adapter

import ru.sylavan.app.domain.model.Filter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class FilterTypeAdapter {

    @FromJson
    fun fromJson(json: Int) = when (json) {
        RANGE_INT -> Filter.Type.RANGE
        LIST_INT -> Filter.Type.LIST
        SINGLE_SWITCH_INT -> Filter.Type.SINGLE_SWITCH
        MULTI_SWITCH_INT -> Filter.Type.MULTI_SWITCH
        else -> Filter.Type.UNKNOWN
    }

    @ToJson
    fun toJson(value: Filter.Type) = when (value) {
        Filter.Type.RANGE -> RANGE_INT
        Filter.Type.LIST -> LIST_INT
        Filter.Type.SINGLE_SWITCH -> SINGLE_SWITCH_INT
        Filter.Type.MULTI_SWITCH -> MULTI_SWITCH_INT
        // UNKNOWN and LAZY_LIST have no wire code, so serialising them throws.
        Filter.Type.UNKNOWN, Filter.Type.LAZY_LIST -> throw IllegalArgumentException("UNKNOWN type is not for serialization")
    }

    /**
     * The codes skip 4, so MULTI_SWITCH is written as 5 and 4 reads back as UNKNOWN.
     */
    companion object {
        const val RANGE_INT = 1
        const val LIST_INT = 2
        const val SINGLE_SWITCH_INT = 3
        const val MULTI_SWITCH_INT = 5
    }
}
