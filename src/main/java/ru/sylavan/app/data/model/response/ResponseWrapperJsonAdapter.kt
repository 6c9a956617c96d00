/*
 * Converts a JSON object with a generic "data" value and an optional "errors" list of ErrorBean to
 * and from ResponseWrapper, handing each field to an adapter from Moshi. Reading builds the
 * wrapper directly when "errors" is present. Otherwise it uses a reflective constructor that lets
 * the class apply its own default for errors, and that constructor is cached on the adapter.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import ru.sylavan.app.domain.model.ErrorBean

class ResponseWrapperJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResponseWrapper<T>>() {

  init {
    // Exactly one type argument, the one for T, is accepted, and types[0] below depends on it.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Key order fixes the indices selectName returns: 0 for data, 1 for errors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

  private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  private val errorsAdapter: JsonAdapter<List<ErrorBean>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, ErrorBean::class.java),
      emptySet(),
      "errors",
    )

  @Volatile
  private var cachedConstructor: Constructor<ResponseWrapper<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ResponseWrapper)"

  override fun fromJson(reader: JsonReader): ResponseWrapper<T> {
    var data: T? = null
    var errors: List<ErrorBean>? = null
    // With every bit set, every defaulted parameter still needs its default; bit 1 (value 2)
    // stands for errors.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_",
            "data",
            reader
          )
        }
        1 -> {
          errors = errorsAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into -3, which marks errors as given even when the JSON value
          // was null.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -3) {
      ResponseWrapper(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        errors = errors
      )
    } else {
      // Without an errors key the mask stays -1, so this constructor, given the mask and a null
      // marker, uses the class's default for errors; data is still required.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ResponseWrapper<T>> = this.cachedConstructor ?:
          (ResponseWrapper::class.java.getDeclaredConstructor(Any::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResponseWrapper<T>>).also {
            this.cachedConstructor = it
          }
      localConstructor.newInstance(
        data ?: throw Util.missingProperty("data_", "data", reader),
        errors,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseWrapper<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
