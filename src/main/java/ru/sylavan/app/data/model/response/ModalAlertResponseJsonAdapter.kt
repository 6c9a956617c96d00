/*
 * Converts modal alert JSON to ModalAlertResponse and back with Moshi. fromJson reads the five
 * known names into locals and records in a bit mask which of them appeared. If all five appeared,
 * it calls the normal constructor. Otherwise it passes the mask to Kotlin's synthetic defaults
 * constructor, which is looked up by reflection once and cached, so absent fields take their
 * declared defaults. toJson always writes all five names.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

public class ModalAlertResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModalAlertResponse>() {
  private val options: Options = Options.of("header", "text", "image", "url", "status")

  /**
   * One nullable String adapter serves header, text, image and url.
   */
  private val headerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "header")

  private val statusAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<ModalAlertResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ModalAlertResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ModalAlertResponse {
    var header: String? = null
    var text: String? = null
    var image: String? = null
    var url: String? = null
    var status: Boolean = false
    // Starts with every bit set, and each field read clears its own bit (header is bit 0 through
    // status at bit 4), so a bit still set means that field was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = headerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          text = headerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          image = headerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          url = headerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // status is a non-null Boolean, so a JSON null throws instead of falling back to false.
          status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with its low five bits cleared, so the test holds only when all five names
    // were seen. With just header and status present, the mask is 0xffffffee and the else branch
    // runs, so text, image and url take their null defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ModalAlertResponse(
          header = header,
          text = text,
          image = image,
          url = url,
          status = status
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ModalAlertResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(
          header,
          text,
          image,
          url,
          status,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ModalAlertResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("text")
    headerAdapter.toJson(writer, value.text)
    writer.name("image")
    headerAdapter.toJson(writer, value.image)
    writer.name("url")
    headerAdapter.toJson(writer, value.url)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
