/*
 * Moshi adapter that turns a CartWrapper-style JSON object with one required "cards" array into a
 * CardWrapper and back. The list itself is read and written by a List<CardData> adapter that Moshi
 * supplies at construction. Reading accepts only the "cards" key and skips any others.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")
public class CardWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cards")

  private val cardsAdapter: JsonAdapter<List<CardData>> =
      moshi.adapter<List<CardData>>(Types.newParameterizedType(List::class.java, CardData::class.java),
      emptySet(), "cards")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CardWrapper").append(')') }

  public override fun fromJson(reader: JsonReader): CardWrapper {
    var cards: List<CardData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for cards throws at once instead of being treated as absent.
        0 -> cards = this.cardsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cards", "cards", reader)
        -1 -> { reader.skipName()
                reader.skipValue() }
      }
    }
    reader.endObject()
    // If no cards key was read, this throws a missing-property error; with duplicate keys the last
    // value wins.
    return CardWrapper(
        cards = cards ?: throw Util.missingProperty("cards", "cards", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    this.cardsAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }
}
