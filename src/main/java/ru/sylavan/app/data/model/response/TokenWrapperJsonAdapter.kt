/*
 * Reads and writes TokenWrapper as a JSON object whose only known key is "id_token". fromJson
 * clears a bit in mask0 when that key is read. If the key was read, the plain constructor is
 * called; otherwise the Kotlin default-argument constructor is called reflectively, so token takes
 * its declared default. That constructor is looked up once and cached in constructorRef.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * JsonAdapter for [TokenWrapper].
 *
 */
class TokenWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<TokenWrapper>() {
  private val options: Options = Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Volatile so a cached constructor is visible across threads; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TokenWrapper>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("TokenWrapper").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenWrapper {
    // -1 sets every bit, meaning each parameter still uses its default.
    var mask0 = -1
    reader.beginObject()
    var token: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "id_token", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so token was supplied. For {} mask0 stays -1, and
    // newInstance(null, -1, null) gives token its declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      TokenWrapper(
          token = token!!
      )
    } else {
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      val localConstructor: Constructor<TokenWrapper> = this.constructorRef ?:
          TokenWrapper::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(token, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
