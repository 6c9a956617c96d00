/*
 * Converts SubstitutionType to and from JSON objects with the keys code, value and isChecked
 * through Moshi. fromJson walks the object once, matching keys against the options table,
 * rejecting JSON nulls and skipping unknown keys. Afterwards a bit mask records whether isChecked
 * was read, and that choice decides between calling the primary constructor directly and invoking
 * the Kotlin default-argument constructor through reflection. toJson always writes all three keys
 * in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SubstitutionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<SubstitutionType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "value", "isChecked")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isChecked")

    @Volatile
    private var constructorRef: Constructor<SubstitutionType>? = null

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("SubstitutionType").append(')') }
    }

    override fun fromJson(reader: JsonReader): SubstitutionType {
        var code: String? = null
        var value: String? = null
        var checked: Boolean? = false
        // Bit i set means parameter i takes its default; -1 starts with every bit set, and only
        // bit 2 (isChecked) can be cleared here.
        var mask = -1

        reader.apply {
            beginObject()
            while (hasNext()) {
                // selectName returns the key's index in options, or -1 for a key that is not
                // listed.
                when (selectName(options)) {
                    0 -> code = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        this
                    )

                    1 -> value = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        this
                    )

                    2 -> {
                        checked = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "isChecked",
                            "isChecked",
                            this
                        )
                        // Clears bit 2 (0xFFFFFFFB is ~4), so once isChecked has been read the
                        // mask goes from -1 to -5.
                        mask = mask and 0xFFFFFFFB.toInt()
                    }

                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // -5: the defaulted "isChecked" was read, so the primary constructor can be used
        if (mask == -5) {
            return SubstitutionType(
                code ?: throw Util.missingProperty("code", "code", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                checked ?: false
            )
        }

        // Reached when isChecked was absent, e.g. {"code":"a","value":"b"}: the mask stays -1, and
        // the constructor that takes the mask plus a marker argument fills isChecked with its
        // default false.
        val localConstructor: Constructor<SubstitutionType> = constructorRef
            ?: SubstitutionType::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            checked ?: false,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubstitutionType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()
            name("code")
            stringAdapter.toJson(writer, value_.code)
            name("value")
            stringAdapter.toJson(writer, value_.value)
            name("isChecked")
            booleanAdapter.toJson(writer, value_.isChecked)
            endObject()
        }
    }
}
