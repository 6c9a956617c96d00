/*
 * Converts ShoppingListResponse to and from a JSON object, reading the date under the key
 * lastChangeDtt. The delegate adapters for the nested ShoppingListInfo, the counts and
 * OffsetDateTime are looked up from Moshi when this adapter is built. A Moshi instance without an
 * OffsetDateTime adapter therefore fails at construction rather than while parsing. fromJson
 * gathers fields in any key order and only then checks that shoppingList, totalMembers and
 * lastChangeDtt were present.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.OffsetDateTime
import ru.sylavan.app.domain.model.ShoppingListInfo

class ShoppingListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShoppingListResponse>() {
  /**
   * Indices 0 to 3 here match the when branches in fromJson, and the JSON name lastChangeDtt, not
   * the property name, is what gets matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shoppingList",
      "totalMembers",
      "lastChangeDtt",
      "totalPositionsCount"
  )

  private val shoppingListAdapter: JsonAdapter<ShoppingListInfo> = moshi.adapter(ShoppingListInfo::class.java,
      emptySet(), "shoppingList")

  private val totalMembersAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalMembers")

  private val lastChangeDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastChangeDateTime")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null is read as null instead of
   * an int.
   */
  private val totalPositionsCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalPositionsCount")

  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ShoppingListResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): ShoppingListResponse {
    var shoppingList: ShoppingListInfo? = null
    var totalMembers: Int? = null
    var lastChangeDateTime: OffsetDateTime? = null
    var totalPositionsCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            shoppingList = shoppingListAdapter.fromJson(reader)
            if (shoppingList == null) {
                throw unexpectedNull("shoppingList", "shoppingList", reader)
            }
        }

        1 -> {
            totalMembers = totalMembersAdapter.fromJson(reader)
            if (totalMembers == null) {
                throw unexpectedNull("totalMembers", "totalMembers", reader)
            }
        }

        2 -> {
            lastChangeDateTime = lastChangeDateTimeAdapter.fromJson(reader)
            if (lastChangeDateTime == null) {
                throw unexpectedNull("lastChangeDateTime", "lastChangeDtt", reader)
            }
        }

        3 -> {
            totalPositionsCount = totalPositionsCountAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors name both the Kotlin property and the JSON key, so a missing date is reported as
    // lastChangeDateTime under lastChangeDtt.
    return ShoppingListResponse(
        shoppingList = shoppingList ?: throw missingProperty("shoppingList", "shoppingList", reader),
        totalMembers = totalMembers ?: throw missingProperty("totalMembers", "totalMembers", reader),
        lastChangeDateTime = lastChangeDateTime ?: throw missingProperty("lastChangeDateTime",
            "lastChangeDtt", reader),
        totalPositionsCount = totalPositionsCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingListResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("shoppingList")
      shoppingListAdapter.toJson(writer, value_.shoppingList)
      writer.name("totalMembers")
      totalMembersAdapter.toJson(writer, value_.totalMembers)
      writer.name("lastChangeDtt")
      lastChangeDateTimeAdapter.toJson(writer, value_.lastChangeDateTime)
      writer.name("totalPositionsCount")
      totalPositionsCountAdapter.toJson(writer, value_.totalPositionsCount)
      writer.endObject()
  }
}
