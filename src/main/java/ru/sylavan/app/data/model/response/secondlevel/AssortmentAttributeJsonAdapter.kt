/*
 * Reads and writes AssortmentAttribute JSON through Moshi, mapping attr_id, attr_name, selection
 * and isActionButtonVisible to the constructor. fromJson gathers fields into nullable locals,
 * rejects an explicit null in a required field at once and a missing one after the object closes,
 * and tracks in a bit mask whether the defaulted field appeared. If it did, the primary
 * constructor runs; otherwise the synthetic defaults constructor is looked up once by reflection,
 * cached, and called with the mask.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class AssortmentAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssortmentAttribute>() {

    /**
     * Position here is the index selectName returns: 0 id, 1 name, 2 selection, 3
     * isActionButtonVisible.
     */
    private val options = JsonReader.Options.of(
        "attr_id",
        "attr_name",
        "selection",
        "isActionButtonVisible"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    private val selectionListAdapter = moshi.adapter<List<AssortmentAttributeSelection>>(
        Types.newParameterizedType(
            List::class.java,
            AssortmentAttributeSelection::class.java
        ),
        emptySet(),
        "selection"
    )

    /**
     * Boxed Boolean type, so JSON null is accepted here and no unexpectedNull check follows this
     * read.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isActionButtonVisible"
    )

    @Volatile
    private var constructorRef: Constructor<AssortmentAttribute>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AssortmentAttribute {
        var id: String? = null
        var name: String? = null
        var selection: List<AssortmentAttributeSelection>? = null
        var isActionButtonVisible: Boolean? = null
        // All bits set; bit 3 stands for the fourth constructor parameter, the only one with a
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "attr_id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "attr_name", reader)
                    }
                }
                2 -> {
                    selection = selectionListAdapter.fromJson(reader)
                    if (selection == null) {
                        throw Util.unexpectedNull("selection", "selection", reader)
                    }
                }
                3 -> {
                    isActionButtonVisible = booleanAdapter.fromJson(reader)
                    // Clears the bit of the defaulted isActionButtonVisible parameter
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Holds only when key 3 was read: -1 and 0xfffffff7 gives 0xfffffff7, while an absent key
        // leaves -1 and falls through.
        if (mask0 == 0xfffffff7.toInt()) {
            return AssortmentAttribute(
                id = id ?: throw Util.missingProperty("id", "attr_id", reader),
                name = name ?: throw Util.missingProperty("name", "attr_name", reader),
                selection = selection ?: throw Util.missingProperty("selection", "selection", reader),
                isActionButtonVisible = isActionButtonVisible
            )
        }

        // A defaulted parameter was absent, so the synthetic defaults constructor is used
        val localConstructor: Constructor<AssortmentAttribute> = this.constructorRef
            ?: AssortmentAttribute::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which parameters to replace, and the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "attr_id", reader),
            name ?: throw Util.missingProperty("name", "attr_name", reader),
            selection ?: throw Util.missingProperty("selection", "selection", reader),
            isActionButtonVisible,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AssortmentAttribute?) {
        // A top-level null is rejected; callers needing null output wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("attr_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("attr_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("selection")
        selectionListAdapter.toJson(writer, value_.selection)
        writer.name("isActionButtonVisible")
        booleanAdapter.toJson(writer, value_.isActionButtonVisible)
        writer.endObject()
    }

    /**
     * Capacity 41 matches the text: 21 chars of "GeneratedJsonAdapter(", 19 of the class name and
     * 1 closing parenthesis.
     */
    override fun toString() = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("AssortmentAttribute")
        append(')')
    }
}
