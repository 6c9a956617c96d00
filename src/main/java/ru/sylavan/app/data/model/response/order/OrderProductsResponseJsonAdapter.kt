/*
 * Converts OrderProductsResponse to and from JSON with Moshi, mapping snake_case keys such as
 * product_groups onto the Kotlin properties. The constructor asks the shared Moshi instance for
 * one delegate adapter per property type. fromJson reads object members in any order into local
 * nullable holders, matching each key to its index in the options table, and builds the response
 * once the object is closed. Number, product groups, summary and chips must be present and
 * non-null, while purchase method, promo codes and non-replaceability data may be absent or null.
 * toJson writes the seven keys in one fixed order.
 */
package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.ProductGroups
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class OrderProductsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderProductsResponse>() {

    /**
     * The position of each key here is the index selectName returns in fromJson, so inserting or
     * reordering a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "number",
            "purchase_method",
            "product_groups",
            "summary",
            "chips",
            "promo_codes_applied",
            "non_replaceability",
        )

    /**
     * The third argument only labels the property in Moshi error messages; this adapter is used
     * for number alone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "number",
    )

    /**
     * Boxed Int type, so a JSON null yields a Kotlin null rather than an error; only
     * purchase_method is read through it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "purchaseMethod",
    )

    /**
     * The property is typed as a Collection, so the delegate is requested for Collection of
     * ProductGroups rather than List.
     */
    private val productGroupsAdapter: JsonAdapter<Collection<ProductGroups>> = moshi.adapter(
        Types.newParameterizedType(
            Collection::class.java,
            ProductGroups::class.java,
        ),
        emptySet(),
        "productGroups",
    )

    private val summaryResponseAdapter: JsonAdapter<SummaryResponse> = moshi.adapter(
        SummaryResponse::class.java,
        emptySet(),
        "summary",
    )

    private val chipsResponseAdapter: JsonAdapter<List<ChipsResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ChipsResponse::class.java,
        ),
        emptySet(),
        "chips",
    )

    /**
     * Nullable list type, so promo_codes_applied may be null or missing without failing the read.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "promoCodes",
    )

    private val nullableNonReplaceableDataAdapter: JsonAdapter<NonReplaceableData?> = moshi.adapter(
        NonReplaceableData::class.java,
        emptySet(),
        "nonReplaceableData",
    )

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(OrderProductsResponse)") }

    /**
     * Every holder starts as null, so a null left after the loop means the key never appeared;
     * keys absent from the options table get -1 and are skipped with their values, e.g. an extra
     * "foo":1 member is ignored and reading continues. When a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): OrderProductsResponse? = reader.run {
        beginObject()

        var number: String? = null
        var purchaseMethod: Int? = null
        var productGroups: Collection<ProductGroups>? = null
        var summary: SummaryResponse? = null
        var chips: List<ChipsResponse>? = null
        var promoCodes: List<String>? = null
        var nonReplaceableData: NonReplaceableData? = null

        while (hasNext()) {
            when (selectName(options)) {
                -1 -> run {
                    skipName()
                    skipValue()
                }

                // A key that is present but set to null fails here with unexpectedNull, distinct
                // from the missingProperty error raised after the loop when the key is absent.
                0 -> run {
                    number = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "number",
                            "number",
                            this,
                        )
                }

                // Optional: null and absence both leave purchaseMethod null.
                1 -> purchaseMethod = nullableIntAdapter.fromJson(this)

                2 -> run {
                    productGroups = productGroupsAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "productGroups",
                            "product_groups",
                            this,
                        )
                }

                3 -> run {
                    summary = summaryResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "summary",
                            "summary",
                            this,
                        )
                }

                4 -> run {
                    chips = chipsResponseAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "chips",
                            "chips",
                            this,
                        )
                }

                5 -> promoCodes = nullableListOfStringAdapter.fromJson(this)

                6 -> nonReplaceableData = nullableNonReplaceableDataAdapter.fromJson(this)
            }
        }

        var result: OrderProductsResponse? = null

        // The object is closed before the required fields are checked, so every member has been
        // consumed before a missing key is reported.
        endObject()
        // Each required field throws missingProperty when its key never appeared, checked in
        // argument order; an object holding only number and summary fails on product_groups first.
        result = OrderProductsResponse(
            number = number
                ?: throw Util.missingProperty(
                    "number",
                    "number",
                    this,
                ),
            purchaseMethod = purchaseMethod,
            productGroups = productGroups
                ?: throw Util.missingProperty(
                    "productGroups",
                    "product_groups",
                    this,
                ),
            summary = summary
                ?: throw Util.missingProperty(
                    "summary",
                    "summary",
                    this,
                ),
            chips = chips
                ?: throw Util.missingProperty(
                    "chips",
                    "chips",
                    this,
                ),
            promoCodes = promoCodes,
            nonReplaceableData = nonReplaceableData,
        )
        result
    }

    /**
     * A null value is refused instead of being written as JSON null; callers that need null output
     * must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: OrderProductsResponse?) = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()

        // Keys are written with the same spelling as the options table, so the output read back
        // through fromJson restores the same fields.
        name("number")
        stringAdapter.toJson(this, value_.number)

        name("purchase_method")
        nullableIntAdapter.toJson(this, value_.purchaseMethod)

        name("product_groups")
        productGroupsAdapter.toJson(this, value_.productGroups)

        name("summary")
        summaryResponseAdapter.toJson(this, value_.summary)

        name("chips")
        chipsResponseAdapter.toJson(this, value_.chips)

        name("promo_codes_applied")
        nullableListOfStringAdapter.toJson(this, value_.promoCodes)

        name("non_replaceability")
        nullableNonReplaceableDataAdapter.toJson(this, value_.nonReplaceableData)

        endObject()
        // Explicit Unit gives the run block, and therefore toJson, the Unit result the override
        // requires.
        Unit
    }
}
