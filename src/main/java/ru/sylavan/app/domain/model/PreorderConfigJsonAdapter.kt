/*
 * Converts PreorderConfig to and from JSON, with one nested adapter per property type. While
 * reading, a bit mask records which of the four keys were present. When all four are present the
 * ordinary constructor is called. Otherwise the Kotlin default-argument constructor is found by
 * reflection, cached, and passed the mask so that missing keys take their declared defaults.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreorderConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreorderConfig>() {
  /**
   * The order of keys here sets the indexes that selectName returns and that the branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_text",
      "agreement_url", "pictures", "time_intervals")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "agreementText")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  private val listOfIntervalsAdapter: JsonAdapter<List<TimeIntervalData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimeIntervalData::class.java),
      emptySet(), "intervals")

  /**
   * This is filled on the first read that has a missing key. Two racing threads may each look the
   * constructor up, and the later write wins.
   */
  @Volatile
  private var constructorRef: Constructor<PreorderConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PreorderConfig"})"

  override fun fromJson(reader: JsonReader): PreorderConfig {
    var agreementText: String? = null
    var agreementUrl: String? = null
    var urls: List<String>? = null
    var intervals: List<TimeIntervalData>? = null
    // All bits start set and each key that is read clears its own bit, so a set bit among the low
    // four marks a parameter that takes its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agreementText = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          agreementUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          urls = listOfStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          intervals = listOfIntervalsAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        -1 -> {
          // Names that are not in options are skipped together with their values rather than
          // rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a mask with the low four bits cleared means every key was seen. For example, JSON with
    // only pictures gives -1 and not 4, which is 0xfffffffb, so the reflective path runs with the
    // other three fields defaulted.
    if (mask == 0xfffffff0.toInt()) {
      return PreorderConfig(
        agreementText = agreementText,
        agreementUrl = agreementUrl,
        urls = urls,
        intervals = intervals
      )
    } else {
      val localConstructor: Constructor<PreorderConfig> =
          this.constructorRef ?: PreorderConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(agreementText, agreementUrl, urls, intervals, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PreorderConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_text")
    stringAdapter.toJson(writer, value.agreementText)
    writer.name("agreement_url")
    stringAdapter.toJson(writer, value.agreementUrl)
    writer.name("pictures")
    listOfStringAdapter.toJson(writer, value.urls)
    writer.name("time_intervals")
    listOfIntervalsAdapter.toJson(writer, value.intervals)
    writer.endObject()
  }
}
