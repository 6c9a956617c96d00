/*
 * Reads and writes the store JSON object for StoreResponseNew key by key. Each key is matched
 * against a fixed option table and its value is handed to one of two shared adapters, for Int and
 * String, built once from the Moshi instance. fromJson gathers values into locals and then builds
 * the data class; toJson writes all eight keys in the same fixed order.
 */
package ru.sylavan.app.data.model.response.context

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for reading and writing StoreResponseNew as JSON.
 */
class StoreResponseNewJsonAdapter(moshi: Moshi) : JsonAdapter<StoreResponseNew>() {

    /**
     * Each key's position here is the index that selectName returns and the when branches in
     * fromJson test, so reordering keys without renumbering the branches sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "address",
        "latitude",
        "longitude",
        "schedule_status",
        "change_status",
        "status_type"
    )

    /**
     * The boxed Int type lets a JSON null come back as null. One instance serves both id and
     * status_type, and the string adapter below serves all six string fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): StoreResponseNew {
        reader.beginObject()

        var id: Int? = null
        var name: String? = null
        var address: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // The flag separates an explicit null from a missing key: {"schedule_status": null} yields
        // null, while leaving the key out yields the empty string.
        var scheduleStatus: String? = null
        var scheduleStatusSet = false
        var changeStatus: String? = null
        var statusType: Int? = null

        // Keys are read in document order, so if a key appears twice, the later value overwrites
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> address = stringAdapter.fromJson(reader)
                3 -> latitude = stringAdapter.fromJson(reader)
                4 -> longitude = stringAdapter.fromJson(reader)
                5 -> {
                    scheduleStatus = stringAdapter.fromJson(reader)
                    scheduleStatusSet = true
                }
                6 -> changeStatus = stringAdapter.fromJson(reader)
                7 -> statusType = intAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key (selectName returned -1) has both its name and its value
                    // skipped, which keeps the reader positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every other field has no default and is nullable, so a missing key simply stays null.
        return StoreResponseNew(
            id = id,
            name = name,
            address = address,
            latitude = latitude,
            longitude = longitude,
            scheduleStatus = if (scheduleStatusSet) scheduleStatus else "",
            changeStatus = changeStatus,
            statusType = statusType
        )
    }

    /**
     * A null value is rejected here; callers that need to write nulls must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoreResponseNew?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.name("schedule_status")
        stringAdapter.toJson(writer, value.scheduleStatus)
        writer.name("change_status")
        stringAdapter.toJson(writer, value.changeStatus)
        writer.name("status_type")
        intAdapter.toJson(writer, value.statusType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StoreResponseNew)"
}
