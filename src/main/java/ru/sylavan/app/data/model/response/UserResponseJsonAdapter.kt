/*
 * Converts UserResponse to and from JSON objects with Moshi, mapping each snake_case key in
 * options to one constructor parameter. fromJson reads keys in any order into locals and clears
 * one bit of a mask for each key it sees. When all sixteen keys were present it builds the object
 * directly. Otherwise it goes through the defaults-aware constructor, so absent keys take the data
 * class defaults. toJson writes all sixteen properties in the fixed key order, and both directions
 * share the adapters built once from the passed Moshi instance.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * Key order here fixes both the index that selectName returns and the bit each key owns: index
     * n clears bit 1 shl n, so "membership" at index 14 clears 0x4000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "email", "email_temp", "email_confirmed", "phone", "birthdate", "sex_code", "personaldata_permission", "communication_permission_loy", "communication_permission_other", "rules_agreement", "favorite_store", "membership", "idm_token")

    /**
     * Holds the defaults-aware constructor after its first lookup so the reflection runs once, and
     * Volatile makes a stored value visible to other threads calling fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by the seven nullable string properties; a JSON null comes back as null and is stored
     * as is.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")
    /**
     * Shared by the five Boolean properties; each use checks the result for null, so a JSON null
     * throws instead of becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isEmailConfirmed")
    /**
     * Uses the boxed Long type so a JSON null is accepted for favoriteStoreId, unlike the
     * primitive adapter used for id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "favoriteStoreId")
    private val membershipDataAdapter: JsonAdapter<MembershipData?> = moshi.adapter(MembershipData::class.java, emptySet(), "membership")
    /**
     * A separate String adapter for the non-null idmToken, whose reads are null-checked.
     */
    private val idmTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idmToken")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserResponse {
        // These starting values are placeholders. The direct constructor call runs only after
        // every key has overwritten them, and on the other path the mask makes the constructor
        // replace the unread ones with defaults.
        var id = 0L
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var newEmail: String? = null
        var emailConfirmed: Boolean? = false
        var phone: String? = null
        var birthdate: String? = null
        var sex: String? = null
        var isPersonalDataHandlingAllowed: Boolean? = false
        var isLoyaltyAdvertisementAllowed: Boolean? = false
        var isOtherAdvertisementAllowed: Boolean? = false
        var isRulesAccepted: Boolean? = false
        var favoriteStoreId: Long? = null
        var membership: MembershipData? = null
        var idmToken: String? = null

        // All 32 bits start set, and a cleared bit among the low 16 marks a key that was read.
        var bitMask = -1

        reader.beginObject()
        
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, including any nested object or array, so unknown keys
                    // are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws a JsonDataException that names
                    // both the property and the JSON key.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0; if a key appears twice, the same bit is cleared again and the
                    // later value wins.
                    bitMask = bitMask and 0x1.inv()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x2.inv()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x4.inv()
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x8.inv()
                }
                4 -> {
                    newEmail = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x10.inv()
                }
                5 -> {
                    emailConfirmed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEmailConfirmed", "email_confirmed", reader)
                    bitMask = bitMask and 0x20.inv()
                }
                6 -> {
                    phone = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x40.inv()
                }
                7 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x80.inv()
                }
                8 -> {
                    sex = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0x100.inv()
                }
                9 -> {
                    isPersonalDataHandlingAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPersonalDataHandlingAllowed", "personaldata_permission", reader)
                    bitMask = bitMask and 0x200.inv()
                }
                10 -> {
                    isLoyaltyAdvertisementAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLoyaltyAdvertisementAllowed", "communication_permission_loy", reader)
                    bitMask = bitMask and 0x400.inv()
                }
                11 -> {
                    isOtherAdvertisementAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOtherAdvertisementAllowed", "communication_permission_other", reader)
                    bitMask = bitMask and 0x800.inv()
                }
                12 -> {
                    isRulesAccepted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRulesAccepted", "rules_agreement", reader)
                    bitMask = bitMask and 0x1000.inv()
                }
                13 -> {
                    favoriteStoreId = nullableLongAdapter.fromJson(reader)
                    bitMask = bitMask and 0x2000.inv()
                }
                14 -> {
                    membership = membershipDataAdapter.fromJson(reader)
                    bitMask = bitMask and 0x4000.inv()
                }
                15 -> {
                    idmToken = idmTokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idmToken", "idm_token", reader)
                    bitMask = bitMask and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals this only when all low 16 bits are cleared, meaning every key appeared.
        // If only "idm_token" is missing, the mask is 0xffff8000 and the else branch runs.
        if (bitMask == 0xffff0000.toInt()) {
            // The non-null assertions and the cast cannot fail here, because each of those keys
            // was read and null-checked.
            @Suppress("UNCHECKED_CAST")
            return UserResponse(
                id = id,
                firstName = firstName,
                lastName = lastName,
                email = email,
                newEmail = newEmail,
                isEmailConfirmed = emailConfirmed!!,
                phone = phone,
                birthdate = birthdate,
                sex = sex,
                isPersonalDataHandlingAllowed = isPersonalDataHandlingAllowed!!,
                isLoyaltyAdvertisementAllowed = isLoyaltyAdvertisementAllowed!!,
                isOtherAdvertisementAllowed = isOtherAdvertisementAllowed!!,
                isRulesAccepted = isRulesAccepted!!,
                favoriteStoreId = favoriteStoreId,
                membership = membership,
                idmToken = idmToken as String
            )
        } else {
            // Looks up the constructor taking the sixteen property types, then an Int mask and the
            // default-constructor marker. favoriteStoreId uses the boxed Long type to match its
            // nullable parameter.
            val localConstructor: Constructor<UserResponse> = this.constructorRef ?:
            UserResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Long::class.javaObjectType, MembershipData::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The set bits in bitMask tell the constructor which parameters to replace with their
            // declared defaults. For example, a missing "personaldata_permission" yields true
            // rather than the local false. The final null fills the marker slot.
            return localConstructor.newInstance(id, firstName, lastName, email, newEmail, emailConfirmed, phone,
                birthdate, sex, isPersonalDataHandlingAllowed, isLoyaltyAdvertisementAllowed, isOtherAdvertisementAllowed,
                isRulesAccepted, favoriteStoreId, membership, idmToken, bitMask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        // A null value is rejected here, so callers must wrap this adapter in nullSafe to write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones, and whether a null property produces a
        // key depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("email_temp")
        stringAdapter.toJson(writer, value_.newEmail)
        writer.name("email_confirmed")
        booleanAdapter.toJson(writer, value_.isEmailConfirmed)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("sex_code")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("personaldata_permission")
        booleanAdapter.toJson(writer, value_.isPersonalDataHandlingAllowed)
        writer.name("communication_permission_loy")
        booleanAdapter.toJson(writer, value_.isLoyaltyAdvertisementAllowed)
        writer.name("communication_permission_other")
        booleanAdapter.toJson(writer, value_.isOtherAdvertisementAllowed)
        writer.name("rules_agreement")
        booleanAdapter.toJson(writer, value_.isRulesAccepted)
        writer.name("favorite_store")
        nullableLongAdapter.toJson(writer, value_.favoriteStoreId)
        writer.name("membership")
        membershipDataAdapter.toJson(writer, value_.membership)
        writer.name("idm_token")
        // idmToken is written even when it holds the empty default.
        idmTokenAdapter.toJson(writer, value_.idmToken)
        writer.endObject()
    }
}
