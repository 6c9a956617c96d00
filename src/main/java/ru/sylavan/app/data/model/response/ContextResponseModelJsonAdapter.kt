/*
 * Reads and writes the single "context" key of ContextResponseModel. The nested object is passed
 * to the ContextResponse adapter obtained from Moshi, and unknown names are skipped. A mask bit
 * records whether "context" appeared, and that choice decides whether the direct constructor or
 * the defaults constructor builds the result.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContextResponseModelJsonAdapter(moshi : Moshi) : JsonAdapter<ContextResponseModel>() {
  private val options = JsonReader.Options.of("context")
  private val contextAdapter = moshi.adapter<ContextResponse>(ContextResponse::class.java,
      emptySet(), "context")

  @Volatile
  private var constructorRef: Constructor<ContextResponseModel>? = null

  override fun fromJson(reader: JsonReader): ContextResponseModel {
    var context: ContextResponse? = null
    // Bit 0 is cleared once "context" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "context" is accepted and stored as null, and the bit is
          // still cleared.
          context = contextAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffe only when "context" was present. When it is absent, mask0 stays -1, bit 0
    // stays set, and the defaults constructor supplies the declared default null.
    if (mask0 == 0xfffffffe.toInt()) {
      return ContextResponseModel(
          context = context
      )
    } else {
      // Missing values fall back to their defaults through the synthetic constructor
      val localConstructor: Constructor<ContextResponseModel> = this.constructorRef
          ?: ContextResponseModel::class.java.getDeclaredConstructor(ContextResponse::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          context,
          mask0,
          null
      )
    }
  }

  /**
   * The name "context" is always written, even when value.context is null.
   */
  override fun toJson(writer: JsonWriter, value: ContextResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value.context)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContextResponseModel)"
}
