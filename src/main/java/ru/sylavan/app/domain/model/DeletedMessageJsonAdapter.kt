/*
 * Converts DeletedMessage to and from a JSON object with the keys id and is_deleted. Neither
 * property has a default, so once the object is read fromJson calls the primary constructor
 * directly, and toJson writes both keys.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeletedMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletedMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_deleted")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val isDeletedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isDeleted")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeletedMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): DeletedMessage {
        var id: String? = null
        // Nullable locals tell a key that was never seen apart from a value that was read, until
        // construction.
        var isDeleted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys other than id and is_deleted are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    // An explicit null for either key fails here with unexpectedNull, which names
                    // both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isDeleted = this.isDeletedAdapter.fromJson(reader)
                    if (isDeleted == null) {
                        throw Util.unexpectedNull("isDeleted", "is_deleted", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty; if a key repeats, the last
        // value read is used.
        return DeletedMessage(
                id = id ?: throw Util.missingProperty("id", "id", reader),
        isDeleted = isDeleted ?: throw Util.missingProperty("isDeleted", "is_deleted", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeletedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("is_deleted")
        this.isDeletedAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
