/*
 * Converts module button JSON to ModuleButtonResponse and back with Moshi. fromJson matches each
 * name against the four known keys, skips unknown ones, and constructs the response after the
 * object closes. toJson writes all four keys, passing null optional values to the nullable
 * adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ModuleButtonResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModuleButtonResponse>() {
  private val options: Options = Options.of("name", "icon", "url", "deeplink")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Nullable String adapter shared by icon, url and deeplink; a JSON null simply leaves the field
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ModuleButtonResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ModuleButtonResponse {
    var nameValue: String? = null
    var icon: String? = null
    var url: String? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // name must be a non-null string, so {"name": null} throws here.
        0 -> nameValue = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        1 -> icon = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> deeplink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing name is detected only now, after the whole object has been consumed; repeated
    // names keep the last value read.
    return ModuleButtonResponse(
        name = nameValue ?: throw missingProperty("name", "name", reader),
        icon = icon,
        url = url,
        deeplink = deeplink,
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ModuleButtonResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }
}
