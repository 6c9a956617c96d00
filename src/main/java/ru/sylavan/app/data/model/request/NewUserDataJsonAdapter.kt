/*
 * Converts NewUserData to and from JSON objects with Moshi. It finds each key by its position in a
 * fixed options table and hands the value to a shared String or Boolean adapter. While reading,
 * fromJson records in a bit mask which defaulted keys appeared. It then calls the primary
 * constructor if every defaulted key was present, or else Kotlin's synthetic defaults constructor
 * through reflection, so absent keys take the class defaults. toJson always writes all eleven keys
 * in one fixed order. The reflected constructor is cached in a field that later calls reuse.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewUserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewUserData>() {
    /**
     * Order matters here: selectName returns an index into this list, and both the when branches
     * and the mask bits in fromJson are keyed to those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "firstname",
        "lastname",
        "email",
        "birthdate",
        "sex",
        "personal_data_permission",
        "pl_agreement",
        "im_agreement",
        "communication_permission_pl",
        "communication_permission_im",
    )

    private val phoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

    /**
     * All five nullable string fields share this adapter, so any of them may decode to null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * All five Boolean fields share this adapter, and fromJson still rejects a JSON null for any
     * of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPersonalDataHandlingAllowed")

    /**
     * Filled on the first decode that lacks a defaulted key. Two threads may both look the
     * constructor up, and each stores an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<NewUserData>? = null

    override fun fromJson(reader: JsonReader): NewUserData {
        reader.beginObject()

        var phone: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var birthdate: String? = null
        var sex: String? = null
        // These false values are placeholders. If a key is absent, its mask bit stays set and the
        // defaults constructor uses the class default instead, so a missing
        // personal_data_permission still yields true.
        var isPersonalDataHandlingAllowed: Boolean = false
        var pl_agreement: Boolean = false
        var im_agreement: Boolean = false
        var jalsaNexPl: Boolean = false
        var jalsaNexIm: Boolean = false
        // Starts with every bit set. Bit n stands for constructor parameter n and is cleared when
        // that key is read, and a bit left set makes the defaults constructor use the default.
        // Phone is bit 0 and is never cleared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the input don't
                    // abort parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Phone has no default, so it has no mask bit. A JSON null throws here, and an
                    // absent key throws after the loop.
                    phone = phoneAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)
                }

                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    // Explicitly setting the null argument will overwrite the initially set value
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                    // Explicitly setting the null argument will overwrite the initially set value
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> {
                    email = stringAdapter.fromJson(reader)
                    // Explicitly setting the null argument will overwrite the initially set value
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> {
                    birthdate = stringAdapter.fromJson(reader)
                    // Explicitly setting the null argument will overwrite the initially set value
                    mask = mask and 0x0000_0010.inv()
                }

                5 -> {
                    sex = stringAdapter.fromJson(reader)
                    // Explicitly setting the null argument will overwrite the initially set value
                    mask = mask and 0x0000_0020.inv()
                }

                6 -> {
                    isPersonalDataHandlingAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPersonalDataHandlingAllowed", "personal_data_permission", reader)
                    mask = mask and 0x0000_0040.inv()
                }

                7 -> {
                    pl_agreement = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pl_agreement", "pl_agreement", reader)
                    mask = mask and 0x0000_0080.inv()
                }

                8 -> {
                    im_agreement = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("im_agreement", "im_agreement", reader)
                    mask = mask and 0x0000_0100.inv()
                }

                9 -> {
                    jalsaNexPl = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jalsaNexPl", "communication_permission_pl", reader)
                    mask = mask and 0x0000_0200.inv()
                }

                10 -> {
                    jalsaNexIm = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jalsaNexIm", "communication_permission_im", reader)
                    mask = mask and 0x0000_0400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff801 is -1 with bits 1 through 10 cleared (0x7FE), so it matches only when all ten
        // defaulted keys were read. Reading just phone and firstname leaves 0xfffffffd, which
        // takes the reflective branch.
        if (mask == 0xfffff801.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewUserData(
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                firstName = firstName,
                lastName = lastName,
                email = email,
                birthdate = birthdate,
                sex = sex,
                isPersonalDataHandlingAllowed = isPersonalDataHandlingAllowed,
                pl_agreement = pl_agreement,
                im_agreement = im_agreement,
                jalsaNexPl = jalsaNexPl,
                jalsaNexIm = jalsaNexIm,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewUserData> = this.constructorRef
                ?: NewUserData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the declared parameter order, then come the mask and a null for
            // the DefaultConstructorMarker slot. A missing phone is still rejected before the
            // call.
            return localConstructor.newInstance(
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                firstName,
                lastName,
                email,
                birthdate,
                sex,
                isPersonalDataHandlingAllowed,
                pl_agreement,
                im_agreement,
                jalsaNexPl,
                jalsaNexIm,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewUserData?) {
        // Nullable values need this adapter wrapped with nullSafe(), which deals with null before
        // this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, and null strings are handed to stringAdapter rather than skipped
        // here.
        writer.beginObject()
        writer.name("phone")
        phoneAdapter.toJson(writer, value_.phone)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastname")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("birthdate")
        stringAdapter.toJson(writer, value_.birthdate)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("personal_data_permission")
        booleanAdapter.toJson(writer, value_.isPersonalDataHandlingAllowed)
        writer.name("pl_agreement")
        booleanAdapter.toJson(writer, value_.pl_agreement)
        writer.name("im_agreement")
        booleanAdapter.toJson(writer, value_.im_agreement)
        writer.name("communication_permission_pl")
        booleanAdapter.toJson(writer, value_.jalsaNexPl)
        writer.name("communication_permission_im")
        booleanAdapter.toJson(writer, value_.jalsaNexIm)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of GeneratedJsonAdapter(NewUserData).
        return buildString(33) {
            append("GeneratedJsonAdapter")
            append('(')
            append("NewUserData")
            append(')')
        }
    }
}
