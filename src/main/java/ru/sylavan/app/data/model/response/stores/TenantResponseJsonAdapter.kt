/*
 * Converts TenantResponse to and from a JSON object, mapping "tenant_id" to id and "site" to url.
 * fromJson fills one local per known key and skips the rest, then demands id, name and
 * businessType. A bit mask records whether description and schedule appeared, and it picks between
 * the plain constructor and a cached default-arguments constructor found by reflection. toJson
 * writes the same nine keys in a fixed order through three shared value adapters.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter для [TenantResponse].
 */
class TenantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TenantResponse>() {
    /**
     * Each position is the index matched by fromJson's when, so reordering or inserting a name
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tenant_id",
        "name",
        "description",
        "site",
        "logo_url",
        "business_type",
        "schedule",
        "contact_phone_number",
        "extension_number",
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Shared by the six optional fields, while name and business_type share stringAdapter instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<TenantResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(TenantResponse)"
    }

    override fun fromJson(reader: JsonReader): TenantResponse {
        // Starts with every bit set. Reading description clears bit 2 (value 4) and reading
        // schedule clears bit 6 (value 64), so a set bit marks an absent key.
        var nullMask: Int = -1
        var idProp: Int? = null
        var nameProp: String? = null
        var descriptionProp: String? = null
        var urlProp: String? = null
        var logoUrlProp: String? = null
        var businessTypeProp: String? = null
        var scheduleProp: String? = null
        var contactPhoneNumberProp: String? = null
        var extensionNumberProp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idProp = intAdapter.fromJson(reader)
                    // A key present with JSON null is rejected at once, and the error names both
                    // property and key. An absent key is caught only after the loop.
                    if (idProp == null) {
                        throw Util.unexpectedNull("id", "tenant_id", reader)
                    }
                }
                1 -> {
                    nameProp = stringAdapter.fromJson(reader)
                    if (nameProp == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    descriptionProp = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, because an explicit
                    // null counts as supplied.
                    nullMask = nullMask and 4.inv()
                }
                3 -> {
                    // Fields without a mask bit, like this one, stay null when their key is
                    // absent.
                    urlProp = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    logoUrlProp = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    businessTypeProp = stringAdapter.fromJson(reader)
                    if (businessTypeProp == null) {
                        throw Util.unexpectedNull("businessType", "business_type", reader)
                    }
                }
                6 -> {
                    scheduleProp = nullableStringAdapter.fromJson(reader)
                    nullMask = nullMask and 64.inv()
                }
                7 -> {
                    contactPhoneNumberProp = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    extensionNumberProp = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Оба параметра со значениями по умолчанию прочитаны — вызываем основной конструктор
        if (nullMask == -69) {
            // Reached only when the mask equals -1 - 4 - 64 = -69, so both keys appeared. Required
            // fields are still checked for absence before construction.
            if (idProp == null) {
                throw Util.missingProperty("id", "tenant_id", reader)
            }
            if (nameProp == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (businessTypeProp == null) {
                throw Util.missingProperty("businessType", "business_type", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return TenantResponse(
                idProp,
                nameProp,
                descriptionProp,
                urlProp,
                logoUrlProp,
                businessTypeProp,
                scheduleProp,
                contactPhoneNumberProp,
                extensionNumberProp,
            )
        } else {
            // At least one of description or schedule was absent. For example, reading only
            // description leaves the mask at -5, and the default-arguments constructor substitutes
            // defaults for the bits still set.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the nine property types, then the Int mask and the marker
                // type. A mismatch with TenantResponse's constructors makes getDeclaredConstructor
                // throw NoSuchMethodException.
                localConstructor = TenantResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }

            if (idProp == null) {
                throw Util.missingProperty("id", "tenant_id", reader)
            }
            if (nameProp == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (businessTypeProp == null) {
                throw Util.missingProperty("businessType", "business_type", reader)
            }

            // Arguments at masked positions, here null, are replaced by defaults, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                idProp,
                nameProp,
                descriptionProp,
                urlProp,
                logoUrlProp,
                businessTypeProp,
                scheduleProp,
                contactPhoneNumberProp,
                extensionNumberProp,
                nullMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TenantResponse?) {
        // Null is refused rather than written as JSON null; a nullSafe() wrapper handles that
        // case.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // All nine keys are written on every call. Whether null optional values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("tenant_id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("site")
        // url goes out under "site", the same key fromJson reads it from.
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)

        writer.name("business_type")
        stringAdapter.toJson(writer, value_.businessType)

        writer.name("schedule")
        nullableStringAdapter.toJson(writer, value_.schedule)

        writer.name("contact_phone_number")
        nullableStringAdapter.toJson(writer, value_.contactPhoneNumber)

        writer.name("extension_number")
        nullableStringAdapter.toJson(writer, value_.extensionNumber)

        writer.endObject()
    }
}
