/*
 * Reads and writes GroupEntity for Moshi, delegating name to a String adapter and items to a
 * Collection<CategoryEntityV1> adapter. fromJson tracks in a bit mask which parameters that have
 * defaults were supplied. When all of them were present, it calls the primary constructor
 * directly. Otherwise it reflects the constructor that takes the mask and applies Kotlin defaults,
 * caching it in constructorRef.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "items"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Built from a parameterized type so Moshi resolves the element adapter, not a raw Collection.
     */
    private val collectionAdapter: JsonAdapter<Collection<CategoryEntityV1>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            CategoryEntityV1::class.java
        ),
        emptySet(),
        "items"
    )

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupEntity>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("GroupEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): GroupEntity {
        var name: String? = null
        var items: Collection<CategoryEntityV1>? = null
        // Bit 0 is cleared once "name" was read; a set bit makes the constructor use its default
        var `mask0` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    // Worked example: -1 and -2 gives -2, which is 0xfffffffe as an Int.
                    `mask0` = `mask0` and 0xfffffffe.toInt()
                }

                1 -> {
                    items = collectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means name was read, so no default is needed and reflection is skipped.
        if (`mask0` == 0xfffffffe.toInt()) {
            return GroupEntity(
                name = name!!,
                items = items ?: throw Util.missingProperty("items", "items", reader)
            )
        } else {
            // The signature is both parameters followed by an Int mask and the marker type,
            // matching the extra parameters Kotlin adds for default arguments.
            val localConstructor = this.constructorRef ?: GroupEntity::class.java.getDeclaredConstructor(
                String::class.java,
                Collection::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With name absent the mask stays -1, bit 0 is set, and the null passed for name is
            // replaced by "Test"; the final null fills the marker slot.
            return localConstructor.newInstance(
                name,
                items ?: throw Util.missingProperty("items", "items", reader),
                `mask0`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GroupEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("items")
        collectionAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
