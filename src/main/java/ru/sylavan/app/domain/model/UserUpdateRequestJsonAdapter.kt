/*
 * Converts a user-update request to and from a JSON object with snake_case keys, using one shared
 * string adapter and one shared boolean adapter from the supplied Moshi instance. Reading matches
 * each key against a fixed options table and clears one bit in a mask per field found. If every
 * field was present, it calls the primary constructor directly. Otherwise it calls a cached
 * reflective constructor, which receives the mask so the class defaults are applied to the missing
 * fields. Writing always emits all thirteen keys in table order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches and the mask bits below: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("first_name", "last_name", "email", "birth_date", "sex_code", "favorite_store", "delete_last_name", "delete_birthdate", "communicationperm_im", "communicationperm_pll", "refuse_printslip", "personaldata_permission", "email_temp")

    /**
     * One nullable-aware string adapter serves all seven string fields, so a JSON null is stored
     * as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * Shared by the six boolean fields; it can yield null for a JSON null, which each branch below
     * turns into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "deleteLastName")

    // Cached synthetic constructor that fills in the class defaults for absent fields
    @Volatile
    private var constructorRef: Constructor<UserUpdateRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserUpdateRequest)"

    /**
     * Reads one object in a single pass, so a repeated key keeps the last value, and then chooses
     * between the direct and the default-filling constructor by looking at the mask.
     */
    override fun fromJson(reader: JsonReader): UserUpdateRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var birthdate: String? = null
        var sex: String? = null
        var favoriteStore: String? = null
        var deleteLastName: Boolean = false
        var deleteBirthdate: Boolean = false
        var communicationpermIm: Boolean = false
        var communicationpermPll: Boolean = false
        var refusePrintslip: Boolean = false
        var personaldataPermission: Boolean = false
        var emailTemp: String? = null
        // A bit is cleared once its field is read; bits still set mark absent fields
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // Bit 0x1 belongs to option 0; every later branch clears the next higher bit,
                    // up to 0x1000 for option 12.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sex = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    favoriteStore = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    // Boolean fields are not nullable, so an explicit null fails with the Kotlin
                    // property name and the JSON key instead of silently becoming false.
                    deleteLastName = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deleteLastName", "delete_last_name", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    deleteBirthdate = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deleteBirthdate", "delete_birthdate", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    communicationpermIm = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isOtherAdvertisementAllowed", "communicationperm_im", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    communicationpermPll = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isLoyaltyAdvertisementAllowed", "communicationperm_pll", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    refusePrintslip = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refusePrintslip", "refuse_printslip", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    personaldataPermission = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("personaldataPermission", "personaldata_permission", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    emailTemp = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                -1 -> {
                    // Keys outside the options table are consumed and dropped, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All thirteen low bits cleared gives -1 and the inverse of 0x1FFF, which equals -8192;
        // only then is every field known and no default is needed.
        if (mask == -8192) {
            return UserUpdateRequest(firstName, lastName, email, birthdate, sex, favoriteStore,
                deleteLastName, deleteBirthdate, communicationpermIm, communicationpermPll,
                refusePrintslip, personaldataPermission, emailTemp)
        }
        // The reflective lookup runs only on the first partial object; afterwards the cached
        // constructor is reused, and a race between threads merely repeats the same lookup.
        val constructor = constructorRef ?: UserUpdateRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: an object holding only first_name and email leaves the mask at -1 with bits 0x1
        // and 0x4 cleared, which is -6, so the other eleven fields take their declared defaults;
        // the trailing null fills the marker parameter.
        return constructor.newInstance(firstName, lastName, email, birthdate, sex, favoriteStore,
            deleteLastName, deleteBirthdate, communicationpermIm, communicationpermPll,
            refusePrintslip, personaldataPermission, emailTemp, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserUpdateRequest?) {
        if (value_ == null)
            // Nulls are refused here; callers that need to write a null request wrap the adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null; what happens to those nulls is up to
        // the writer's null setting.
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("birth_date")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("sex_code")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("favorite_store")
        stringAdapter.toJson(writer, value_.favoriteStoreId)
        writer.name("delete_last_name")
        booleanAdapter.toJson(writer, value_.deleteLastName)
        writer.name("delete_birthdate")
        booleanAdapter.toJson(writer, value_.deleteBirthdate)
        writer.name("communicationperm_im")
        booleanAdapter.toJson(writer, value_.isOtherAdvertisementAllowed)
        writer.name("communicationperm_pll")
        booleanAdapter.toJson(writer, value_.isLoyaltyAdvertisementAllowed)
        writer.name("refuse_printslip")
        booleanAdapter.toJson(writer, value_.refusePrintslip)
        writer.name("personaldata_permission")
        booleanAdapter.toJson(writer, value_.personaldataPermission)
        writer.name("email_temp")
        stringAdapter.toJson(writer, value_.emailTemp)
        writer.endObject()
    }
}
