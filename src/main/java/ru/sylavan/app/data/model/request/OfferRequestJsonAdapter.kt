/*
 * Converts an OfferRequest to and from a JSON object with the keys sort, action, filter, include
 * and pagination. Each value goes to its own adapter, all obtained from the Moshi instance at
 * construction. fromJson collects the five values into locals and records in a bit mask whether
 * filter was seen. It then builds the object either directly or through a reflected constructor
 * cached in constructorRef. toJson writes the same five keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OfferRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferRequest>() {
    /**
     * The order of this list fixes the indexes that selectName returns in fromJson: 0 is sort and
     * 4 is pagination. Reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sort",
        "action",
        "filter",
        "include",
        "pagination",
    )
    private val sortAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sort")
    private val actionAdapter: JsonAdapter<FilterAction?> =
        moshi.adapter(FilterAction::class.java, emptySet(), "action")
    private val filterAdapter: JsonAdapter<BaseFilter?> =
        moshi.adapter(BaseFilter::class.java, emptySet(), "filter")
    private val includeAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Collection::class.java,
                String::class.java,
            ),
            emptySet(),
            "include",
        )
    private val paginationAdapter: JsonAdapter<PaginationRequestModel> =
        moshi.adapter(PaginationRequestModel::class.java, emptySet(), "pagination")

    @Volatile
    private var constructorRef: Constructor<OfferRequest>? = null

    override fun fromJson(reader: JsonReader): OfferRequest {
        var include: Collection<String>? = null
        var pagination: PaginationRequestModel? = null
        var sort: String? = null
        var action: FilterAction? = null
        var filter: BaseFilter? = null
        // All bits start set. Bit 2 (value 4) is cleared once filter is read, so a present filter
        // leaves 0xFFFFFFFB, which is -5.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // sort, action and filter accept JSON null as a null value. A repeated key
                // overwrites the earlier value.
                0 -> sort = sortAdapter.fromJson(reader)
                1 -> action = actionAdapter.fromJson(reader)

                2 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                // include and pagination reject an explicit JSON null here. If either key is
                // absent, that is reported after the loop as a missing property.
                3 -> {
                    include = includeAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "include",
                            "include",
                            reader,
                        )
                }
                4 -> {
                    pagination = paginationAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "pagination",
                        "pagination",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"filter":{...},"include":[],"pagination":{"page":1}} clears bit 2 and takes
        // the direct call. Without filter the mask stays -1 and the reflective branch runs.
        if (mask == 0xFFFFFFFB.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return OfferRequest(
                sort,
                action,
                filter,
                include ?: throw com.squareup.moshi.internal.Util.missingProperty("include", "include", reader),
                pagination ?: throw com.squareup.moshi.internal.Util.missingProperty("pagination", "pagination", reader),
            )
        } else {
            // The lookup asks for the five property types plus an int mask and the marker type,
            // matching the argument list passed to newInstance below.
            val localConstructor: Constructor<OfferRequest> = this.constructorRef ?: OfferRequest::class
                .java.getDeclaredConstructor(
                    String::class.java,
                    FilterAction::class.java,
                    BaseFilter::class.java,
                    MutableCollection::class.java,
                    PaginationRequestModel::class.java,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to replace with their declared defaults, which here can only be filter.
            return localConstructor.newInstance(
                sort,
                action,
                filter,
                include ?: throw com.squareup.moshi.internal.Util.missingProperty("include", "include", reader),
                pagination ?: throw com.squareup.moshi.internal.Util.missingProperty("pagination", "pagination", reader),
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null. Every key is written on each
     * call, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: OfferRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("filter")
        filterAdapter.toJson(writer, value_.filter)
        writer.name("include")
        includeAdapter.toJson(writer, value_.include)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("OfferRequest").append(')')
    }
}
