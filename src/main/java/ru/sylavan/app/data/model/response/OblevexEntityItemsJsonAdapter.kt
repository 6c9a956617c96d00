/*
 * Reads and writes OblevexEntityItems as a JSON object by streaming names and values through
 * Moshi's JsonReader and JsonWriter. fromJson matches each key against a fixed option table. It
 * hands the value to a nested adapter for the product list or the pagination object, both obtained
 * from the Moshi instance at construction. Both properties are required: an explicit null fails
 * inside the loop, and an absent key fails after the object closes. toJson emits both keys in a
 * fixed order.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

public class OblevexEntityItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OblevexEntityItems>() {
  /**
   * Positions in this table are the numbers matched in fromJson, 0 for items and 1 for pagination,
   * so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination")

  private val itemsAdapter: JsonAdapter<List<ProductEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductEntity::class.java),
      emptySet(), "items")

  private val paginationAdapter: JsonAdapter<PaginationEntity> =
      moshi.adapter(PaginationEntity::class.java, emptySet(), "pagination")

  public override fun toString(): String =
      buildString(42) {
      append("GeneratedJsonAdapter(").append("OblevexEntityItems").append(')') }

  public override fun fromJson(reader: JsonReader): OblevexEntityItems {
    var items: List<ProductEntity>? = null
    var pagination: PaginationEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "pagination", "pagination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here can only mean the key never appeared, because an explicit null already
    // threw during the loop.
    return OblevexEntityItems(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OblevexEntityItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.endObject()
  }
}
