/*
 * Converts SecondLevelRequest to and from JSON, using a separate adapter for each property type.
 * fromJson collects values into locals and uses mask0 to track which of the six defaulted
 * properties appeared. It calls the constructor directly only when all six did; otherwise it
 * reflects on the Kotlin defaults constructor so that absent properties get their declared
 * defaults. pagination is the one required key. toJson writes every key, including those whose
 * value is null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SecondLevelRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecondLevelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category_id", "sort", "pagination", "filter",
      "include", "query", "set_id")

  /**
   * This adapter is shared by category_id, sort and query. Its type is nullable, so a JSON null is
   * accepted and stored rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "categoryId")

  private val paginationAdapter: JsonAdapter<PaginationRequestModel> =
      moshi.adapter<PaginationRequestModel>(PaginationRequestModel::class.java, emptySet(),
      "pagination")

  private val filterAdapter: JsonAdapter<Filter?> = moshi.adapter<Filter?>(Filter::class.java,
      emptySet(), "filter")

  private val includeAdapter: JsonAdapter<Collection<String>?> =
      moshi.adapter<Collection<String>?>(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "include")

  /**
   * A boxed Int is used so set_id may be null; the mask slot in the reflected constructor uses the
   * primitive type instead.
   */
  private val setIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "setId")

  @Volatile
  private var cachedConstructor: Constructor<SecondLevelRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SecondLevelRequest").append(')') }

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): SecondLevelRequest {
    var categoryId: String? = null
    var sort: String? = null
    var pagination: PaginationRequestModel? = null
    var filter: Filter? = null
    var include: Collection<String>? = null
    var query: String? = null
    var setId: Int? = null
    // Bit positions follow the constructor parameters: 0 category_id, 1 sort, 2 pagination, 3
    // filter, 4 include, 5 query, 6 set_id. Bit 2 is never cleared, because pagination has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          sort = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          pagination = paginationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pagination", "pagination", reader)
        }
        3 -> {
          filter = filterAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // An explicit "include": null clears bit 4, so the object gets null rather than the
          // default list. Only an absent key yields the default.
          include = includeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          query = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          setId = setIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff84 leaves only bit 2 and bits 7 and up set, so it matches only when all six optional
    // keys were present. Example: a body with only pagination keeps mask0 at -1 and goes through
    // the reflected constructor, which applies all six defaults.
    if (mask0 == 0xffffff84.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SecondLevelRequest(
          categoryId = categoryId,
          sort = sort,
          pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
          filter = filter,
          include = include,
          query = query,
          setId = setId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      return (this.cachedConstructor ?: run {
        val localConstructor = SecondLevelRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, PaginationRequestModel::class.java, Filter::class.java,
            Collection::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
        localConstructor
      }).newInstance(
          categoryId,
          sort,
          pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
          filter,
          include,
          query,
          setId,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written even when its value is null; whether those name/null pairs appear in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SecondLevelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)
    writer.name("pagination")
    paginationAdapter.toJson(writer, value_.pagination)
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.name("include")
    includeAdapter.toJson(writer, value_.include)
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("set_id")
    setIdAdapter.toJson(writer, value_.setId)
    writer.endObject()
  }
}
