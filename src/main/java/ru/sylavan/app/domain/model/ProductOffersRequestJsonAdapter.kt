/*
 * Converts ProductOffersRequest to and from a JSON object with six named fields, handing each
 * value to a child adapter obtained from Moshi. fromJson collects every field into a local and
 * records in a bit mask which of the three optional fields appeared. It then builds the object
 * either through the plain constructor or through Kotlin's default-argument constructor, so that
 * absent fields keep their declared defaults. toJson writes every field back under the same names.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductOffersRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ProductOffersRequest>() {

    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson rely
     * on that order: 0 is userId and 5 is sort.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("userId", "storeId", "availabilityIds", "pageNumber", "maxRowCount", "sort")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val stringListAdapter: com.squareup.moshi.JsonAdapter<List<String>> = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "availabilityIds")
    /**
     * One boxed-Int adapter serves both pageNumber and maxRowCount.
     */
    private val integerAdapter: com.squareup.moshi.JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pageNumber")
    private val sortTypeAdapter: com.squareup.moshi.JsonAdapter<ProductOffersRequest.SortType?> = moshi.adapter(ProductOffersRequest.SortType::class.java, emptySet(), "sort")

    /**
     * The reflective constructor lookup is done once and cached; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProductOffersRequest>? = null

    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(ProductOffersRequest)") }
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductOffersRequest? {
        reader.beginObject()
        // All bits start set, meaning use the default; reading pageNumber, maxRowCount or sort
        // clears bit 3, 4 or 5.
        var mask0 = -1
        var userId: String? = null
        var storeId: String? = null
        var availabilityIds: List<String>? = null
        var pageNumber: Int? = null
        var maxRowCount: Int? = null
        var sort: ProductOffersRequest.SortType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once; an absent field fails
                // later with missingProperty.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                2 -> availabilityIds = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availabilityIds", "availabilityIds", reader)
                3 -> {
                    // An explicit JSON null still clears the bit, so null is passed in rather than
                    // the default.
                    pageNumber = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    maxRowCount = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sort = sortTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // All optional parameters were present: call the primary constructor directly
        if (mask0 == 0xffffffc7.toInt()) {
            return ProductOffersRequest(
                    userId ?: throw Util.missingProperty("userId", "userId", reader),
                    storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    availabilityIds ?: throw Util.missingProperty("availabilityIds", "availabilityIds", reader),
                    pageNumber,
                    maxRowCount,
                    sort
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The extra Int parameter takes the mask, and the marker parameter is passed as
                // null, matching Kotlin's default-argument constructor.
                localConstructor = ProductOffersRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, ProductOffersRequest.SortType::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // For example, if only pageNumber was read the mask is 0xfffffff7; bits 4 and 5 stay
            // set, so maxRowCount and sort take their defaults.
            return localConstructor.newInstance(
                    userId ?: throw Util.missingProperty("userId", "userId", reader),
                    storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    availabilityIds ?: throw Util.missingProperty("availabilityIds", "availabilityIds", reader),
                    pageNumber,
                    maxRowCount,
                    sort,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ProductOffersRequest?) {

        // A null request is refused here; to write nulls the adapter has to be wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("availabilityIds")
        stringListAdapter.toJson(writer, value_.availabilityIds)
        // Optional fields are written even when null; how a null value comes out is left to the
        // writer and the integer adapter.
        writer.name("pageNumber")
        integerAdapter.toJson(writer, value_.pageNumber)
        writer.name("maxRowCount")
        integerAdapter.toJson(writer, value_.maxRowCount)
        writer.name("sort")
        sortTypeAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
