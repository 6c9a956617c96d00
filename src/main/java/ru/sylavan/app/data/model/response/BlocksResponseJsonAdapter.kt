/*
 * Reads and writes the generic BlocksResponse through Moshi, with the element type T supplied at
 * construction as the single entry of types. The blocks adapter is built for a Collection of that
 * type. uiConfig may be null or absent, while blocks is required.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Type

@Suppress("unused")
class BlocksResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BlocksResponse<T>>() {
  init {
    // Exactly one type argument is accepted, so passing two types throws an
    // IllegalArgumentException that reports 2.
    if (types.size != 1) {
      throw IllegalArgumentException(buildString {
    append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ").append(types.size)
    })
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("ui_config", "blocks")

  private val uiConfigAdapter: JsonAdapter<CatalogUIConfig?> = moshi.adapter(CatalogUIConfig::class.java,
      emptySet(), "uiConfig")

  /**
   * Property initializers run after the init check, so types[0] exists here; e.g. types of
   * [String] gives an adapter for Collection<String>.
   */
  private val blocksAdapter: JsonAdapter<Collection<T>> = moshi.adapter(Types.newParameterizedType(Collection::class.java,
      types[0]), emptySet(), "blocks")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("BlocksResponse").append(')') }

  override fun fromJson(reader: JsonReader): BlocksResponse<T> {
    var uiConfig: CatalogUIConfig? = null
    var blocks: Collection<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uiConfig = uiConfigAdapter.fromJson(reader)
        // An explicit null for blocks throws here, while an absent key throws when the object is
        // built below.
        1 -> blocks = blocksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blocks", "blocks", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BlocksResponse(
        uiConfig = uiConfig,
        blocks = blocks ?: throw Util.missingProperty("blocks", "blocks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BlocksResponse<T>?) {
    if (value == null) {
      // Null values are rejected, so wrap the adapter with nullSafe() to allow them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ui_config")
    uiConfigAdapter.toJson(writer, value.uiConfig)
    writer.name("blocks")
    blocksAdapter.toJson(writer, value.blocks)
    writer.endObject()
  }
}
