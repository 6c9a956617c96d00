/*
 * Parses and writes MembershipData, mapping the snake_case JSON keys onto its four nullable
 * strings through one shared Moshi String adapter. Every constructor parameter has a default, so
 * fromJson tracks read keys in mask_0. It calls the plain constructor only when all four keys were
 * present, and otherwise the cached synthetic default constructor.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * @see @ru.sylavan.app.data.model.response.MembershipData
 */
public class MembershipDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("membership_type",
      "membership_status", "card_number", "display_card_number")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<MembershipData>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MembershipData").append(')') }

  public override fun fromJson(reader: JsonReader): MembershipData {
    var type: String? = null
    var status: String? = null
    var cardNumber: String? = null
    var displayCardNumber: String? = null
    // Bits 0 to 3 stand for type, status, cardNumber and displayCardNumber in that order. Each
    // branch clears its bit when the key is read, even when the value is null.
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffffe.toInt()
        }
        1 -> {
          status = stringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffffd.toInt()
        }
        2 -> {
          cardNumber = stringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffffb.toInt()
        }
        3 -> {
          displayCardNumber = stringAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is reached only when all four bits are cleared. Example: an object with only
    // membership_type and card_number leaves the mask at 0xfffffffa, so the reflective constructor
    // fills status and displayCardNumber with their defaults.
    if (mask_0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MembershipData(
        type = type,
        status = status,
        cardNumber = cardNumber,
        displayCardNumber = displayCardNumber,
      )
    }
    // Looked up once per adapter instance and then cached. The parameter list must match the data
    // class constructor plus the int mask and the default-constructor marker, or
    // getDeclaredConstructor throws.
    val localConstructor: Constructor<MembershipData> = this.constructorRef ?:
        MembershipData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type,
        status,
        cardNumber,
        displayCardNumber,
        mask_0,
        null
    )
  }

  /**
   * Writes all four keys on every call, in the same order as the options table.
   */
  public override fun toJson(writer: JsonWriter, `value`: MembershipData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("membership_type")
    stringAdapter.toJson(writer, `value`.type)
    writer.name("membership_status")
    stringAdapter.toJson(writer, `value`.status)
    writer.name("card_number")
    stringAdapter.toJson(writer, `value`.cardNumber)
    writer.name("display_card_number")
    stringAdapter.toJson(writer, `value`.displayCardNumber)
    writer.endObject()
  }
}
