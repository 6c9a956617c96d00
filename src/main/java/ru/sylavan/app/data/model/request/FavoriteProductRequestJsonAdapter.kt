/*
 * Reads and writes FavoriteProductRequest as a JSON object with the keys sort, filter and
 * pagination, handing each value to an adapter that Moshi supplies at construction. fromJson
 * accepts keys in any order, skips unknown ones and rejects a missing or null sort or pagination.
 * A bit mask records whether filter appeared, which decides between the plain constructor and a
 * reflective one that takes the mask.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FavoriteProductRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FavoriteProductRequest>() {
    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 rely on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sort", "filter", "pagination")

    private val sortAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sort")

    private val filterAdapter: JsonAdapter<Filter?> = moshi.adapter(Filter::class.java, emptySet(), "filter")

    private val paginationAdapter: JsonAdapter<PaginationRequestModel> =
            moshi.adapter(PaginationRequestModel::class.java, emptySet(), "pagination")

    /**
     * Filled on first use; if two threads look it up at the same time, each stores an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteProductRequest>? = null

    /**
     * Capacity 44 is the 21-character prefix, the 22-character class name and 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("FavoriteProductRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): FavoriteProductRequest {
        var sort: String? = null
        var filter: Filter? = null
        var pagination: PaginationRequestModel? = null
        // Bit 1 set means "filter" was absent and its default value is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; skipping both name and value leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sort = sortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                        reader)
                1 -> {
                    filter = filterAdapter.fromJson(reader)
                    // Clears the bit even for an explicit JSON null, so that null is passed as
                    // given rather than replaced by the default: -1 and -3 gives -3.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination",
                        "pagination", reader)
            }
        }
        reader.endObject()
        // mask0 is either -1, meaning no filter key was read, or -3, meaning one was; only -3 can
        // use the plain constructor.
        if (mask0 == (1 shl 1).inv()) {
            return FavoriteProductRequest(
                    sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                    filter = filter,
                    pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader)
            )
        }
        // The extra Int and marker parameters select the Kotlin constructor that fills every
        // parameter whose mask bit is set with its declared default.
        val localConstructor: Constructor<FavoriteProductRequest> = this.constructorRef
                ?: FavoriteProductRequest::class.java.getDeclaredConstructor(String::class.java, Filter::class.java,
                        PaginationRequestModel::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                sort ?: throw Util.missingProperty("sort", "sort", reader),
                filter,
                pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }
}
