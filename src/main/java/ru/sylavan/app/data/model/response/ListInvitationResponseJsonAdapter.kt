/*
 * Reads and writes ListInvitationResponse as a JSON object whose only key, shoppingListData, is
 * required and non-null. The nested value is delegated to the ShoppingListResponse adapter
 * obtained from Moshi, so any failure inside it fails the whole invitation. Keys other than
 * shoppingListData are skipped together with their values. After the object ends, an absent key
 * throws missingProperty.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ListInvitationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListInvitationResponse>() {
    /**
     * Index 0 in this options list is the only match. Any other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shoppingListData")

    private val shoppingListDataAdapter: JsonAdapter<ShoppingListResponse> =
        moshi.adapter(ShoppingListResponse::class.java, emptySet(), "shoppingListData")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append("(").append("ListInvitationResponse").append(")")
    }

    override fun fromJson(reader: JsonReader): ListInvitationResponse {
        var shoppingListData: ShoppingListResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "shoppingListData": null fails immediately, instead of reaching the
                // missing-key check below.
                0 -> shoppingListData = shoppingListDataAdapter.fromJson(reader)
                        ?: throw unexpectedNull("shoppingListData", "shoppingListData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with null only when the key never appeared, for example {"other":1}.
        return ListInvitationResponse(
            shoppingListData = shoppingListData ?: throw missingProperty("shoppingListData",
                    "shoppingListData", reader)
        )
    }

    /**
     * Writing requires a non-null value. The nested data is always written under its key.
     */
    override fun toJson(writer: JsonWriter, value_: ListInvitationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shoppingListData")
        shoppingListDataAdapter.toJson(writer, value_.shoppingListData)
        writer.endObject()
    }
}
