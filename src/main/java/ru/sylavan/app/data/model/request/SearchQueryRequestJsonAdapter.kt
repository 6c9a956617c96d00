/*
 * Converts SearchQueryRequest to and from a JSON object with the keys query,
 * suggestions_max_count, brands_max_count and products_max_count. fromJson reads the keys in any
 * order into locals and records in mask0 which of the three count fields were present. If all
 * three were present, it calls the constructor directly; otherwise it calls a reflected defaults
 * constructor that fills in the missing counts. toJson writes all four keys in a fixed order. The
 * reflected constructor is looked up once and kept in cachedConstructor for later calls.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchQueryRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchQueryRequest>() {
  /**
   * The index of each name in this list is the branch number that selectName returns in fromJson,
   * so reordering the list also means reordering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("query", "suggestions_max_count", "brands_max_count", "products_max_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  /**
   * One adapter serves all three count fields, and it is for non-null Int, so a JSON null for any
   * count reaches the unexpectedNull throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "suggestionsMaxCount")

  /**
   * It is volatile so that a constructor found on one thread is seen by the others; two threads
   * that race only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<SearchQueryRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchQueryRequest").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): SearchQueryRequest {
    var query: String? = null
    // When a count key is absent, its mask bit stays set and the defaults constructor uses its own
    // default instead of the 0 passed in that slot.
    var suggestionsMaxCount: Int? = 0
    var brandsMaxCount: Int? = 0
    var productsMaxCount: Int? = 0
    // Bit i stands for constructor parameter i, and a set bit means "use the default". All bits
    // start set, and a bit is cleared once its field is read. query is bit 0 and is never cleared,
    // because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
              reader)
        }
        1 -> {
          suggestionsMaxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestionsMaxCount",
              "suggestions_max_count", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          brandsMaxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandsMaxCount",
              "brands_max_count", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          productsMaxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsMaxCount",
              "products_max_count", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 is -1 with bits 1, 2 and 3 cleared, so it matches only when all three counts were
    // read. Example: JSON with only query and brands_max_count gives mask0 = 0xfffffffb, which
    // fails this test and takes the reflective path with bits 1 and 3 still set.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchQueryRequest(
          query = query ?: throw Util.missingProperty("query", "query", reader),
          suggestionsMaxCount = suggestionsMaxCount!!,
          brandsMaxCount = brandsMaxCount!!,
          productsMaxCount = productsMaxCount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      return (this.cachedConstructor ?: run {
        // The parameter types follow the Kotlin defaults constructor: the four declared
        // parameters, then an int mask, then the marker type. The newInstance call below passes
        // mask0 and null in those last two slots.
        val localConstructor = SearchQueryRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
        localConstructor
      }).newInstance(
          query ?: throw Util.missingProperty("query", "query", reader),
          suggestionsMaxCount,
          brandsMaxCount,
          productsMaxCount,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written as JSON null, so callers that need null must wrap
   * this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchQueryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("suggestions_max_count")
    intAdapter.toJson(writer, value_.suggestionsMaxCount)
    writer.name("brands_max_count")
    intAdapter.toJson(writer, value_.brandsMaxCount)
    writer.name("products_max_count")
    intAdapter.toJson(writer, value_.productsMaxCount)
    writer.endObject()
  }
}
