/*
 * Reads and writes OfferTab as a JSON object through nested adapters obtained from Moshi at
 * construction. role and selected are required, and each fails on an explicit null or a missing
 * key, while products_count_text is optional. A mask records whether that optional key appeared.
 * If it did, the ordinary constructor runs; if not, a cached reflective constructor receives the
 * mask so the property takes its declared default.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor

import ru.sylavan.app.data.model.request.FilterRoleTab

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

public class OfferTabJsonAdapter(moshi: Moshi) : JsonAdapter<OfferTab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("role", "products_count_text",
      "selected")

  private val roleAdapter: JsonAdapter<FilterRoleTab> =
      moshi.adapter(FilterRoleTab::class.java, emptySet(), "role")

  private val productsCountTextAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productsCountText")

  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<OfferTab>? = null

  public override fun toString(): String =
      buildString(30) {
      append("GeneratedJsonAdapter(").append("OfferTab").append(')') }

  public override fun fromJson(reader: JsonReader): OfferTab {
    var role: FilterRoleTab? = null
    var productsCountText: String? = null
    var isSelected: Boolean? = null
    // Starts with all bits set; only bit 1, which belongs to products_count_text as the second
    // parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        1 -> {
          productsCountText = productsCountTextAdapter.fromJson(reader)
          // 0xFFFFFFFD is -1 with bit 1 cleared. The bit is cleared even when the value read is
          // null, so an explicit null is kept rather than replaced by the default.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSelected", "selected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if products_count_text is absent, mask0 stays -1 and this test fails. The
    // reflective constructor then gets -1 with bit 1 set, so the count label takes its default.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      return OfferTab(
          role = role ?: throw Util.missingProperty("role", "role", reader),
          productsCountText = productsCountText,
          isSelected = isSelected ?: throw Util.missingProperty("isSelected", "selected", reader)
      )
    } else {
      val localConstructor: Constructor<OfferTab>? = this.constructorRef
      return (if (localConstructor == null) {
        // isSelected is a non-null Boolean, so its parameter is the primitive boolean type; the
        // list ends with the Int mask and the marker type.
        val classBits = arrayOf(FilterRoleTab::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = OfferTab::class.java.getDeclaredConstructor(*classBits)
        this.constructorRef!!
      } else {
        localConstructor
      }).newInstance(
          role ?: throw Util.missingProperty("role", "role", reader),
          productsCountText,
          isSelected ?: throw Util.missingProperty("isSelected", "selected", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OfferTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("products_count_text")
    productsCountTextAdapter.toJson(writer, value_.productsCountText)
    writer.name("selected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
