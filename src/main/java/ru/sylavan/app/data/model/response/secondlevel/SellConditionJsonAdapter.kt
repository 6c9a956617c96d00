/*
 * Reads and writes SellCondition as a JSON object with five keys. fromJson matches each key by its
 * position in options and hands the value to that field's adapter. Through those adapters, type
 * and promotion_type go through qualifier-annotated adapters, while the three string fields share
 * one. toJson emits the same keys in the same order.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.sylavan.app.data.datasource.api.adapter.IntToOfferType
import ru.sylavan.app.data.datasource.api.adapter.StringToSellConditionType
import ru.sylavan.app.domain.model.Offer

class SellConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SellCondition>() {
    /**
     * Positions here are the indices matched in fromJson's when, so reordering or inserting a key
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "promotion_type",
        "text",
        "url",
        "link",
    )
    /**
     * Passing the qualifier annotation makes Moshi look up the adapter registered for
     * StringToSellConditionType instead of a plain enum adapter; IntToOfferType below works the
     * same way.
     */
    private val typeAdapter: JsonAdapter<SellConditionType?> =
        moshi.adapter(SellConditionType::class.java, setOf(StringToSellConditionType()),
            "type"
        )
    private val promotionTypeAdapter: JsonAdapter<Offer.Type?> =
        moshi.adapter(Offer.Type::class.java, setOf(IntToOfferType()), "promotionType")
    /**
     * One adapter serves text, url and link alike.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * The capacity 35 is exactly the length of "GeneratedJsonAdapter(SellCondition)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SellCondition").append(')')
    }

    /**
     * Every key is optional: one that never appears leaves its field null, and a repeated key
     * overwrites the earlier value. For {"type":"charity","extra":1}, typeAdapter reads type,
     * extra is skipped, and the other four fields stay null.
     */
    override fun fromJson(reader: JsonReader): SellCondition {
        var _reader = reader
        var type: SellConditionType? = null
        var promotionType: Offer.Type? = null
        var text: String? = null
        var url: String? = null
        var link: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 ->
                    type = typeAdapter.fromJson(_reader)
                1 ->
                    promotionType = promotionTypeAdapter.fromJson(_reader)
                2 ->
                    text = stringAdapter.fromJson(_reader)
                3 ->
                    url = stringAdapter.fromJson(_reader)
                4 ->
                    link = stringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        _reader.endObject()
        return SellCondition(
            type = type,
            promotionType = promotionType,
            text = text,
            url = url,
            link = link,
        )
    }

    /**
     * All five names are written on every call, each followed by the field's value or null.
     */
    override fun toJson(writer: JsonWriter, value_: SellCondition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("promotion_type")
        promotionTypeAdapter.toJson(writer, value_.promotionType)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
