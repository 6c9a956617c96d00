package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.ProductGroups
import com.squareup.moshi.Moshi as c0_2
import com.squareup.moshi.Types as g0_2
import com.squareup.moshi.JsonAdapter as r_2
import com.squareup.moshi.JsonReader as u_2
import com.squareup.moshi.JsonWriter as z_2
import com.squareup.moshi.internal.Util as c_2

/**
 * Moshi-style generated adapter: reads an OrderProductsResponse from a JSON object and writes it
 * back out under the same wire keys.
 */
class OrderProductsResponseJsonAdapter(
    moshi: c0_2,
) : r_2<OrderProductsResponse>() {

    /**
     * The position of each key here is the index that fromJson matches on, so reordering or
     * inserting a key means renumbering every branch of the when below.
     */
    private val options: u_2.Options =
        u_2.Options.of(
            "number",
            "purchase_method",
            "product_groups",
            "summary",
            "chips",
            "promo_codes_applied",
            "non_replaceability",
        )

    private val stringAdapter: r_2<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "number",
    )

    /**
     * Boxed Int type, so a JSON null for purchase_method is stored as null rather than rejected.
     */
    private val nullableIntAdapter: r_2<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "purchaseMethod",
    )

    private val productGroupsAdapter: r_2<Collection<ProductGroups>> = moshi.adapter(
        g0_2.newParameterizedType(
            Collection::class.java,
            ProductGroups::class.java,
        ),
        emptySet(),
        "productGroups",
    )

    private val summaryResponseAdapter: r_2<SummaryResponse> = moshi.adapter(
        SummaryResponse::class.java,
        emptySet(),
        "summary",
    )

    private val chipsResponseAdapter: r_2<List<ChipsResponse>> = moshi.adapter(
        g0_2.newParameterizedType(
            List::class.java,
            ChipsResponse::class.java,
        ),
        emptySet(),
        "chips",
    )

    private val nullableListOfStringAdapter: r_2<List<String>?> = moshi.adapter(
        g0_2.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "promoCodes",
    )

    private val nullableNonReplaceableDataAdapter: r_2<NonReplaceableData?> = moshi.adapter(
        NonReplaceableData::class.java,
        emptySet(),
        "nonReplaceableData",
    )

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(OrderProductsResponse)") }

    override fun fromJson(reader: u_2): OrderProductsResponse? = reader.run {
        beginObject()

        var number: String? = null
        var purchaseMethod: Int? = null
        var productGroups: Collection<ProductGroups>? = null
        var summary: SummaryResponse? = null
        var chips: List<ChipsResponse>? = null
        var promoCodes: List<String>? = null
        var nonReplaceableData: NonReplaceableData? = null

        while (hasNext()) {
            // A result of -1 means the key is not in options; its name and value are skipped, so
            // unknown fields are ignored instead of failing.
            when (selectName(options)) {
                -1 -> run {
                    skipName()
                    skipValue()
                }

                // An explicit JSON null for a required field is rejected here, as soon as it is
                // read, with an error naming both the Kotlin property and the JSON key.
                0 -> run {
                    number = stringAdapter.fromJson(this)
                        ?: throw c_2.unexpectedNull(
                            "number",
                            "number",
                            this,
                        )
                }

                1 -> purchaseMethod = nullableIntAdapter.fromJson(this)

                2 -> run {
                    productGroups = productGroupsAdapter.fromJson(this)
                        ?: throw c_2.unexpectedNull(
                            "productGroups",
                            "product_groups",
                            this,
                        )
                }

                3 -> run {
                    summary = summaryResponseAdapter.fromJson(this)
                        ?: throw c_2.unexpectedNull(
                            "summary",
                            "summary",
                            this,
                        )
                }

                4 -> run {
                    chips = chipsResponseAdapter.fromJson(this)
                        ?: throw c_2.unexpectedNull(
                            "chips",
                            "chips",
                            this,
                        )
                }

                // promo_codes_applied and non_replaceability may be absent or null; both are
                // passed through to the constructor as null.
                5 -> promoCodes = nullableListOfStringAdapter.fromJson(this)

                6 -> nonReplaceableData = nullableNonReplaceableDataAdapter.fromJson(this)
            }
        }

        var result: OrderProductsResponse? = null

        // The object is closed before the missing-field checks run, so a truncated object fails
        // inside the reader before any "missing" error can be raised.
        endObject()
        // Each required field that never appeared in the object is reported here as missing.
        // Example: {"number":"1"} fails on product_groups.
        result = OrderProductsResponse(
            number = number
                ?: throw c_2.missingProperty(
                    "number",
                    "number",
                    this,
                ),
            purchaseMethod = purchaseMethod,
            productGroups = productGroups
                ?: throw c_2.missingProperty(
                    "productGroups",
                    "product_groups",
                    this,
                ),
            summary = summary
                ?: throw c_2.missingProperty(
                    "summary",
                    "summary",
                    this,
                ),
            chips = chips
                ?: throw c_2.missingProperty(
                    "chips",
                    "chips",
                    this,
                ),
            promoCodes = promoCodes,
            nonReplaceableData = nonReplaceableData,
        )
        result
    }

    override fun toJson(writer: z_2, value_: OrderProductsResponse?) = writer.run {
        // Only a non-null value can be written; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()

        // Every key is always written, nullable ones included, in the same order as options.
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
        Unit
    }
}
