/*
 * Converts UpdateParametersRequest to and from a JSON object with twelve snake_case keys, handing
 * each property to a nested adapter obtained from Moshi. fromJson accepts the keys in any order
 * and records in a bitmask which ones appeared. If all twelve appeared, it calls the Kotlin
 * constructor directly; otherwise it uses Kotlin's reflective default-arguments constructor, which
 * fills the absent properties with their declared defaults. That constructor is looked up once and
 * cached in a volatile field shared by later calls. toJson always writes all twelve keys in one
 * fixed order.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import ru.sylavan.app.data.model.response.NonReplaceableSettingsItemRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds one nested adapter per distinct property type, built once when the adapter is constructed
 * from the Moshi instance.
 */
class UpdateParametersRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateParametersRequest>() {
    /**
     * selectName returns a position in this list, and fromJson's when branches and mask bits are
     * keyed by that position, so reordering or inserting names here breaks the mapping unless
     * those branches change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "products_solution",
        "recipient",
        "timeslot",
        "replacement",
        "payment",
        "address",
        "promo_codes",
        "promo_codes_for_check",
        "products",
        "is_adding_order",
        "bonuses",
        "non_replaceability_settings"
    )

    /**
     * Shared by products_solution and is_adding_order; the boxed Boolean type lets both properties
     * stay nullable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "productSolution"
    )

    private val recipientAdapter: JsonAdapter<RecipientRequest> =
        moshi.adapter(
            RecipientRequest::class.java,
            emptySet(),
            "recipient"
        )

    private val timeSlotAdapter: JsonAdapter<TimeSlotRequest> =
        moshi.adapter(
            TimeSlotRequest::class.java,
            emptySet(),
            "timeslot"
        )

    private val replacementAdapter: JsonAdapter<ReplacementRequest> =
        moshi.adapter(
            ReplacementRequest::class.java,
            emptySet(),
            "replacement"
        )

    private val paymentAdapter: JsonAdapter<ParametersPaymentRequest> =
        moshi.adapter(
            ParametersPaymentRequest::class.java,
            emptySet(),
            "payment"
        )

    private val addressAdapter: JsonAdapter<ParametersAddressRequest> =
        moshi.adapter(
            ParametersAddressRequest::class.java,
            emptySet(),
            "address"
        )

    /**
     * Reused for both promo_codes and promo_codes_for_check, since both are lists of strings.
     */
    private val promoCodesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, String::class.java
        ), emptySet(), "promos"
    )
    private val productsAdapter: JsonAdapter<List<CartChangedItemRequest>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, CartChangedItemRequest::class.java
        ), emptySet(), "products"
    )
    private val bonusesAdapter: JsonAdapter<BonusesSubmittedRequest> = moshi.adapter(
        BonusesSubmittedRequest::class.java, emptySet(), "bonuses"
    )
    private val nonReplaceableSettingsAdapter: JsonAdapter<List<NonReplaceableSettingsItemRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, NonReplaceableSettingsItemRequest::class.java
            ), emptySet(), "nonReplaceableSettingsItem"
        )

    /**
     * Filled lazily on the first payload that lacks some key; if two threads race, each performs
     * the same lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateParametersRequest>? =
        null

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(UpdateParametersRequest)") }


    /**
     * No property is null-checked, so an explicit JSON null is stored as null and still counts as
     * present, which overrides the property's default.
     */
    override fun fromJson(reader: JsonReader): UpdateParametersRequest {
        reader.beginObject()
        var productSolution: Boolean? = null
        var recipient: RecipientRequest? = null
        var timeslot: TimeSlotRequest? = null
        var replacement: ReplacementRequest? = null
        var payment: ParametersPaymentRequest? = null
        var address: ParametersAddressRequest? = null
        var promos: List<String>? = null
        var promosForCheck: List<String>? = null
        var products: List<CartChangedItemRequest>? = null
        var isAddingOrder: Boolean? = null
        var bonuses: BonusesSubmittedRequest? = null
        var nonReplaceableSettingsItem: List<NonReplaceableSettingsItemRequest>? =
            null
        // All bits start set; reading option index n clears bit 1 shl n, so any bit still set
        // marks a property whose default must apply.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productSolution = booleanAdapter.fromJson(reader)
                    // If a key repeats, the later value overwrites the earlier one and clearing
                    // the bit again has no further effect.
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    recipient = recipientAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    timeslot = timeSlotAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                3 -> {
                    replacement = replacementAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                4 -> {
                    payment = paymentAdapter.fromJson(reader)
                    mask1 = mask1 and 16.inv()
                }
                5 -> {
                    address = addressAdapter.fromJson(reader)
                    mask1 = mask1 and 32.inv()
                }
                6 -> {
                    promos = promoCodesAdapter.fromJson(reader)
                    mask1 = mask1 and 64.inv()
                }
                7 -> {
                    promosForCheck = promoCodesAdapter.fromJson(reader)
                    mask1 = mask1 and 128.inv()
                }
                8 -> {
                    products = productsAdapter.fromJson(reader)
                    mask1 = mask1 and 256.inv()
                }
                9 -> {
                    isAddingOrder = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 512.inv()
                }
                10 -> {
                    bonuses = bonusesAdapter.fromJson(reader)
                    mask1 = mask1 and 1024.inv()
                }
                11 -> {
                    nonReplaceableSettingsItem = nonReplaceableSettingsAdapter.fromJson(
                        reader
                    )
                    mask1 = mask1 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // -4096 has exactly the low twelve bits clear, meaning every key was seen; for example, if
        // only bonuses is absent, bit 1024 stays set, mask1 is -3072, and the reflective branch
        // runs.
        return if (mask1 == -4096) {
            UpdateParametersRequest(
                productSolution = productSolution,
                recipient = recipient,
                timeslot = timeslot,
                replacement = replacement,
                payment = payment,
                address = address,
                promos = promos,
                promosForCheck = promosForCheck,
                products = products,
                isAddingOrder = isAddingOrder,
                bonuses = bonuses,
                nonReplaceableSettingsItem = nonReplaceableSettingsItem
            )
        } else {
            // The parameter list must match the twelve properties in declaration order, followed
            // by the int mask and the default-constructor marker class, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor: Constructor<UpdateParametersRequest> =
                this.constructorRef ?: UpdateParametersRequest::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    RecipientRequest::class.java,
                    TimeSlotRequest::class.java,
                    ReplacementRequest::class.java,
                    ParametersPaymentRequest::class.java,
                    ParametersAddressRequest::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    BonusesSubmittedRequest::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Arguments whose mask bit is still set are null and are replaced by the defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                productSolution,
                recipient,
                timeslot,
                replacement,
                payment,
                address,
                promos,
                promosForCheck,
                products,
                isAddingOrder,
                bonuses,
                nonReplaceableSettingsItem,
                mask1,
                null
            )
        }
    }

    /**
     * Every key is written whatever its value; how a null property appears in the output depends
     * on its nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateParametersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names must match the options list so that output read back by fromJson lands in
        // the same properties.
        writer.name("products_solution")
        this.booleanAdapter.toJson(writer, value_.productSolution)
        writer.name("recipient")
        this.recipientAdapter.toJson(writer, value_.recipient)
        writer.name("timeslot")
        this.timeSlotAdapter.toJson(writer, value_.timeslot)
        writer.name("replacement")
        this.replacementAdapter.toJson(writer, value_.replacement)
        writer.name("payment")
        this.paymentAdapter.toJson(writer, value_.payment)
        writer.name("address")
        this.addressAdapter.toJson(writer, value_.address)
        writer.name("promo_codes")
        this.promoCodesAdapter.toJson(writer, value_.promos)
        writer.name("promo_codes_for_check")
        this.promoCodesAdapter.toJson(writer, value_.promosForCheck)
        writer.name("products")
        this.productsAdapter.toJson(writer, value_.products)
        writer.name("is_adding_order")
        this.booleanAdapter.toJson(writer, value_.isAddingOrder)
        writer.name("bonuses")
        this.bonusesAdapter.toJson(writer, value_.bonuses)
        writer.name("non_replaceability_settings")
        this.nonReplaceableSettingsAdapter.toJson(
            writer,
            value_.nonReplaceableSettingsItem
        )
        writer.endObject()
    }
}
