/*
 * Reads and writes ShoppingListInfo as a JSON object with the keys shoppingListId, type, name and
 * creationDtt, delegating each value to an adapter from the given Moshi. fromJson records in a bit
 * mask which keys it saw. If all four were present, it calls the constructor directly; otherwise
 * it reflectively calls the Kotlin defaults constructor with that mask, cached in constructorRef.
 * toJson always writes all four keys in the same order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class ShoppingListInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingListInfo>() {
  /**
   * Indexes 0 to 3 must match the when branches in fromJson; the JSON key creationDtt fills
   * creationDateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shoppingListId", "type", "name", "creationDtt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shoppingListId")

  private val typeAdapter: JsonAdapter<ShoppingListInfo.Type> =
      moshi.adapter(ShoppingListInfo.Type::class.java, emptySet(), "type")

  private val dateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "creationDateTime")

  @Volatile
  private var constructorRef: Constructor<ShoppingListInfo>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ShoppingListInfo)"

  /**
   * With duplicate keys, the later value wins; a null for shoppingListId, type or name fails the
   * read.
   */
  public override fun fromJson(reader: JsonReader): ShoppingListInfo {
    var shoppingListId: String? = null
    var type: ShoppingListInfo.Type? = null
    var name: String? = null
    var creationDateTime: OffsetDateTime? = null
    // Starts with every bit set; each recognised key clears its own bit (0 shoppingListId, 1 type,
    // 2 name, 3 creationDtt), so a bit still set marks an absent field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            shoppingListId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shoppingListId",
                "shoppingListId", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            // Unlike the other fields, a null result is stored here rather than rejected.
            creationDateTime = dateTimeAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed to step past the key and its whole value, nested content
          // included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff0 only when all four low bits are cleared; JSON with only
    // shoppingListId and name leaves -1 & ~1 & ~4 = 0xfffffffa, so it takes the reflective path.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShoppingListInfo(
          shoppingListId = shoppingListId!!,
          type = type!!,
          name = name!!,
          creationDateTime = creationDateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ShoppingListInfo> = this.constructorRef ?:
          ShoppingListInfo::class.java.getDeclaredConstructor(String::class.java,
          ShoppingListInfo.Type::class.java, String::class.java, OffsetDateTime::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent fields arrive as null, and their bits still set in mask0 make Kotlin use the
      // parameter defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          shoppingListId,
          type,
          name,
          creationDateTime,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ShoppingListInfo?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shoppingListId")
    stringAdapter.toJson(writer, value_.shoppingListId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("creationDtt")
    dateTimeAdapter.toJson(writer, value_.creationDateTime)
    writer.endObject()
  }
  }
