/*
 * Converts FilterAction to and from a JSON object with the keys id, type and role_tab, using
 * adapters that Moshi supplies for String and the two enum types. Any of the three values may be
 * null. fromJson tracks only whether type was present: if it was, the ordinary constructor is
 * used; if not, the reflective defaults constructor runs so that type takes its declared default.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterActionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterAction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "role_tab")

    /**
     * Typed as nullable, so a JSON null id is accepted without a check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val actionTypeAdapter: JsonAdapter<FilterActionType?> = moshi.adapter(
        FilterActionType::class.java,
        emptySet(),
        "type",
    )

    private val roleTabAdapter: JsonAdapter<FilterRoleTab?> = moshi.adapter(
        FilterRoleTab::class.java,
        emptySet(),
        "roleTab",
    )

    /**
     * Needed only when the input lacks type; it is looked up once and kept for later calls.
     */
    @Volatile
    private var cachedConstructor: Constructor<FilterAction>? = null

    override fun toString(): String {
        // 34 is the exact length of the result: 21 for the prefix, 12 for the class name and 1 for
        // the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("FilterAction").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FilterAction {
        reader.beginObject()

        var id: String? = null
        var type: FilterActionType? = null
        var roleTab: FilterRoleTab? = null

        // The bit of "type" is cleared once it is read; otherwise the constructor's default is used.
        var mask0 = -1

        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id and role_tab have no default, so they have no bit in mask0; an absent one
                // stays null and is passed as null on either path.
                0 -> id = this.stringAdapter.fromJson(reader)
                1 -> {
                    type = this.actionTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> roleTab = this.roleTabAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xfffffffd means bit 1 was cleared, that is, type was present, even if its value was
        // JSON null. For the input {"id":"x"}, mask0 stays -1 and the defaults path runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return FilterAction(
                id = id,
                type = type,
                roleTab = roleTab,
            )
        }
        val localConstructor: Constructor<FilterAction> = this.cachedConstructor
            ?: FilterAction::class.java.getDeclaredConstructor(
                String::class.java,
                FilterActionType::class.java,
                FilterRoleTab::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.cachedConstructor = it }
        // With bit 1 still set, the constructor uses the declared default for type, which
        // FilterAction gives as null.
        return localConstructor.newInstance(
            id,
            type,
            roleTab,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterAction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("type")
            this.actionTypeAdapter.toJson(writer, value_.type)
            writer.name("role_tab")
            this.roleTabAdapter.toJson(writer, value_.roleTab)
            writer.endObject()
        }
    }
}
