/*
 * Converts IndividualBannerResponse to and from a JSON object whose nine keys all carry strings or
 * null. One nullable String adapter serves every field. fromJson fills one local per key and skips
 * names it does not list. Keys that are absent stay null, so an empty object gives a banner whose
 * fields are all null. toJson writes the nine names in declaration order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class IndividualBannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndividualBannerResponse>() {
  /**
   * Each name's position here is its branch number in fromJson: "link" is 0 and "description" is
   * 8. Reordering this list means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "url", "image", "title",
      "text", "action_id", "promo_id", "header", "description")

  /**
   * The "link" label only tags this lookup. The same adapter is reused for all nine fields because
   * they share the type String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("IndividualBannerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): IndividualBannerResponse {
    var link: String? = null
    var url: String? = null
    var image: String? = null
    var title: String? = null
    var text: String? = null
    var actionId: String? = null
    var promoId: String? = null
    var header: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the required fields in the other adapters, there is no null check here, so a JSON
        // null just leaves the field null. A repeated key overwrites the earlier value.
        0 -> link = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        2 -> image = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> text = stringAdapter.fromJson(reader)
        5 -> actionId = stringAdapter.fromJson(reader)
        6 -> promoId = stringAdapter.fromJson(reader)
        7 -> header = stringAdapter.fromJson(reader)
        8 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IndividualBannerResponse(
        link = link,
        url = url,
        image = image,
        title = title,
        text = text,
        actionId = actionId,
        promoId = promoId,
        header = header,
        description = description
    )
  }

  public override fun toJson(writer: JsonWriter, value_: IndividualBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field goes through the shared adapter even when it is null. With the writer's
    // serializeNulls off, Moshi drops a name whose value is null, so the output can hold fewer
    // than nine keys.
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("action_id")
    stringAdapter.toJson(writer, value_.actionId)
    writer.name("promo_id")
    stringAdapter.toJson(writer, value_.promoId)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
