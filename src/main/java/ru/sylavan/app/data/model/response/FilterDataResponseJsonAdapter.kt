/*
 * Converts between JSON objects and FilterDataResponse. fromJson walks the object's keys once and
 * matches each by its index in options. Five list fields go through one shared list adapter and
 * load_more through a boolean adapter, and the result is built only when all six keys were present
 * with non-null values. toJson writes the same six keys back in a fixed order. Both adapters come
 * from the Moshi instance given to the constructor, so its configuration decides how
 * BaseFilterItemResponse is read.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * FilterDataResponse(
 *   @Json(name = "operation_category")
 *   val operationCategory: List<BaseFilterItemResponse>,
 *   @Json(name = "buy_method")
 *   val buyMethod: List<BaseFilterItemResponse>,
 *   @Json(name = "operation_type")
 *   val operationType: List<BaseFilterItemResponse>,
 *   @Json(name = "order_status")
 *   val orderStatus: List<BaseFilterItemResponse>,
 *   @Json(name = "gm")
 *   val gm: List<BaseFilterItemResponse>,
 *   @Json(name = "load_more")
 *   val loadMore: Boolean,
 * )
 * ```
 */
class FilterDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FilterDataResponse>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "operation_category",
        "buy_method",
        "operation_type",
        "order_status",
        "gm",
        "load_more",
    )

    /**
     * One adapter instance serves all five list fields because they share the element type; the
     * "operationCategory" argument is a label for Moshi's lookup, not a JSON key that is read.
     */
    private val filterItemsAdapter =
        moshi.adapter<List<BaseFilterItemResponse>>(
            Types.newParameterizedType(
                List::class.java,
                BaseFilterItemResponse::class.java,
            ),
            emptySet(),
            "operationCategory",
        )

    /**
     * Looked up by the primitive boolean class; the !! holds because Boolean::class has a
     * primitive counterpart on the JVM.
     */
    private val loadMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "loadMore",
    )

    /**
     * The capacity of 40 matches the label's length exactly: 20 characters of prefix, 2
     * parentheses and 18 for the class name.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(FilterDataResponse)") }

    override fun fromJson(reader: JsonReader): FilterDataResponse {
        // Every slot starts as null, so after the loop a null means the key never appeared.
        var operationCategory: List<BaseFilterItemResponse>? = null
        var buyMethod: List<BaseFilterItemResponse>? = null
        var operationType: List<BaseFilterItemResponse>? = null
        var orderStatus: List<BaseFilterItemResponse>? = null
        var gm: List<BaseFilterItemResponse>? = null
        var loadMore: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields in the
            // input are ignored; a key repeated in the object is read again and the later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required list throws at once with both the Kotlin
                // and JSON names, instead of waiting for the missing-key check.
                0 -> operationCategory = filterItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operationCategory",
                    "operation_category",
                    reader,
                )

                1 -> buyMethod = filterItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buyMethod",
                    "buy_method",
                    reader,
                )

                2 -> operationType = filterItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operationType",
                    "operation_type",
                    reader,
                )

                3 -> orderStatus = filterItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderStatus",
                    "order_status",
                    reader,
                )

                4 -> gm = filterItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gm",
                    "gm",
                    reader,
                )

                5 -> loadMore = loadMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "loadMore",
                    "load_more",
                    reader,
                )
            }
        }
        // Consumes the closing brace; the missing-key checks below run only after the whole object
        // is read, so key order in the input does not matter.
        reader.endObject()

        // Each ?: throw turns a key that never appeared into a missing-property error; for example
        // {"gm": [], "load_more": true} fails on operation_category, the first check evaluated.
        return FilterDataResponse(
            operationCategory = operationCategory ?: throw Util.missingProperty(
                "operationCategory",
                "operation_category",
                reader,
            ),
            buyMethod = buyMethod ?: throw Util.missingProperty("buyMethod", "buy_method", reader),
            operationType = operationType ?: throw Util.missingProperty(
                "operationType",
                "operation_type",
                reader,
            ),
            orderStatus = orderStatus ?: throw Util.missingProperty(
                "orderStatus",
                "order_status",
                reader,
            ),
            gm = gm ?: throw Util.missingProperty("gm", "gm", reader),
            loadMore = loadMore ?: throw Util.missingProperty("loadMore", "load_more", reader),
        )
    }

    /**
     * A null value is refused instead of being written as JSON null; callers that need JSON null
     * wrap this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: FilterDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in one fixed order, whatever order they were read in.
        writer.name("operation_category")
        filterItemsAdapter.toJson(writer, value_.operationCategory)
        writer.name("buy_method")
        filterItemsAdapter.toJson(writer, value_.buyMethod)
        writer.name("operation_type")
        filterItemsAdapter.toJson(writer, value_.operationType)
        writer.name("order_status")
        filterItemsAdapter.toJson(writer, value_.orderStatus)
        writer.name("gm")
        filterItemsAdapter.toJson(writer, value_.gm)
        writer.name("load_more")
        loadMoreAdapter.toJson(writer, value_.loadMore)
        writer.endObject()
    }
}
