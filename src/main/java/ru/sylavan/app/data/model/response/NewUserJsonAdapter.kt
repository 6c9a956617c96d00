/*
 * Converts NewUser objects to and from JSON objects with snake_case keys, using String, Boolean
 * and Int adapters that are resolved once from the given Moshi. fromJson reads keys in any order
 * into nullable locals. It throws on a JSON null for a non-null property or on a missing required
 * key, and records in a bit mask which of the three defaulted keys (email_temp,
 * communicationperm_im, communicationperm_pll) appeared. If all three appeared it calls the
 * primary constructor directly; otherwise it calls NewUser's defaults constructor, looked up by
 * reflection and cached in constructorRef. toJson writes all thirteen keys in a fixed order.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to resolve the four delegate adapters during construction and is
 * not kept.
 */
class NewUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewUser>() {

    /**
     * The position of each name is the index selectName returns, so the numbered branches in
     * fromJson depend on this order; adding or moving a key means renumbering those branches and,
     * for defaulted properties, their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "first_name",
        "last_name",
        "sex_code",
        "birth_date",
        "email",
        "personaldata_permission",
        "refuse_printslip",
        "addresses_count",
        "recipients_count",
        "phone",
        "email_temp",
        "communicationperm_im",
        "communicationperm_pll",
    )

    /**
     * One adapter instance serves every non-null String property (firstName, sex, birthdate,
     * phone), not only firstName; the Boolean and Int adapters below are shared the same way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Used for lastName, email and emailTemp, where a JSON null is accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "personalDataPermission")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "addressesCount")


    override fun toString(): String {
        // The capacity 29 is the exact length of the text: 21 characters for the prefix with its
        // opening parenthesis, 7 for NewUser and 1 for the closing parenthesis.
        return buildString(29) { append("GeneratedJsonAdapter(NewUser)") }
    }

    @Volatile
    private var constructorRef: Constructor<NewUser>? = null

    override fun fromJson(reader: JsonReader): NewUser {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var sex: String? = null // @Json(name = "sex_code")
        var birthdate: String? = null // @Json(name = "birth_date")
        var email: String? = null
        var personalDataPermission: Boolean? = null // @Json(name = "personaldata_permission")
        var refusePrintCheck: Boolean? = null // @Json(name = "refuse_printslip")
        var addressesCount: Int? = null // @Json(name = "addresses_count")
        var recipientsCount: Int? = null // @Json(name = "recipients_count")
        var phone: String? = null
        var emailTemp: String? = null // @Json(name = "email_temp")
        // Starts as false rather than null so that a non-null value can be passed when the key is
        // absent; the defaults constructor then ignores it because its mask bit is still set.
        var isOtherAdvertisementAllowed: Boolean? = false // @Json(name = "communicationperm_im")
        var isLoyaltyAdvertisementAllowed: Boolean? = false // @Json(name = "communicationperm_pll")
        // A cleared bit marks a property with a default value that was read from the JSON
        var mask = -1
        // Each occurrence of a key is handled in turn, so if a key repeats, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // A JSON null for first_name fails here and names both the property and the
                    // key, instead of being reported later as a missing property.
                    if (firstName == null) throw Util.unexpectedNull(
                        "firstName",
                        "first_name",
                        reader,
                    )
                }

                1 -> {
                    // Whether null or absent, lastName stays null and is passed to the constructor
                    // as null.
                    lastName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    sex = stringAdapter.fromJson(reader)
                    if (sex == null) throw Util.unexpectedNull(
                        "sex",
                        "sex_code",
                        reader,
                    )
                }

                3 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    if (birthdate == null) throw Util.unexpectedNull(
                        "birthdate",
                        "birth_date",
                        reader,
                    )
                }

                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    personalDataPermission = booleanAdapter.fromJson(reader)
                    if (personalDataPermission == null) throw Util.unexpectedNull(
                        "personalDataPermission",
                        "personaldata_permission",
                        reader,
                    )
                }

                6 -> {
                    refusePrintCheck = booleanAdapter.fromJson(reader)
                    if (refusePrintCheck == null) throw Util.unexpectedNull(
                        "refusePrintCheck",
                        "refuse_printslip",
                        reader,
                    )
                }

                7 -> {
                    addressesCount = intAdapter.fromJson(reader)
                    if (addressesCount == null) throw Util.unexpectedNull(
                        "addressesCount",
                        "addresses_count",
                        reader,
                    )
                }

                8 -> {
                    recipientsCount = intAdapter.fromJson(reader)
                    if (recipientsCount == null) throw Util.unexpectedNull(
                        "recipientsCount",
                        "recipients_count",
                        reader,
                    )
                }

                9 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader,
                    )
                }

                10 -> {
                    emailTemp = nullableStringAdapter.fromJson(reader)

                    // Clears bit 10 (0x400), matching emailTemp's parameter index 10. The bit is
                    // cleared even when the value read is null, so an explicit JSON null replaces
                    // the default instead of falling back to it.
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    isOtherAdvertisementAllowed = booleanAdapter.fromJson(reader)
                    if (isOtherAdvertisementAllowed == null) {
                        throw Util.unexpectedNull("isOtherAdvertisementAllowed", "communicationperm_im", reader)
                    }
                    // Bit 11 (0x800) matches the parameter at index 11.
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    isLoyaltyAdvertisementAllowed = booleanAdapter.fromJson(reader)
                    if (isLoyaltyAdvertisementAllowed == null) {
                        throw Util.unexpectedNull("isLoyaltyAdvertisementAllowed", "communicationperm_pll", reader)
                    }
                    // Bit 12 (0x1000). When bits 10 to 12 are all cleared, the mask becomes
                    // 0xffffe3ff, because 0x400 + 0x800 + 0x1000 = 0x1c00 is removed from -1.
                    mask = mask and 0x1000.inv()
                }
            }
        }
        // Required keys are checked only after the object is closed, because a key may appear
        // anywhere in it.
        reader.endObject()
        // All properties with default values were present, so the primary constructor can be used
        if (mask == 0xffffe3ff.toInt()) {
            // Consistency check to make sure required properties are present
            if (firstName == null) {
                throw Util.missingProperty("firstName", "first_name", reader)
            }
            if (sex == null) {
                throw Util.missingProperty("sex", "sex_code", reader)
            }
            if (birthdate == null) {
                throw Util.missingProperty("birthdate", "birth_date", reader)
            }
            if (personalDataPermission == null) {
                throw Util.missingProperty(
                    "personalDataPermission",
                    "personaldata_permission",
                    reader,
                )
            }
            if (refusePrintCheck == null) {
                throw Util.missingProperty(
                    "refusePrintCheck",
                    "refuse_printslip",
                    reader,
                )
            }
            if (addressesCount == null) {
                throw Util.missingProperty(
                    "addressesCount",
                    "addresses_count",
                    reader,
                )
            }
            if (recipientsCount == null) {
                throw Util.missingProperty(
                    "recipientsCount",
                    "recipients_count",
                    reader,
                )
            }
            if (phone == null) {
                throw Util.missingProperty("phone", "phone", reader)
            }

            // The !! on firstName, sex and birthdate cannot fail after the checks above. The two
            // Boolean flags are non-null because they start as false and a null read throws.
            return NewUser(
                firstName = firstName!!,
                lastName = lastName,
                sex = sex!!,
                birthdate = birthdate!!,
                email = email,
                personalDataPermission = personalDataPermission,
                refusePrintCheck = refusePrintCheck,
                addressesCount = addressesCount,
                recipientsCount = recipientsCount,
                phone = phone,
                emailTemp = emailTemp,
                isOtherAdvertisementAllowed = isOtherAdvertisementAllowed!!,
                isLoyaltyAdvertisementAllowed = isLoyaltyAdvertisementAllowed!!,
            )
        } else {
            // Reached when at least one defaulted key was absent; for example, without
            // communicationperm_pll bit 12 stays set and the mask is 0xfffff3ff. The parameter
            // list is the thirteen property types followed by an Int mask and the marker type,
            // which together select the Kotlin-generated constructor that applies default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewUser> =
                this.constructorRef
                    ?: NewUser::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Boolean::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).apply {
                        // Stores the constructor so that later calls skip getDeclaredConstructor.
                        this@NewUserJsonAdapter.constructorRef = this
                    }
            // Consistency check to make sure required properties are present
            if (firstName == null) {
                // These are the same required-key checks as on the primary-constructor path,
                // because a missing required key must fail on either path.
                throw Util.missingProperty("firstName", "first_name", reader)
            }
            if (sex == null) {
                throw Util.missingProperty("sex", "sex_code", reader)
            }
            if (birthdate == null) {
                throw Util.missingProperty("birthdate", "birth_date", reader)
            }
            if (personalDataPermission == null) {
                throw Util.missingProperty(
                    "personalDataPermission",
                    "personaldata_permission",
                    reader,
                )
            }
            if (refusePrintCheck == null) {
                throw Util.missingProperty(
                    "refusePrintCheck",
                    "refuse_printslip",
                    reader,
                )
            }
            if (addressesCount == null) {
                throw Util.missingProperty(
                    "addressesCount",
                    "addresses_count",
                    reader,
                )
            }
            if (recipientsCount == null) {
                throw Util.missingProperty(
                    "recipientsCount",
                    "recipients_count",
                    reader,
                )
            }
            if (phone == null) {
                throw Util.missingProperty("phone", "phone", reader)
            }
            // Each parameter whose bit is still set in mask takes its declared default instead of
            // the value passed here, and null fills the trailing marker parameter; an exception
            // thrown inside the constructor arrives wrapped by reflection.
            val result: NewUser = localConstructor.newInstance(
                firstName,
                lastName,
                sex,
                birthdate,
                email,
                personalDataPermission,
                refusePrintCheck,
                addressesCount,
                recipientsCount,
                phone,
                emailTemp,
                isOtherAdvertisementAllowed,
                isLoyaltyAdvertisementAllowed,
                mask,
                null,
            )
            return result
        }
    }

    /**
     * Writes every property, nullable ones included, in the same key order as options; whether a
     * null name-value pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NewUser?) {
        // A null NewUser is rejected here; wrapping this adapter with nullSafe() handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("sex_code")
        stringAdapter.toJson(writer, value.sex)
        writer.name("birth_date")
        stringAdapter.toJson(writer, value.birthdate)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("personaldata_permission")
        booleanAdapter.toJson(writer, value.personalDataPermission)
        writer.name("refuse_printslip")
        booleanAdapter.toJson(writer, value.refusePrintCheck)
        writer.name("addresses_count")
        intAdapter.toJson(writer, value.addressesCount)
        writer.name("recipients_count")
        intAdapter.toJson(writer, value.recipientsCount)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email_temp")
        nullableStringAdapter.toJson(writer, value.emailTemp)
        writer.name("communicationperm_im")
        booleanAdapter.toJson(writer, value.isOtherAdvertisementAllowed)
        writer.name("communicationperm_pll")
        booleanAdapter.toJson(writer, value.isLoyaltyAdvertisementAllowed)

        writer.endObject()
    }
}
