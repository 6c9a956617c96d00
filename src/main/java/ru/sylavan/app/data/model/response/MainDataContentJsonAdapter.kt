/*
 * Decodes one main-page block object into MainDataContent and writes it back, using separate Moshi
 * adapters for ints, strings, the BannerType enum and the content list. fromJson records in mask_0
 * which defaulted parameters were actually read. It then calls the plain constructor when all of
 * them were read, or otherwise the synthetic default constructor, which is looked up once by
 * reflection and cached in constructorRef.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.data.datasource.api.adapter.SingleToArray

/**
 * @see @ru.sylavan.app.data.model.response.MainDataContent
 */
public class MainDataContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MainDataContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "heading",
      "tape_id",
      "category_id",
      "content_type",
      "type",
      "deeplink",
      "content")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "heading")

  private val bannerTypeAdapter: JsonAdapter<MainDataContent.BannerType?> =
      moshi.adapter(MainDataContent.BannerType::class.java, emptySet(), "type")

  /**
   * Requested with the SingleToArray qualifier annotation, so content is parsed by the adapter
   * registered for that qualifier rather than by Moshi's plain list adapter.
   */
  private val contentListAdapter: JsonAdapter<List<Content>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), setOf(
      SingleToArray()), "content")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; two threads may
   * still both look it up, which only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<MainDataContent>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MainDataContent").append(')') }

  public override fun fromJson(reader: JsonReader): MainDataContent {
    var id: Int? = null
    var heading: String? = null
    var tapeId: Int? = null
    var categoryId: Int? = null
    var contentType: String? = null
    var type: MainDataContent.BannerType? = null
    var deeplink: String? = null
    var content: List<Content>? = null
    // Starts with every bit set. Bits 2 and 3 belong to tapeId and categoryId, the third and
    // fourth constructor parameters and the ones tracked here as defaulted. Reading a key clears
    // its bit even when the JSON value is null.
    var mask_0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = integerAdapter.fromJson(reader)
        1 -> heading = stringAdapter.fromJson(reader)
        2 -> {
          tapeId = integerAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffffb.toInt()
        }
        3 -> {
          categoryId = integerAdapter.fromJson(reader)
          mask_0 = mask_0 and 0xfffffff7.toInt()
        }
        4 -> contentType = stringAdapter.fromJson(reader)
        5 -> type = bannerTypeAdapter.fromJson(reader)
        6 -> deeplink = stringAdapter.fromJson(reader)
        // An explicit null content fails at once. A missing content key fails later through
        // missingProperty on either constructor path, because content has no default.
        7 -> content = contentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 are both cleared. Example: an object with only tape_id gives
    // 0xfffffffb, which fails this check, so the reflective path passes that mask and Kotlin
    // applies categoryId's default.
    if (mask_0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MainDataContent(
        id = id,
        heading = heading,
        tapeId = tapeId,
        categoryId = categoryId,
        contentType = contentType,
        type = type,
        deeplink = deeplink,
        content = content ?: throw Util.missingProperty("content", "content", reader),
      )
    }
    val localConstructor: Constructor<MainDataContent> = this.constructorRef ?:
        MainDataContent::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        MainDataContent.BannerType::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask and null marker are the extra arguments of Kotlin's synthetic default
    // constructor; each bit still set tells it to use that parameter's default.
    return localConstructor.newInstance(
        id,
        heading,
        tapeId,
        categoryId,
        contentType,
        type,
        deeplink,
        content ?: throw Util.missingProperty("content", "content", reader),
        mask_0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: MainDataContent?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, `value`.id)
    writer.name("heading")
    stringAdapter.toJson(writer, `value`.heading)
    writer.name("tape_id")
    integerAdapter.toJson(writer, `value`.tapeId)
    writer.name("category_id")
    integerAdapter.toJson(writer, `value`.categoryId)
    writer.name("content_type")
    stringAdapter.toJson(writer, `value`.contentType)
    writer.name("type")
    bannerTypeAdapter.toJson(writer, `value`.type)
    writer.name("deeplink")
    stringAdapter.toJson(writer, `value`.deeplink)
    writer.name("content")
    contentListAdapter.toJson(writer, `value`.content)
    writer.endObject()
  }
}
