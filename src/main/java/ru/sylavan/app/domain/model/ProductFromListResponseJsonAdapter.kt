/*
 * Reads and writes ProductFromListResponse as JSON for Moshi, using one sub-adapter per field type
 * from the supplied Moshi. fromJson walks the object once. It keeps each value in a local and
 * clears a bit in an int mask when actionId or promoId appears. After the object closes, it calls
 * the constructor directly if both appeared; otherwise it uses a cached reflective constructor
 * that fills defaults from the mask. toJson writes the seven fields in a fixed order, with
 * statusChangedDateTime under the key statusDtt.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductFromListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductFromListResponse>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on that
     * order.
     */
    private val options = JsonReader.Options.of(
        "productId",
        "shortProduct",
        "quantity",
        "isBought",
        "actionId",
        "promoId",
        "statusDtt"
    )

    private val productIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "productId"
    )

    private val shortProductAdapter = moshi.adapter<ShortProduct>(
        ShortProduct::class.java,
        emptySet(),
        "shortProduct"
    )

    private val quantityAdapter = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "quantity"
    )

    private val isBoughtAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isBought"
    )

    /**
     * Shared by actionId and promoId in both directions; a JSON null is kept for either.
     */
    private val actionIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "actionId"
    )

    private val statusChangedDateTimeAdapter = moshi.adapter<OffsetDateTime>(
        OffsetDateTime::class.java,
        emptySet(),
        "statusChangedDateTime"
    )

    @Volatile
    private var constructorRef: Constructor<ProductFromListResponse>? = null

    /**
     * Expects the reader at the start of an object, and a repeated key overwrites the earlier
     * value. An explicit null for productId, shortProduct, quantity, isBought or statusDtt throws
     * at once; a missing one throws only after the object has closed.
     */
    override fun fromJson(reader: JsonReader): ProductFromListResponse {
        reader.beginObject()
        var productId: String? = null
        var shortProduct: ShortProduct? = null
        var quantity: Double? = null
        var isBought: Boolean? = null
        var actionId: String? = null
        var promoId: String? = null
        var statusChangedDateTime: OffsetDateTime? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )
                1 -> shortProduct =
                    shortProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortProduct",
                        "shortProduct",
                        reader
                    )
                2 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )
                3 -> isBought = isBoughtAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isBought",
                    "isBought",
                    reader
                )
                4 -> {
                    actionId = actionIdAdapter.fromJson(reader)
                    // Bit 4 is actionId's parameter position; it is cleared even for a JSON null,
                    // so an explicit null is kept instead of the default.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    promoId = actionIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> statusChangedDateTime = statusChangedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statusChangedDateTime", "statusDtt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -49: both actionId and promoId were present, so no defaults are needed.
        if (mask0 == -49) {
            // Example: -1 with bits 16 and 32 removed is -49; if only actionId appeared, mask0 is
            // -17 and this branch is skipped.
            return ProductFromListResponse(
                productId = productId ?: throw Util.missingProperty(
                    "productId",
                    "productId",
                    reader
                ),
                shortProduct = shortProduct ?: throw Util.missingProperty(
                    "shortProduct",
                    "shortProduct",
                    reader
                ),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                isBought = isBought ?: throw Util.missingProperty("isBought", "isBought", reader),
                actionId = actionId,
                promoId = promoId,
                statusChangedDateTime = statusChangedDateTime ?: throw Util.missingProperty(
                    "statusChangedDateTime",
                    "statusDtt",
                    reader
                )
            )
        }
        // The parameter list is the seven properties, the int mask and the
        // DefaultConstructorMarker, matching the constructor Kotlin adds for default arguments;
        // quantity and isBought use primitive classes because that constructor takes them unboxed.
        val localConstructor: Constructor<ProductFromListResponse> =
            this.constructorRef ?: ProductFromListResponse::class.java.getDeclaredConstructor(
                String::class.java,
                ShortProduct::class.java,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask0 pick the parameters that take their declared defaults: with -17,
        // bit 5 is set, so promoId gets its default while actionId keeps the parsed value.
        return localConstructor.newInstance(
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            shortProduct ?: throw Util.missingProperty("shortProduct", "shortProduct", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            isBought ?: throw Util.missingProperty("isBought", "isBought", reader),
            actionId,
            promoId,
            statusChangedDateTime ?: throw Util.missingProperty(
                "statusChangedDateTime",
                "statusDtt",
                reader
            ),
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Every key is written; whether a null actionId or promoId appears in the output depends on
     * the writer's null serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductFromListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("shortProduct")
        shortProductAdapter.toJson(writer, value_.shortProduct)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("isBought")
        isBoughtAdapter.toJson(writer, value_.isBought)
        writer.name("actionId")
        actionIdAdapter.toJson(writer, value_.actionId)
        writer.name("promoId")
        actionIdAdapter.toJson(writer, value_.promoId)
        writer.name("statusDtt")
        statusChangedDateTimeAdapter.toJson(writer, value_.statusChangedDateTime)

        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for the prefix, 23 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ProductFromListResponse").append(')')
    }
}
