/*
 * Converts GroupItems to and from a JSON object with one required key, groups, passing the array
 * to a Moshi adapter for Collection<GroupEntity>.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupItemsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupItems>() {

    /**
     * Index 0 is groups; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups")

    private val groupsAdapter: JsonAdapter<Collection<GroupEntity>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            GroupEntity::class.java
        ),
        emptySet(),
        "groups"
    )

    /**
     * Capacity 32 is 21 prefix characters, 10 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("GroupItems")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GroupItems {
        var groups: Collection<GroupEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null groups value throws here, while an absent key throws after the loop.
                    groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groups",
                        "groups",
                        reader
                    )
                }

                -1 -> {
                    // Consumes unknown keys together with their values, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupItems(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
        )
    }

    /**
     * Accepts only non-null values; the single groups key is always written.
     */
    override fun toJson(writer: JsonWriter, value: GroupItems?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
