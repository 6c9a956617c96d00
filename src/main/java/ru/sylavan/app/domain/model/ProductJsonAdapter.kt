/*
 * Reads and writes Product as JSON for Moshi. fromJson keeps each recognised value in a local,
 * skips unknown names, and builds the Product after the object closes. Only shortProduct is
 * required; every other field is left null when absent or null in the JSON. toJson writes all
 * seven keys in the order of the options list, with productLocation under the JSON key location.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {
    /**
     * selectName returns the index in this list, so the when branches in fromJson must keep the
     * same order; the property productLocation is read from the key location.
     */
    private val options = JsonReader.Options.of(
        "shortProduct",
        "description",
        "images",
        "itemNumber",
        "groupAttributes",
        "location",
        "inscriptionPossible",
    )

    private val shortProductAdapter = moshi.adapter<ShortProduct>(
        ShortProduct::class.java,
        emptySet(),
        "shortProduct",
    )

    /**
     * Also used for itemNumber in both directions, since both are nullable strings.
     */
    private val descriptionAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description",
    )

    private val imagesAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "images",
    )

    private val groupAttributesAdapter = moshi.adapter<List<GroupAttribute>?>(
        Types.newParameterizedType(List::class.java, GroupAttribute::class.java),
        emptySet(),
        "groupAttributes",
    )

    private val productLocationAdapter = moshi.adapter<List<ProductLocation>?>(
        Types.newParameterizedType(List::class.java, ProductLocation::class.java),
        emptySet(),
        "productLocation",
    )

    /**
     * Uses the boxed Boolean class so a JSON null can be kept as null instead of needing a
     * primitive value.
     */
    private val inscriptionPossibleAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "inscriptionPossible",
    )

    /**
     * Expects the reader at the start of an object, and a repeated key overwrites the earlier
     * value. An explicit null for shortProduct throws at once; its absence throws after the object
     * has closed.
     */
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var shortProduct: ShortProduct? = null
        var description: String? = null
        var images: List<String>? = null
        var itemNumber: String? = null
        var groupAttributes: List<GroupAttribute>? = null
        var productLocation: List<ProductLocation>? = null
        var inscriptionPossible: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shortProduct =
                    shortProductAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "shortProduct",
                            "shortProduct",
                            reader,
                        )

                1 -> description =
                    descriptionAdapter
                        .fromJson(reader)

                2 -> images = imagesAdapter.fromJson(reader)
                3 -> itemNumber = descriptionAdapter.fromJson(reader)
                4 -> groupAttributes = groupAttributesAdapter.fromJson(reader)
                5 -> productLocation = productLocationAdapter.fromJson(reader)
                6 -> inscriptionPossible = inscriptionPossibleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing first means the whole object is consumed before the missing-shortProduct check
        // can throw.
        reader.endObject()
        return Product(
            shortProduct = shortProduct ?: throw Util.missingProperty(
                "shortProduct",
                "shortProduct",
                reader,
            ),
            description = description,
            images = images,
            itemNumber = itemNumber,
            groupAttributes = groupAttributes,
            productLocation = productLocation,
            inscriptionPossible = inscriptionPossible
        )
    }

    /**
     * Null properties are still written with their key; whether they show in the output depends on
     * the writer's null serialization setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Product?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortProduct")
        shortProductAdapter.toJson(
            writer,
            value_.shortProduct,
        )
        writer.name("description")
        descriptionAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("images")
        imagesAdapter.toJson(
            writer,
            value_.images,
        )
        writer.name("itemNumber")
        descriptionAdapter.toJson(
            writer,
            value_.itemNumber,
        )
        writer.name("groupAttributes")
        groupAttributesAdapter.toJson(
            writer,
            value_.groupAttributes,
        )
        writer.name("location")
        productLocationAdapter.toJson(
            writer,
            value_.productLocation,
        )
        writer.name("inscriptionPossible")
        inscriptionPossibleAdapter.toJson(
            writer,
            value_.inscriptionPossible,
        )
        writer.endObject()
    }

    /**
     * 29 is the exact length: 21 for the prefix, 7 for the type name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
