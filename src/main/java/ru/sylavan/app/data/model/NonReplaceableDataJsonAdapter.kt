/*
 * Maps NonReplaceableData to and from JSON with the keys count, status_text and settings, each
 * optional. While reading, a bit mask records which keys were present. If all were present, the
 * primary constructor is called. Otherwise the Kotlin default-argument constructor is looked up by
 * reflection, cached in a volatile field and invoked with the mask, so absent fields take their
 * declared defaults.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest

class NonReplaceableDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NonReplaceableData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "status_text", "settings")

    private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")

    private val statusTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "statusText")

    /**
     * Delegate for a List of settings items, built from a parameterized type so that Moshi
     * resolves the adapter for the elements.
     */
    private val settingsAdapter: JsonAdapter<List<NonReplaceableSettingsItemRequest>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NonReplaceableSettingsItemRequest::class.java,
        ),
        emptySet(),
        "settings",
    )

    /**
     * Cached once found; concurrent first calls may each look it up and store it, and each caller
     * still receives a constructor to use.
     */
    @Volatile
    private var constructorRef: Constructor<NonReplaceableData>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(NonReplaceableData)")
    }

    override fun fromJson(reader: JsonReader): NonReplaceableData {
        var count: Int? = null
        var statusText: String? = null
        var settings: List<NonReplaceableSettingsItemRequest>? = null
        // All bits start set; bit 0 is count, bit 1 is status_text and bit 2 is settings, and a
        // set bit means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    count = this.countAdapter.fromJson(reader)
                    // Bit 0 is cleared even for an explicit JSON null, so that null is kept rather
                    // than replaced by the default.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    statusText = this.statusTextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    settings = this.settingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all clear, which happens only when every key was
        // present.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return NonReplaceableData(
                count,
                statusText,
                settings,
            )
        } else {
            // Example: if only count is present, the mask stays 0xFFFFFFFE, so bits 1 and 2 tell
            // the constructor to use the defaults for statusText and settings.
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NonReplaceableData>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = NonReplaceableData::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, which only serves to distinguish this
            // constructor's signature.
            return localConstructor.newInstance(
                count,
                statusText,
                settings,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NonReplaceableData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        this.countAdapter.toJson(writer, value_.count)
        writer.name("status_text")
        this.statusTextAdapter.toJson(writer, value_.statusText)
        writer.name("settings")
        this.settingsAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
