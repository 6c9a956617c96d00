/*
 * Reads and writes UserData as a JSON object with snake_case keys through Moshi, reusing one
 * String, Boolean, Long and MembershipData adapter across fields and a separate String adapter for
 * idm_token. fromJson records which of the 20 keys appeared in a bitmask, where bit i belongs to
 * option i. If every key was seen, it calls the UserData constructor directly. Otherwise it passes
 * the mask to Kotlin's defaults constructor, found by reflection and cached in constructorRef, so
 * absent properties get their declared defaults. toJson writes the same 20 keys in the same order.
 */
package ru.sylavan.app.data.model.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
    /**
     * selectName returns a key's position in this list, and fromJson uses that position both as
     * its when branch and as its bit in mask0, so inserting or reordering names shifts every
     * mapping.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "firstname", "lastname", "email", "new_email", "email_confirmed", "phone", "email_receipt", "email_receipt_available", "refuse_printslip", "birth_date", "sex_code", "personal_data_permission", "communication_permission_loy", "communication_permission_other", "rules_agreement", "favorite_store", "membership", "external_id", "idm_token")
    /**
     * The trailing name passed to each adapter lookup is the property it serves; the String and
     * Boolean adapters are each shared by many properties.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEmailConfirmed")
    val membershipAdapter: JsonAdapter<MembershipData> = moshi.adapter(MembershipData::class.java, emptySet(), "membership")
    val idmTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idmToken")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; two threads racing
     * on first use each look it up, and the later write simply replaces an equivalent reference.
     */
    @Volatile
    var constructorRef: Constructor<UserData>? = null

    override fun fromJson(reader: JsonReader): UserData {
        // Starting values are placeholders: zero and false fill primitive constructor slots when a
        // key is absent, and those slots are then replaced by UserData's declared defaults.
        var userId: Long? = 0L
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var newEmail: String? = null
        var emailConfirmed: Boolean? = false
        var phone: String? = null
        var emailReceipt: Boolean? = false
        var emailReceiptAvailable: Boolean? = false
        var refusePrintCheck: Boolean? = false
        var birthdate: String? = null
        var sex: String? = null
        var personalDataHandlingAllowed: Boolean? = false
        var loyaltyAdvertisementAllowed: Boolean? = false
        var otherAdvertisementAllowed: Boolean? = false
        var rulesAccepted: Boolean? = false
        var favoriteStoreId: String? = null
        var membership: MembershipData? = null
        var uuid: String? = null
        var idmToken: String? = null
        // All bits start set, meaning "not read"; reading option i clears bit i, e.g. "email"
        // (option 3) ANDs with -9 to clear the 8 bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra server
                    // fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = longAdapter.fromJson(reader)
                    // A JSON null is rejected only for the non-nullable properties (id, the
                    // Booleans, idm_token); the exception names both the Kotlin property and the
                    // JSON key.
                    if (userId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and -2
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    newEmail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    emailConfirmed = booleanAdapter.fromJson(reader)
                    if (emailConfirmed == null) {
                        throw Util.unexpectedNull("isEmailConfirmed", "email_confirmed", reader)
                    }
                    mask0 = mask0 and -33
                }
                6 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    emailReceipt = booleanAdapter.fromJson(reader)
                    if (emailReceipt == null) {
                        throw Util.unexpectedNull("emailReceipt", "email_receipt", reader)
                    }
                    mask0 = mask0 and -129
                }
                8 -> {
                    emailReceiptAvailable = booleanAdapter.fromJson(reader)
                    if (emailReceiptAvailable == null) {
                        throw Util.unexpectedNull("emailReceiptAvailable", "email_receipt_available", reader)
                    }
                    mask0 = mask0 and -257
                }
                9 -> {
                    refusePrintCheck = booleanAdapter.fromJson(reader)
                    if (refusePrintCheck == null) {
                        throw Util.unexpectedNull("refusePrintCheck", "refuse_printslip", reader)
                    }
                    mask0 = mask0 and -513
                }
                10 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    sex = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    personalDataHandlingAllowed = booleanAdapter.fromJson(reader)
                    if (personalDataHandlingAllowed == null) {
                        throw Util.unexpectedNull(
                            "isPersonalDataHandlingAllowed",
                            "personal_data_permission",
                            reader
                        )
                    }
                    mask0 = mask0 and -4097
                }
                13 -> {
                    loyaltyAdvertisementAllowed = booleanAdapter.fromJson(reader)
                    if (loyaltyAdvertisementAllowed == null) {
                        throw Util.unexpectedNull(
                            "isLoyaltyAdvertisementAllowed",
                            "communication_permission_loy",
                            reader
                        )
                    }
                    mask0 = mask0 and -8193
                }
                14 -> {
                    otherAdvertisementAllowed = booleanAdapter.fromJson(reader)
                    if (otherAdvertisementAllowed == null) {
                        throw Util.unexpectedNull(
                            "isOtherAdvertisementAllowed",
                            "communication_permission_other",
                            reader
                        )
                    }
                    mask0 = mask0 and -16385
                }
                15 -> {
                    rulesAccepted = booleanAdapter.fromJson(reader)
                    if (rulesAccepted == null) {
                        throw Util.unexpectedNull("isRulesAccepted", "rules_agreement", reader)
                    }
                    mask0 = mask0 and -32769
                }
                16 -> {
                    favoriteStoreId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    membership = membershipAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    idmToken = idmTokenAdapter.fromJson(reader)
                    if (idmToken == null) {
                        throw Util.unexpectedNull("idmToken", "idm_token", reader)
                    }
                    mask0 = mask0 and -524289
                }
            }
        }
        reader.endObject()
        // -1048576 has the low 20 bits clear and all higher bits set, which happens only when all
        // 20 keys were read; the !! below cannot fail because each non-null value was checked when
        // read.
        if (mask0 == -1048576) {
            return UserData(
                id = userId!!,
                firstName = firstName,
                lastName = lastName,
                email = email,
                newEmail = newEmail,
                isEmailConfirmed = emailConfirmed!!,
                phone = phone,
                emailReceipt = emailReceipt!!,
                emailReceiptAvailable = emailReceiptAvailable!!,
                refusePrintCheck = refusePrintCheck!!,
                birthdate = birthdate,
                sex = sex,
                isPersonalDataHandlingAllowed = personalDataHandlingAllowed!!,
                isLoyaltyAdvertisementAllowed = loyaltyAdvertisementAllowed!!,
                isOtherAdvertisementAllowed = otherAdvertisementAllowed!!,
                isRulesAccepted = rulesAccepted!!,
                favoriteStoreId = favoriteStoreId,
                membership = membership,
                uuid = uuid,
                idmToken = idmToken!!
            )
        } else {
            // The parameter list must match UserData's primary constructor exactly, using
            // primitive long and boolean, followed by the Int mask and the marker type that
            // identify Kotlin's synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val result = constructorRef ?: UserData::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                MembershipData::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // For each set bit the constructor ignores the passed placeholder and uses the
            // default; e.g. JSON missing only "phone" leaves bit 6 set, giving mask0 = -1048512,
            // so only phone is defaulted; the final null fills the marker slot.
            val instance = result.newInstance(
                userId,
                firstName,
                lastName,
                email,
                newEmail,
                emailConfirmed,
                phone,
                emailReceipt,
                emailReceiptAvailable,
                refusePrintCheck,
                birthdate,
                sex,
                personalDataHandlingAllowed,
                loyaltyAdvertisementAllowed,
                otherAdvertisementAllowed,
                rulesAccepted,
                favoriteStoreId,
                membership,
                uuid,
                idmToken,
                mask0,
                null
            )
            return instance
        }
    }

    /**
     * JSON null is not written here; callers that need it must wrap the adapter with nullSafe(),
     * as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: UserData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order and spelling as options, so output read back by
        // fromJson takes the direct-constructor path.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("email")
        stringAdapter.toJson(writer, value_.email)

        writer.name("new_email")
        stringAdapter.toJson(writer, value_.newEmail)

        writer.name("email_confirmed")
        booleanAdapter.toJson(writer, value_.isEmailConfirmed)

        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)

        writer.name("email_receipt")
        booleanAdapter.toJson(writer, value_.emailReceipt)

        writer.name("email_receipt_available")
        booleanAdapter.toJson(writer, value_.emailReceiptAvailable)

        writer.name("refuse_printslip")
        booleanAdapter.toJson(writer, value_.refusePrintCheck)

        writer.name("birth_date")
        stringAdapter.toJson(writer, value_.birthdate)

        writer.name("sex_code")
        stringAdapter.toJson(writer, value_.sex)

        writer.name("personal_data_permission")
        booleanAdapter.toJson(writer, value_.isPersonalDataHandlingAllowed)

        writer.name("communication_permission_loy")
        booleanAdapter.toJson(writer, value_.isLoyaltyAdvertisementAllowed)

        writer.name("communication_permission_other")
        booleanAdapter.toJson(writer, value_.isOtherAdvertisementAllowed)

        writer.name("rules_agreement")
        booleanAdapter.toJson(writer, value_.isRulesAccepted)

        writer.name("favorite_store")
        stringAdapter.toJson(writer, value_.favoriteStoreId)

        writer.name("membership")
        membershipAdapter.toJson(writer, value_.membership)

        writer.name("external_id")
        stringAdapter.toJson(writer, value_.uuid)

        writer.name("idm_token")
        // idm_token goes through its own adapter, as on the read side.
        idmTokenAdapter.toJson(writer, value_.idmToken)

        writer.endObject()
    }

    /**
     * Capacity 30 fits the fixed label, so the builder does not grow.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }
}
