/*
 * Converts GeoObjectCollection to and from JSON with Moshi. Reading collects "featureMember" and
 * "metaDataProperty" in whatever order they arrive and builds the object only after endObject, by
 * which point both must have been seen. Writing emits the two keys in that fixed order.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeoObjectCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<GeoObjectCollection>() {

    /**
     * Key positions here set the branch numbers below: 0 is the member list and 1 is the metadata.
     */
    private val options = JsonReader.Options.of("featureMember", "metaDataProperty")

    /**
     * A parameterized List type makes Moshi build a list adapter that reads each element with the
     * FeatureMember adapter.
     */
    private val membersAdapter = moshi.adapter<List<FeatureMember>>(
        Types.newParameterizedType(List::class.java, FeatureMember::class.java), emptySet(), "members"
    )
    private val metaDataPropertyAdapter = moshi.adapter<ResponseMetaDataProperty>(
        ResponseMetaDataProperty::class.java, emptySet(), "metaDataProperty"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GeoObjectCollection)"
    override fun fromJson(reader: JsonReader): GeoObjectCollection {
        var members: List<FeatureMember>? = null
        var metadataProperty: ResponseMetaDataProperty? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, while an explicit null fails
                // instead of clearing it.
                0 -> members = membersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("members", "featureMember", reader)
                1 -> metadataProperty = metaDataPropertyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metaDataProperty", "metaDataProperty", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty featureMember array passes and yields an empty list; only an absent key or a
        // null is rejected.
        return GeoObjectCollection(
            members = members ?: throw Util.missingProperty("members", "featureMember", reader),
            metaDataProperty = metadataProperty ?: throw Util.missingProperty(
                "metaDataProperty",
                "metaDataProperty",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GeoObjectCollection?) {
        // Null input throws, so only a present collection is ever written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureMember")
        membersAdapter.toJson(writer, value_.members)
        writer.name("metaDataProperty")
        metaDataPropertyAdapter.toJson(writer, value_.metaDataProperty)
        writer.endObject()
    }
}
