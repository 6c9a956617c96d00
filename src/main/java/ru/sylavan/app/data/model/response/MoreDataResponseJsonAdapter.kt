/*
 * Parses and writes MoreDataResponse with Moshi, handing each of the four properties to its own
 * adapter taken from the Moshi instance at construction. fromJson gathers values into nullable
 * locals while it scans the keys. It rejects an explicit JSON null at once, and only after the
 * object ends does it check that every key was seen. toJson refuses a null root and writes the
 * four keys in declaration order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoreDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoreDataResponse>() {
  /**
   * Indices 0 to 3 of this list are the branch numbers in fromJson, so reordering it means
   * reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("help", "faq_topic", "agreements",
      "networks")

  private val helpAdapter: JsonAdapter<MoreDataHelpResponse> =
      moshi.adapter(MoreDataHelpResponse::class.java, emptySet(), "help")

  /**
   * Element types are erased at runtime, so Types.newParameterizedType builds
   * List<MoreDataFaqResponse> for Moshi to look up. The last argument is the property name used in
   * error messages.
   */
  private val faqTopicAdapter: JsonAdapter<List<MoreDataFaqResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MoreDataFaqResponse::class.java),
      emptySet(), "faqTopic")

  private val agreementsAdapter: JsonAdapter<List<MoreDataAgreementResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MoreDataAgreementResponse::class.java), emptySet(), "agreements")

  private val networksAdapter: JsonAdapter<MoreDataNetworksResponse> =
      moshi.adapter(MoreDataNetworksResponse::class.java, emptySet(), "networks")

  /**
   * The capacity of 38 is 21 for the prefix, 16 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MoreDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): MoreDataResponse {
    var help: MoreDataHelpResponse? = null
    var faqTopic: List<MoreDataFaqResponse>? = null
    var agreements: List<MoreDataAgreementResponse>? = null
    var networks: MoreDataNetworksResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null value throws here, naming the Kotlin property first and then the JSON
          // key.
          help = helpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("help", "help", reader)
        }
        1 -> {
          faqTopic = faqTopicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faqTopic",
              "faq_topic", reader)
        }
        2 -> {
          agreements = agreementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreements",
              "agreements", reader)
        }
        3 -> {
          networks = networksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networks",
              "networks", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null and throws missingProperty. For example, an
    // object with only help, faq_topic and networks fails on agreements. Empty lists pass.
    return MoreDataResponse(
        help = help ?: throw Util.missingProperty("help", "help", reader),
        faqTopic = faqTopic ?: throw Util.missingProperty("faqTopic", "faq_topic", reader),
        agreements = agreements ?: throw Util.missingProperty("agreements", "agreements", reader),
        networks = networks ?: throw Util.missingProperty("networks", "networks", reader)
    )
  }

  /**
   * Wrapping this adapter with nullSafe turns a null root into JSON null instead of this
   * exception.
   */
  override fun toJson(writer: JsonWriter, value_: MoreDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("help")
    helpAdapter.toJson(writer, value_.help)
    writer.name("faq_topic")
    faqTopicAdapter.toJson(writer, value_.faqTopic)
    writer.name("agreements")
    agreementsAdapter.toJson(writer, value_.agreements)
    writer.name("networks")
    networksAdapter.toJson(writer, value_.networks)
    writer.endObject()
  }
}
