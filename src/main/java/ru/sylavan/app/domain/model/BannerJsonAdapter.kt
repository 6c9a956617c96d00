/*
 * Converts between banner JSON and the Banner class. The options table maps each JSON key to a
 * when branch in fromJson. id, picture and banner_type are required: a JSON null for any of them
 * fails as soon as it is read, and an absent key fails when the Banner is built. The other string
 * fields may be null or absent. toJson writes the same seven keys back.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.domain.model.Banner.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(")
        append("Banner")
        append(')')
    }

    /**
     * Index order here must match the when branches. For example, "picture" at index 2 fills
     * imageUrl, and "url" at index 5 fills webViewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "picture", "description",
            "banner_type", "url", "deeplink")

    /**
     * The primitive Int adapter is used because id is non-nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * This single nullable adapter is shared by name, description, url and deeplink.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * picture is non-nullable, so it gets its own adapter type instead of the nullable shared one.
     */
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    public override fun fromJson(reader: JsonReader): Banner {
        var id: Int? = null
        var name: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var type: Type? = null
        var webViewUrl: String? = null
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                // Nullable fields are stored as read. A repeated key keeps the last value.
                1 -> name = this.stringAdapter.fromJson(reader)
                2 -> {
                    imageUrl = this.imageUrlAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw unexpectedNull("imageUrl", "picture", reader)
                    }
                }
                3 -> description = this.stringAdapter.fromJson(reader)
                4 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "banner_type", reader)
                    }
                }
                5 -> webViewUrl = this.stringAdapter.fromJson(reader)
                6 -> deepLink = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // actionId and promoId are neither read nor written by this adapter, so they take the
        // Banner constructor's defaults.
        return Banner(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name,
            imageUrl = imageUrl ?: throw missingProperty("imageUrl", "picture", reader),
            description = description,
            type = type ?: throw missingProperty("type", "banner_type", reader),
            webViewUrl = webViewUrl,
            deepLink = deepLink
        )
    }

    /**
     * Null input throws instead of writing JSON null. Callers need nullSafe() for nullable
     * banners.
     */
    public override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("picture")
        this.imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("banner_type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.webViewUrl)
        writer.name("deeplink")
        this.stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }
}
