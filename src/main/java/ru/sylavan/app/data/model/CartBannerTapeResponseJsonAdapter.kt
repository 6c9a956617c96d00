/*
 * Converts CartBannerTapeResponse to and from JSON for Moshi. fromJson reads id, slot_position and
 * content in any order, hands each value to an adapter obtained from Moshi, and skips unknown
 * keys. No field is checked, so an empty object yields a tape whose three fields are all null.
 * toJson writes the three keys in a fixed order and passes null fields on to their adapters.
 */
package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.sylavan.app.data.model.response.CategoryBannerResponse

class CartBannerTapeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartBannerTapeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "slot_position", "content")
    /**
     * javaObjectType asks for the boxed Integer adapter, which, unlike the primitive int adapter,
     * accepts a JSON null for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val cartBannerTapeSlotAdapter: JsonAdapter<CartBannerTapeSlot?> = moshi.adapter(CartBannerTapeSlot::class.java, emptySet(), "slotPosition")
    /**
     * Types.newParameterizedType builds the List<CategoryBannerResponse> type, so Moshi can pick a
     * collection adapter that parses each element as a CategoryBannerResponse.
     */
    private val listOfCategoryBannerResponseAdapter: JsonAdapter<List<CategoryBannerResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryBannerResponse::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(CartBannerTapeResponse)"

    override fun fromJson(reader: JsonReader): CartBannerTapeResponse {
        reader.beginObject()
        var id: Int? = null
        var slotPosition: CartBannerTapeSlot? = null
        var content: List<CategoryBannerResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> slotPosition = cartBannerTapeSlotAdapter.fromJson(reader)
                2 -> content = listOfCategoryBannerResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor is called with positional arguments, so they must keep the constructor's
        // order of id, slotPosition and content.
        return CartBannerTapeResponse(id, slotPosition, content)
    }

    override fun toJson(writer: JsonWriter, value_: CartBannerTapeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("slot_position")
        cartBannerTapeSlotAdapter.toJson(writer, value_.slotPosition)
        writer.name("content")
        listOfCategoryBannerResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
