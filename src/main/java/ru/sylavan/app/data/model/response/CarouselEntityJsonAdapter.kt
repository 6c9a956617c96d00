/*
 * Turns a JSON object into a CarouselEntity and back. fromJson walks the object's keys once and
 * matches each against options by index. It sends each value to the adapter for that field, and
 * after the object closes it builds the entity, failing if type, name or products never appeared.
 * toJson writes all five keys in a fixed order through the same adapters.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import ru.sylavan.app.data.model.response.secondlevel.ProductEntity

import com.squareup.moshi.internal.Util

class CarouselEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselEntity>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "deeplink", "category_id", "products")

    private val typeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "type")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Also reads and writes category_id, since both fields are nullable strings.
     */
    private val deeplinkAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val productsAdapter: JsonAdapter<List<ProductEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductEntity::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): CarouselEntity {
        var type: Int? = null
        var name: String? = null
        var deeplink: String? = null
        var categoryId: String? = null
        var products: List<ProductEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a key not in options; its name and value are skipped, so unknown fields are
            // ignored. A key seen twice keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for type, name or products throws at once, while an absent key is
                // only caught after the loop, when the entity is built.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> deeplink = deeplinkAdapter.fromJson(reader)
                3 -> categoryId = deeplinkAdapter.fromJson(reader)
                4 -> products = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "products", reader)
            }
        }
        reader.endObject()
        return CarouselEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            deeplink = deeplink,
            categoryId = categoryId,
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarouselEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            typeAdapter.toJson(writer, value_.type)
            writer.name("name")
            nameAdapter.toJson(writer, value_.name)
            writer.name("deeplink")
            deeplinkAdapter.toJson(writer, value_.deeplink)
            writer.name("category_id")
            deeplinkAdapter.toJson(writer, value_.categoryId)
            writer.name("products")
            productsAdapter.toJson(writer, value_.products)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 36 is the exact length of the appended text.
        return buildString(36) { append("GeneratedJsonAdapter(CarouselEntity)") }
    }
}
