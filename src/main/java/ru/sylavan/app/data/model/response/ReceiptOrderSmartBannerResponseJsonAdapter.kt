/*
 * Reads and writes ReceiptOrderSmartBannerResponse JSON without reflection. fromJson matches each
 * key against options, decodes id and content through adapters obtained from Moshi, and skips
 * every other key. It builds the object even when keys are missing, leaving those properties null.
 * toJson always emits id and then content in that fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptOrderSmartBannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptOrderSmartBannerResponse>() {
  public override fun fromJson(reader: JsonReader): ReceiptOrderSmartBannerResponse {
    var id: String? = null
    var content: SmartBannerContentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for id, 1 for content) or -1 for any other
      // key. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown name and its whole value are consumed, nested objects included, so
          // the loop resumes at the next pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiptOrderSmartBannerResponse(
      id = id,
      content = content
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceiptOrderSmartBannerResponse?) {
    // A null top-level value is refused here, so callers that need to write null must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(${"ReceiptOrderSmartBannerResponse"})"

  /**
   * The order of these names fixes the indices that the when branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val contentAdapter: JsonAdapter<SmartBannerContentResponse?> =
      moshi.adapter(SmartBannerContentResponse::class.java, emptySet(), "content")
}
