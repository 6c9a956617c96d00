/*
 * Reads and writes PageEntity as a JSON object keyed page_id, page_name, page_type, html_content
 * and pickup_points. Each value is delegated to an adapter looked up once from Moshi in the
 * constructor. fromJson stores each recognised value in a nullable local, skips unknown keys and
 * builds the entity only after the object is closed. toJson writes all five keys in the same
 * order.
 */
package ru.sylavan.app.data.model.staticpages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PageEntity>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page_id",
      "page_name", "page_type", "html_content", "pickup_points")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "pageId")

  private val pageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageName")

  private val pageTypeAdapter: JsonAdapter<PageType> = moshi.adapter(PageType::class.java,
      emptySet(), "pageType")

  private val htmlContentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "htmlContent")

  /**
   * Built from a parameterized List type so that each array element is decoded as a
   * PickupPointEntity.
   */
  private val mapAdapter: JsonAdapter<List<PickupPointEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PickupPointEntity::class.java),
      emptySet(), "map")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(")
        .append("PageEntity")
        .append(')')
  }

  override fun fromJson(reader: JsonReader): PageEntity {
    var pageId: Int? = null
    var pageName: String? = null
    var pageType: PageType? = null
    var htmlContent: String? = null
    var map: List<PickupPointEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null on a required key fails at once, while a key that never appears fails
        // later in missingProperty.
        0 -> pageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageId",
            "page_id", reader)
        1 -> pageName = pageNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageName",
            "page_name", reader)
        2 -> pageType = pageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageType",
            "page_type", reader)
        // For the optional keys, an absent key and a JSON null both leave the local null.
        3 -> htmlContent = htmlContentAdapter.fromJson(reader)
        4 -> map = mapAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with page_id 3 and page_name but no page_type gets through the first two
    // checks and throws missingProperty for pageType.
    return PageEntity(
        pageId = pageId ?: throw Util.missingProperty("pageId", "page_id", reader),
        pageName = pageName ?: throw Util.missingProperty("pageName", "page_name", reader),
        pageType = pageType ?: throw Util.missingProperty("pageType", "page_type", reader),
        htmlContent = htmlContent,
        map = map
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_id")
    intAdapter.toJson(writer, value_.pageId)
    writer.name("page_name")
    pageNameAdapter.toJson(writer, value_.pageName)
    writer.name("page_type")
    pageTypeAdapter.toJson(writer, value_.pageType)
    writer.name("html_content")
    // Nullable values are handed to their adapters as they are, with no check here.
    htmlContentAdapter.toJson(writer, value_.htmlContent)
    writer.name("pickup_points")
    mapAdapter.toJson(writer, value_.map)
    writer.endObject()
  }
}
