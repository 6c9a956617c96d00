/*
 * Reads and writes OperationHistoryResponse, whose grouping_data list and filter_data object are
 * both required. fromJson hands each value to an adapter obtained from Moshi and fails at once on
 * an explicit null. After the object closes, it also fails on any required key that never
 * appeared. toJson writes both keys through the same delegates.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OperationHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OperationHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "grouping_data",
        "filter_data"
    )
    /**
     * Types.newParameterizedType builds List<GroupingDataResponse>, so Moshi returns a list
     * adapter whose elements go through the GroupingDataResponse adapter.
     */
    private val groupingDataListAdapter: JsonAdapter<List<GroupingDataResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GroupingDataResponse::class.java),
            emptySet(),
            "groupingData")
    private val filterDataAdapter: JsonAdapter<FilterDataResponse> =
        moshi.adapter(FilterDataResponse::class.java, emptySet(), "filterData")

    override fun fromJson(reader: JsonReader): OperationHistoryResponse {
        var groupingData: List<GroupingDataResponse>? = null
        var filterData: FilterDataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. A repeated key is read again and replaces the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    groupingData = groupingDataListAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once. Util.unexpectedNull builds the
                    // exception naming both the Kotlin property and the JSON key.
                    if (groupingData == null) {
                        throw Util.unexpectedNull(
                            "groupingData",
                            "grouping_data",
                            reader
                        )
                    }
                }
                1 -> {
                    filterData = filterDataAdapter.fromJson(reader)
                    if (filterData == null) {
                        throw Util.unexpectedNull(
                            "filterData",
                            "filter_data",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so absence is reported once the whole object has
        // been read. A null here can only mean the key never appeared, since an explicit null
        // already threw.
        if (groupingData == null) {
            throw Util.missingProperty("groupingData", "grouping_data", reader)
        }
        if (filterData == null) {
            throw Util.missingProperty("filterData", "filter_data", reader)
        }
        return OperationHistoryResponse(
            groupingData = groupingData,
            filterData = filterData
        )
    }

    override fun toJson(writer: JsonWriter, value_: OperationHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("grouping_data")
        groupingDataListAdapter.toJson(writer, value_.groupingData)
        writer.name("filter_data")
        filterDataAdapter.toJson(writer, value_.filterData)
        writer.endObject()
    }

    /**
     * 46 = 21 + 24 + 1, the exact length of the resulting string.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("OperationHistoryResponse")
        append(')')
    }

}
