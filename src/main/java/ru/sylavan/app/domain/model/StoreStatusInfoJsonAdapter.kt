/*
 * Reads and writes StoreStatusInfo as a JSON object whose storeId, parentId and parentType keys
 * all go through one shared Int adapter. fromJson collects each value into a nullable local, skips
 * keys it does not know, and builds the object only after the closing brace. Every key is
 * required: an absent key raises Util.missingProperty, and an explicit JSON null raises
 * Util.unexpectedNull.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreStatusInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreStatusInfo>() {
    /**
     * selectName returns the position in this list, and the when branches 0 to 2 rely on it, so
     * reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "parentId", "parentType")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "storeId")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(StoreStatusInfo)") }

    override fun fromJson(reader: JsonReader): StoreStatusInfo {
        // Null marks a key not yet seen, which the final constructor call turns into a
        // missing-property error.
        var storeIdVal: Int? = null
        var parentIdVal: Int? = null
        var parentTypeVal: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    storeIdVal = intAdapter.fromJson(reader)
                    // If a key repeats, the later value replaces the earlier one.
                    storeIdVal = requireNotNull(storeIdVal) { throw Util.unexpectedNull("storeId", "storeId", reader) }
                }
                1 -> {
                    parentIdVal = intAdapter.fromJson(reader)
                    parentIdVal = requireNotNull(parentIdVal) { throw Util.unexpectedNull("parentId", "parentId", reader) }
                }
                2 -> {
                    parentTypeVal = intAdapter.fromJson(reader)
                    parentTypeVal = requireNotNull(parentTypeVal) { throw Util.unexpectedNull("parentType", "parentType", reader) }
                }
            }
        }
        reader.endObject()
        // Example: {"storeId":5,"parentId":2} leaves parentTypeVal null, so this throws for
        // parentType after the whole object has been read.
        return StoreStatusInfo(
            storeId = storeIdVal ?: throw Util.missingProperty("storeId", "storeId", reader),
            parentId = parentIdVal ?: throw Util.missingProperty("parentId", "parentId", reader),
            parentType = parentTypeVal ?: throw Util.missingProperty("parentType", "parentType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreStatusInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same fixed order as the options list.
        writer.beginObject()
        writer.name("storeId")
        intAdapter.toJson(writer, value_.storeId)
        writer.name("parentId")
        intAdapter.toJson(writer, value_.parentId)
        writer.name("parentType")
        intAdapter.toJson(writer, value_.parentType)
        writer.endObject()
    }
}
