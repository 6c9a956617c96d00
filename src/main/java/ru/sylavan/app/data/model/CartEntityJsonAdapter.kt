package ru.sylavan.app.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.SummaryResponse

/**
 * Converts CartEntity to and from a JSON object with the nine keys listed in options. The
 * constructor gets one delegate adapter per property from Moshi, and every value in both
 * directions goes through those delegates. fromJson stores each value in a nullable local while
 * scanning and skips names it does not know. After endObject it checks that the five required
 * properties were seen, and building CartEntity then runs its init block. toJson writes all nine
 * keys in a fixed order, including the optional ones.
 */
class CartEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CartEntity>() {
    /**
     * selectName returns each name's position in this list, so reordering it without changing the
     * when branches in fromJson would send values to the wrong delegates.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "product_groups",
        "promo_codes_applied",
        "chips",
        "active_orders",
        "summary",
        "basket_diff",
        "overweight",
        "overweight_message",
        "non_replaceability"
    )

    val productGroupsAdapter: JsonAdapter<Collection<ProductGroups>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, ProductGroups::class.java),
        kotlin.collections.emptySet(),
        "productGroups"
    )

    val promoCodesAppliedAdapter: JsonAdapter<Collection<String>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, String::class.java),
        kotlin.collections.emptySet(),
        "promoCodesApplied"
    )

    val chipsAdapter: JsonAdapter<Collection<ChipsResponse>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, ChipsResponse::class.java),
        kotlin.collections.emptySet(),
        "chips"
    )

    /**
     * Boolean::class.java is the primitive boolean class, so this delegate reads with nextBoolean
     * and does not accept JSON null itself.
     */
    val activeOrdersAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        kotlin.collections.emptySet(),
        "activeOrders"
    )

    val summaryAdapter: JsonAdapter<SummaryResponse> = moshi.adapter(
        SummaryResponse::class.java,
        kotlin.collections.emptySet(),
        "summary"
    )

    /**
     * Reads the "basket_diff" array into brataVex; the key and the property name differ, and only
     * options and toJson connect them.
     */
    val brataVexAdapter: JsonAdapter<List<BrataVex>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BrataVex::class.java),
        emptySet(),
        "brataVex"
    )

    /**
     * javaObjectType requests the boxed Float adapter, which Moshi makes null-safe, so a JSON null
     * for "overweight" gives null instead of an error.
     */
    val overweightAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaObjectType,
        kotlin.collections.emptySet(),
        "overweight"
    )

    val overweightMessageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "overweightMessage"
    )

    val nonReplaceableDataAdapter: JsonAdapter<NonReplaceableData> = moshi.adapter(
        NonReplaceableData::class.java,
        kotlin.collections.emptySet(),
        "nonReplaceableData"
    )

    /**
     * The capacity of 32 is exactly the length of the label.
     */
    override fun toString(): String {
        return buildString(32) { append("GeneratedJsonAdapter(CartEntity)") }
    }

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): CartEntity {

        reader.beginObject()

        var productGroups: Collection<ProductGroups>? = null
        var promoCodesApplied: Collection<String>? = null
        var chips: Collection<ChipsResponse>? = null
        var activeOrders: Boolean? = null
        var summary: SummaryResponse? = null
        var brataVex: List<BrataVex>? = null
        var overweight: Float? = null
        var overweightMessage: String? = null
        var nonReplaceableData: NonReplaceableData? = null

        // Example: in {"extra":1,"active_orders":true,"summary":{...},...} the key "extra" maps to
        // -1 and is skipped together with its value, while the other keys fill their locals in any
        // order.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required key, JSON null throws unexpectedNull, which reports both the
                // Kotlin name and the JSON name along with the reader's current path.
                0 -> productGroups = productGroupsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productGroups", "product_groups", reader)
                1 -> promoCodesApplied = promoCodesAppliedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promoCodesApplied", "promo_codes_applied", reader)
                2 -> chips = chipsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chips", "chips", reader)
                3 -> activeOrders = activeOrdersAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activeOrders", "active_orders", reader)
                4 -> summary = summaryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("summary", "summary", reader)
                // For the four optional keys, JSON null and a missing key have the same result:
                // the local stays null and goes straight to the constructor.
                5 -> brataVex = brataVexAdapter.fromJson(reader)
                6 -> overweight = overweightAdapter.fromJson(reader)
                7 -> overweightMessage = overweightMessageAdapter.fromJson(reader)
                8 -> nonReplaceableData = nonReplaceableDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing required properties are found only here, after the whole object has been read,
        // and the first one missing in argument order is the one reported.
        return CartEntity(
            productGroups = productGroups ?: throw Util.missingProperty(
                "productGroups",
                "product_groups",
                reader
            ),
            promoCodesApplied = promoCodesApplied ?: throw Util.missingProperty(
                "promoCodesApplied",
                "promo_codes_applied",
                reader
            ),
            chips = chips ?: throw Util.missingProperty("chips", "chips", reader),
            activeOrders = activeOrders ?: throw Util.missingProperty(
                "activeOrders",
                "active_orders",
                reader
            ),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            brataVex = brataVex,
            overweight = overweight,
            overweightMessage = overweightMessage,
            nonReplaceableData = nonReplaceableData
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value_: CartEntity?) {
        // A null CartEntity is refused instead of being written as JSON null; callers who need
        // that must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_groups")
        productGroupsAdapter.toJson(writer, value_.productGroups)
        writer.name("promo_codes_applied")
        promoCodesAppliedAdapter.toJson(writer, value_.promoCodesApplied)
        writer.name("chips")
        chipsAdapter.toJson(writer, value_.chips)
        writer.name("active_orders")
        activeOrdersAdapter.toJson(writer, value_.activeOrders)
        writer.name("summary")
        summaryAdapter.toJson(writer, value_.summary)
        // Nullable properties are passed to their delegates unchanged, null included, so no key is
        // skipped at this level.
        writer.name("basket_diff")
        brataVexAdapter.toJson(writer, value_.brataVex)
        writer.name("overweight")
        overweightAdapter.toJson(writer, value_.overweight)
        writer.name("overweight_message")
        overweightMessageAdapter.toJson(writer, value_.overweightMessage)
        writer.name("non_replaceability")
        nonReplaceableDataAdapter.toJson(writer, value_.nonReplaceableData)
        writer.endObject()
    }
}
