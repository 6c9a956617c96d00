/*
 * Reads and writes TagEntity JSON by matching the five serialized keys. It skips unknown keys and
 * rejects a null or missing id, name or selected. fromJson collects values into locals and records
 * in a bitmask which optional keys appeared. It then calls either the primary constructor or a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the same
 * five keys and never writes position.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.PrefilterSettings
import java.lang.reflect.Constructor

class TagEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagEntity>() {

    /**
     * The key order fixes the indices that selectName returns: 0 is id and 4 is filter. Position
     * has no key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "name", "selected",
            "selected_categories", "filter"
        )

    /**
     * One String adapter serves both id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * Reads a JSON array of strings. A null result is accepted because selectedCategories is
     * nullable.
     */
    private val collectionAdapter: JsonAdapter<Collection<String>?> =
        moshi.adapter(
            Types.newParameterizedType(Collection::class.java, String::class.java),
            emptySet(),
            "selectedCategories"
        )

    private val prefilterSettingsAdapter: JsonAdapter<PrefilterSettings?> =
        moshi.adapter(PrefilterSettings::class.java, emptySet(), "filter")

    /**
     * Caches the defaults constructor, which is looked up on the first read that needs it. It is
     * volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TagEntity>? = null

    override fun fromJson(reader: JsonReader): TagEntity {
        var id0: String? = null
        var name: String? = null
        var isSelected: Boolean? = null
        var selectedCategories: Collection<String>? = null
        var filter: PrefilterSettings? = null
        // Each bit stands for one constructor parameter, by position. A set bit tells the defaults
        // constructor to use the Kotlin default. Starting at -1 sets every bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id0 = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here. An absent key is caught
                    // after the loop instead.
                    if (id0 == null) {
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
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "selected", reader)
                    }
                }
                3 -> {
                    selectedCategories = collectionAdapter.fromJson(reader)
                    // Clears bit 3 (value 8), which is the fourth parameter. The value read, even
                    // null, is then used instead of the default.
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    filter = prefilterSettingsAdapter.fromJson(reader)
                    // Bit 5 (value 32) is filter, the sixth parameter. Bit 4, for position, is
                    // never cleared.
                    mask0 = mask0 and 32.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 8 and 32 from -1 gives -41, meaning both optional keys were present. Every
        // parameter except position is then known, so the primary constructor applies and leaves
        // position at -1.
        if (mask0 == -41) {
            if (id0 == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (isSelected == null) {
                throw Util.missingProperty("isSelected", "selected", reader)
            }
            return TagEntity(
                id = id0,
                name = name,
                isSelected = isSelected,
                selectedCategories = selectedCategories,
                filter = filter
            )
        } else {
            // The cache is read once into a local so the null check and the call use the same
            // reference.
            val localConstructor: Constructor<TagEntity>? = constructorRef
            val constructorToUse =
                localConstructor
                    ?: (TagEntity::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Collection::class.java,
                        Int::class.javaPrimitiveType,
                        PrefilterSettings::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also { constructorRef = it })
            if (id0 == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (isSelected == null) {
                throw Util.missingProperty("isSelected", "selected", reader)
            }
            // For example, with filter absent mask0 is -9, so bits 4 and 5 stay set. Position and
            // filter then take their defaults of -1 and null, and the 0 passed for position is
            // ignored.
            return constructorToUse.newInstance(id0, name, isSelected, selectedCategories, 0, filter, mask0, null)
        }
    }

    /**
     * Writes every key name, passing null optional values to their adapters. Position is left out.
     */
    override fun toJson(writer: JsonWriter, value_: TagEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("selected_categories")
        collectionAdapter.toJson(writer, value_.selectedCategories)
        writer.name("filter")
        prefilterSettingsAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TagEntity)"
}
