package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.sylavan.app.data.datasource.api.adapter.IntToLinkType
import ru.sylavan.app.presentation.model.ProductListParameters

internal class LinkEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LinkEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload_lvl_2", "type")

    private val payloadLvl2Adapter: JsonAdapter<LvlEntity> =
        moshi.adapter(LvlEntity::class.java, emptySet(), "payload_lvl_2")

    /**
     * The qualifier set picks the int-to-LinkType adapter; an unqualified enum adapter would not
     * apply.
     */
    private val typeAdapter: JsonAdapter<ProductListParameters.LinkType> =
        moshi.adapter(ProductListParameters.LinkType::class.java, setOf(IntToLinkType()), "type")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append("(").append("LinkEntity").append(")")
    }

    override fun fromJson(reader: JsonReader): LinkEntity {
        var payloadLvl2: LvlEntity? = null
        var type: ProductListParameters.LinkType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an explicit null or missing payload leaves payloadLvl2 null.
                0 -> payloadLvl2 = payloadLvl2Adapter.fromJson(reader)
                // Unlike the payload, type must be present and non-null.
                1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkEntity(
            payload_lvl_2 = payloadLvl2,
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload_lvl_2")
        // A null payload is passed to the adapter as is.
        payloadLvl2Adapter.toJson(writer, value_.payload_lvl_2)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
