/*
 * Converts ProductGroupResponse to and from a JSON object keyed group_name, group_disclaimer,
 * group_infotext and products. fromJson gathers each known key into a local in any input order,
 * skips unknown keys and builds the object only after the closing brace, while toJson writes the
 * four keys in a fixed order. The three text keys share one String adapter, and products go
 * through a list adapter obtained from Moshi.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductGroupResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductGroupResponse>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group_name",
        "group_disclaimer",
        "group_infotext",
        "products"
    )

    /**
     * Shared by all three text properties; the label groupName only names it in Moshi's error if
     * no String adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupName")

    private val productResponsesAdapter: JsonAdapter<List<ProductResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductResponse::class.java
        ), emptySet(), "productResponses"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(').append("ProductGroupResponse").append(')')
    }

    /**
     * A key seen twice keeps its last value, since each branch just assigns. A key present with
     * JSON null throws JsonDataException at once via unexpectedNull, while an absent key is caught
     * only after endObject via missingProperty.
     */
    override fun fromJson(reader: JsonReader): ProductGroupResponse {
        reader.beginObject()
        var groupName: String? = null
        var groupDisclaimer: String? = null
        var groupInfoText: String? = null
        var productResponses: List<ProductResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupName = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("groupName", "group_name", reader)
                1 -> groupDisclaimer = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("groupDisclaimer", "group_disclaimer", reader)
                2 -> groupInfoText = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("groupInfoText", "group_infotext", reader)
                3 -> productResponses = productResponsesAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("productResponses", "products", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its whole value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductGroupResponse(
            groupName = groupName ?: throw Util.missingProperty("groupName", "group_name", reader),
            groupDisclaimer = groupDisclaimer ?: throw Util
                .missingProperty("groupDisclaimer", "group_disclaimer", reader),
            groupInfoText = groupInfoText ?: throw Util
                .missingProperty("groupInfoText", "group_infotext", reader),
            productResponses = productResponses ?: throw Util
                .missingProperty("productResponses", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("group_name")
        stringAdapter.toJson(writer, value_.groupName)
        writer.name("group_disclaimer")
        stringAdapter.toJson(writer, value_.groupDisclaimer)
        writer.name("group_infotext")
        stringAdapter.toJson(writer, value_.groupInfoText)
        writer.name("products")
        productResponsesAdapter.toJson(writer, value_.productResponses)
        writer.endObject()
    }
}
