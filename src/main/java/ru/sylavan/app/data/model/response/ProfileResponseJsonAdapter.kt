/*
 * Converts JSON to and from ProfileResponse. fromJson records in mask0 whether uuid was present.
 * If it was, fromJson calls the constructor directly; if not, it uses Kotlin's default-argument
 * constructor so that uuid takes its declared default. user and replacements are required, and
 * unknown keys are skipped.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.order.ReplacementsResponse

public class ProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileResponse>() {
  /**
   * selectName returns index 0, 1 or 2 for these names, which picks the matching branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user", "replacements")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val userAdapter: JsonAdapter<UserResponse> = moshi.adapter(UserResponse::class.java,
      emptySet(), "user")

  private val replacementsAdapter: JsonAdapter<ReplacementsResponse> =
      moshi.adapter(ReplacementsResponse::class.java, emptySet(), "replacements")

  @Volatile
  private var constructorRef: Constructor<ProfileResponse>? = null

  /**
   * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for the
   * class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProfileResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): ProfileResponse {
    var uuid: String? = null
    var user: UserResponse? = null
    var replacements: ReplacementsResponse? = null
    // Bit 0 set means uuid has not been seen. -1 has all 32 bits set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          // The bit is cleared whenever the key appears, even with a JSON null value, so an
          // explicit null counts as given and does not trigger the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          user = userAdapter.fromJson(reader)
          if (user == null) {
            throw Util.unexpectedNull("user", "user", reader)
          }
        }
        2 -> {
          replacements = replacementsAdapter.fromJson(reader)
          if (replacements == null) {
            throw Util.unexpectedNull("replacements", "replacements", reader)
          }
        }
      }
    }
    reader.endObject()
    // 0xfffffffe.toInt() is -2, that is, -1 with bit 0 cleared. It means uuid was present, so no
    // default is needed and the plain constructor is enough.
    return if (mask0 == 0xfffffffe.toInt()) {
      ProfileResponse(
        uuid = uuid,
        user = user ?: throw Util.missingProperty("user", "user", reader),
        replacements = replacements ?: throw Util.missingProperty("replacements", "replacements",
            reader)
      )
    } else {
      // This is the synthetic constructor that takes the three properties, an int mask and a
      // marker. A set bit in the mask tells it to use that parameter's default.
      val localConstructor: Constructor<ProfileResponse> = this.constructorRef ?:
          ProfileResponse::class.java.getDeclaredConstructor(String::class.java,
              UserResponse::class.java, ReplacementsResponse::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here mask0 is still -1, so bit 0 is set and uuid takes its default, while the trailing
      // null fills the marker slot. user and replacements are still checked for absence first.
      localConstructor.newInstance(
          uuid,
          user ?: throw Util.missingProperty("user", "user", reader),
          replacements ?: throw Util.missingProperty("replacements", "replacements", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileResponse?): Unit {
    // Throws IllegalArgumentException for a null value. All three keys are then written in the
    // same order as options.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("replacements")
    replacementsAdapter.toJson(writer, value_.replacements)
    writer.endObject()
  }
}
