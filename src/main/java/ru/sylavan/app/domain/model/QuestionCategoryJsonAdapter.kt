/*
 * Converts QuestionCategory to and from a JSON object with keys id, name, icon and entries. Each
 * value goes through an adapter taken from the Moshi instance passed to the constructor. Reading
 * accepts the keys in any order and collects them into nullable locals, then checks that all four
 * are present before building the object. Writing emits the keys in a fixed order. Nested entries
 * go through whatever adapter Moshi supplies for a List of QuestionEntry.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionCategory>() {

    /**
     * The key order here fixes the indices that selectName returns in fromJson: 0 is id, 1 is
     * name, 2 is icon and 3 is entries.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "icon", "entries")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One String adapter serves both name and icon.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val entriesAdapter: JsonAdapter<List<QuestionEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QuestionEntry::class.java), emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionCategory)"

    override fun fromJson(reader: JsonReader): QuestionCategory {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var icon: String? = null
        var entries: List<QuestionEntry>? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value. A repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null field fails here, before the object
                        // is built.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }

                3 -> {
                    entries = entriesAdapter.fromJson(reader)
                    if (entries == null) {
                        throw Util.unexpectedNull("entries", "entries", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null at this point and fails. For example,
        // {"id":1,"name":"a","icon":"b"} throws for entries.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }
        if (entries == null) {
            throw Util.missingProperty("entries", "entries", reader)
        }
        return QuestionCategory(id, name, icon, entries)
    }

    override fun toJson(writer: JsonWriter, value: QuestionCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value.icon)
        writer.name("entries")
        this.entriesAdapter.toJson(writer, value.entries)
        writer.endObject()
    }
}
