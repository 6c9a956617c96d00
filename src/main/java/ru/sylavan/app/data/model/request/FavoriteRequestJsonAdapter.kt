/*
 * Reads and writes FavoriteRequest as a JSON object keyed sort, filter and pagination, with one
 * Moshi adapter per value. fromJson skips unknown keys and throws when sort or pagination is
 * missing or null. A mask notes whether filter was present: if it was, the data class constructor
 * is called directly; if not, a cached reflective constructor receives the mask so filter gets its
 * default of null.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FavoriteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteRequest>() {
    /**
     * The order here fixes the indices 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sort", "filter", "pagination")

    private val sortAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sort")

    private val filterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java, emptySet(), "filter")

    private val paginationAdapter: JsonAdapter<PaginationRequestModel> =
            moshi.adapter(PaginationRequestModel::class.java, emptySet(), "pagination")

    /**
     * Volatile so a constructor stored by one thread is seen by others; a repeated lookup stores
     * an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteRequest>? = null

    /**
     * 37 equals the 21-character prefix plus 15 for the class name plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("FavoriteRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): FavoriteRequest {
        var sort: String? = null
        var filter: Filter? = null
        var pagination: PaginationRequestModel? = null
        // Bit 1 set means "filter" was absent and its default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sort = sortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                        reader)
                1 -> {
                    filter = filterAdapter.fromJson(reader)
                    // Bit 1 is cleared whenever the key exists, even when its value is JSON null.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
                        "pagination", reader)
            }
        }
        reader.endObject()
        // Example: for {"sort":"a","pagination":{}} with no filter key, mask0 stays -1, this test
        // fails, and the reflective path applies the default.
        if (mask0 == (1 shl 1).inv()) {
            return FavoriteRequest(
                    sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                    filter = filter,
                    pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
            )
        }
        val localConstructor: Constructor<FavoriteRequest> = this.constructorRef
                ?: FavoriteRequest::class.java.getDeclaredConstructor(String::class.java, Filter::class.java,
                        PaginationRequestModel::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Missing sort or pagination still throws here, before the mask is used.
        return localConstructor.newInstance(
                sort ?: throw Util.missingProperty("sort", "sort", reader),
                filter,
                pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteRequest?) {
        // toJson accepts no null value; callers wanting nulls wrap the adapter in nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.name("filter")
        // A null filter is handed to filterAdapter as null; whether the key then appears depends
        // on the writer's serializeNulls setting.
        filterAdapter.toJson(writer, value_.filter)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
