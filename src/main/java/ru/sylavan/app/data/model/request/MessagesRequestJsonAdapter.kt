/*
 * Reads and writes MessagesRequest as a JSON object with include, filter and pagination keys. Each
 * key is handled by an adapter resolved once in the constructor. All three properties have Kotlin
 * defaults, so fromJson records in a bit mask which keys appeared. It then calls either the normal
 * constructor or the synthetic one, which fills in defaults for the missing keys. Writing always
 * emits all three keys in that order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class MessagesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("include", "filter", "pagination")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

  private val nullableMessagesFilterAdapter: JsonAdapter<MessagesFilter?>

  private val nullablePaginationAdapter: JsonAdapter<Pagination?>

  // Cached synthetic constructor that fills in the defaults of absent properties
  @Volatile
  private var constructorRef: Constructor<MessagesRequest>? = null

  init {
    val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
    // The adapter accepts null but include does not, so fromJson does the null check itself.
    nullableListOfStringAdapter = moshi.adapter<List<String>?>(type, emptySet<Annotation>(), "list")
    nullableMessagesFilterAdapter = moshi.adapter<MessagesFilter?>(MessagesFilter::class.java,
        emptySet<Annotation>(), "filter")
    nullablePaginationAdapter = moshi.adapter<Pagination?>(Pagination::class.java, emptySet<Annotation>(), "pagination")
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(MessagesRequest)")
  }

  override fun fromJson(reader: JsonReader): MessagesRequest {
    var list: List<String>? = null
    var filter: MessagesFilter? = null
    var pagination: Pagination? = null
    // Each bit starts set, meaning use the default. Bit 0 is include, bit 1 is filter and bit 2 is
    // pagination.
    var mask0 = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for include throws, because only an absent key may fall back to the
          // default list.
          list = nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "include", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // A JSON null filter still clears its bit, so null is passed as a given value.
          filter = nullableMessagesFilterAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          pagination = nullablePaginationAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, so every key appeared and list is known to be
    // non-null for the cast below.
    if (mask0 == -8) {
      // Every property with a default was present, so call the constructor directly
      return MessagesRequest(
          list = list as List<String>,
          filter = filter,
          pagination = pagination
      )
    }
    // Concurrent first calls may each look up the constructor; whichever one is stored is then
    // reused.
    val localConstructor: Constructor<MessagesRequest> = this.constructorRef
        ?: MessagesRequest::class.java.getDeclaredConstructor(List::class.java, MessagesFilter::class.java,
            Pagination::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Example: if only filter is present, the mask is -1 with bit 1 cleared, which is -3. Then
    // list takes listOf("messages", "tags") and pagination takes null.
    return localConstructor.newInstance(list, filter, pagination, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MessagesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("include")
    nullableListOfStringAdapter.toJson(writer, value_.list)
    writer.name("filter")
    nullableMessagesFilterAdapter.toJson(writer, value_.filter)
    writer.name("pagination")
    nullablePaginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
