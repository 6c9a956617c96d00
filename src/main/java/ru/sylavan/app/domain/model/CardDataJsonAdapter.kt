/*
 * Reads and writes CardData as a JSON object whose keys number, display_number, type and status
 * map to the properties number, displayNumber, cardType and cardStatus. fromJson collects each key
 * into a nullable local and constructs CardData after endObject, so required fields are checked
 * only once the whole object has been consumed. toJson writes all four keys in the same fixed
 * order. The nested type and status objects go through the CardType and CardStatus adapters
 * obtained from Moshi.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardData>() {
    /**
     * The position of each key in this list is the case number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "display_number", "type", "status")

    private val numberAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "number")

    /**
     * This is kept separate from numberAdapter because display_number may be null, while number
     * must not be.
     */
    private val displayNumberAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "displayNumber")

    private val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter<CardType>(CardType::class.java, emptySet(), "cardType")

    private val cardStatusAdapter: JsonAdapter<CardStatus> = moshi.adapter<CardStatus>(CardStatus::class.java, emptySet(), "cardStatus")
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("CardData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CardData {
        reader.beginObject()
        var number: String? = null
        var displayNumber: String? = null
        var cardType: CardType? = null
        var cardStatus: CardStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                        "number", reader)
                1 -> displayNumber = displayNumberAdapter.fromJson(reader)
                2 -> cardType = cardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
                        "type", reader)
                3 -> cardStatus = cardStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardStatus",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors name both the Kotlin property and the JSON key, for example cardType and type.
        return CardData(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            displayNumber = displayNumber,
            cardType = cardType ?: throw Util.missingProperty("cardType", "type", reader),
            cardStatus = cardStatus ?: throw Util.missingProperty("cardStatus", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        numberAdapter.toJson(writer, value_.number)
        writer.name("display_number")
        displayNumberAdapter.toJson(writer, value_.displayNumber)
        writer.name("type")
        cardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("status")
        cardStatusAdapter.toJson(writer, value_.cardStatus)
        writer.endObject()
    }
}
