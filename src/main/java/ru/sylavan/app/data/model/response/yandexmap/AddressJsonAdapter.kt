/*
 * Reads and writes Address, whose JSON keys mix "Components" with snake_case names. fromJson
 * collects the four values and skips unknown keys. It rejects an explicit null for components or
 * formatted as soon as it is read, and reports either one missing after the object ends. toJson
 * writes all four keys in options order.
 */
package ru.sylavan.app.data.model.response.yandexmap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter для [Address].
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Components",
        "country_code",
        "formatted",
        "postal_code",
    )
    /**
     * Built from a parameterized List<Component> type, so each array element is read and written
     * by the adapter Moshi supplies for Component.
     */
    private val componentsAdapter: JsonAdapter<List<Component>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Component::class.java),
        emptySet(),
        "components",
    )
    /**
     * Also used for postal_code, since both are nullable Strings.
     */
    private val countryCodeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")
    private val formattedAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "formatted")

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var componentsProp: List<Component>? = null
        var countryCodeProp: String? = null
        var formattedProp: String? = null
        var postalCodeProp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    componentsProp = componentsAdapter.fromJson(reader)
                    // An explicit JSON null for Components fails here, and the error names both
                    // the property and the key.
                    if (componentsProp == null) {
                        throw Util.unexpectedNull("components", "Components", reader)
                    }
                }
                1 -> countryCodeProp = countryCodeAdapter.fromJson(reader)
                2 -> {
                    formattedProp = formattedAdapter.fromJson(reader)
                    if (formattedProp == null) {
                        throw Util.unexpectedNull("formatted", "formatted", reader)
                    }
                }
                // postal_code reuses countryCodeAdapter; the label it was created with does not
                // limit which field it serves.
                3 -> postalCodeProp = countryCodeAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The checks run in order, so when both required keys are absent the error names
        // components only.
        return if (componentsProp == null) {
            throw Util.missingProperty("components", "Components", reader)
        } else if (formattedProp == null) {
            throw Util.missingProperty("formatted", "formatted", reader)
        } else {
            Address(componentsProp, countryCodeProp, formattedProp, postalCodeProp)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Components")
        componentsAdapter.toJson(writer, value_.components)

        writer.name("country_code")
        countryCodeAdapter.toJson(writer, value_.countryCode)

        writer.name("formatted")
        formattedAdapter.toJson(writer, value_.formatted)

        writer.name("postal_code")
        countryCodeAdapter.toJson(writer, value_.postalCode)
        writer.endObject()
    }
}
