/*
 * Reads and writes ItemsResponse<T> as an object with one required "items" key. The value is
 * handed to whatever adapter Moshi resolves for the concrete type argument. Moshi supplies that
 * argument in types when it builds the adapter for a parameterized ItemsResponse. fromJson rejects
 * an "items" value that is null or missing.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class ItemsResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ItemsResponse<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<T?>

  init {
    // For ItemsResponse<List<Foo>>, types holds exactly one element, List<Foo>. Any other count
    // fails here with IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    }

    itemsAdapter = moshi.adapter(types[0], emptySet(), "items")
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ItemsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ItemsResponse<T> {
    var items: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "items" key is reported only after endObject, once the whole object has been read.
    return ItemsResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemsResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
