/*
 * Converts AISearchQueryRequest to and from JSON with the keys "query" and "products_max_count".
 * While reading, a bitmask records whether the limit was present. An explicit limit uses the
 * ordinary constructor. A missing limit goes through Kotlin's synthetic defaults constructor, so
 * the class itself supplies 10. That constructor is found by reflection on first need and cached
 * in constructorRef. Writing always emits both keys.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class AISearchQueryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AISearchQueryRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("query", "products_max_count")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "query")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "productsMaxCount")

    /**
     * Кэшируем конструктор для полей (query, productsMaxCount).
     */
    @Volatile
    private var constructorRef: Constructor<AISearchQueryRequest>? = null

    override fun fromJson(reader: JsonReader): AISearchQueryRequest {
        var query: String? = null
        // The placeholder 0 survives only when bit 1 stays set, and in that case the synthetic
        // constructor ignores it and substitutes the class default.
        var productsMaxCount = 0
        // Установленный бит означает, что для поля берётся значение по умолчанию
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("query", "query", reader)
                }
                1 -> {
                    // A JSON null here throws rather than falling back to the default; only an
                    // absent key gets the default.
                    val value = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productsMaxCount", "products_max_count", reader)
                    productsMaxCount = value
                    // Сбрасываем бит значения по умолчанию для productsMaxCount
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> {
                    // Неизвестное поле
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Если productsMaxCount был считан явно, используем простой конструктор
        if (mask == (1 shl 1).inv()) {
            // Example: {"query":"shoes","products_max_count":5} clears bit 1, so mask goes from -1
            // to -3, which equals (1 shl 1).inv(), and the limit is 5.
            return AISearchQueryRequest(
                query = query ?: throw missingProperty("query", "query", reader),
                productsMaxCount = productsMaxCount
            )
        }

        // Иначе, используем "дефолтный" конструктор (через reflection),
        // чтобы поле productsMaxCount могло остаться значением по умолчанию (10)
        val localCtor = constructorRef ?: run {
            // Kotlin's synthetic constructor takes the regular parameters, then an int mask of
            // defaulted parameters, then a DefaultConstructorMarker. Caching it avoids repeating
            // the reflective lookup. Concurrent first calls may each perform the lookup, but every
            // call resolves the same constructor.
            val newCtor = AISearchQueryRequest::class.java.getDeclaredConstructor(
                /* query      */ String::class.java,
                /* productsMaxCount */ Int::class.javaPrimitiveType,
                /* defaultMask      */ Int::class.javaPrimitiveType,
                /* marker           */ Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = newCtor
            newCtor
        }

        // Example: {"query":"shoes"} leaves mask at -1. Bit 1 is set, so the limit becomes 10. The
        // marker is passed as null, and query is still mandatory on this path.
        return localCtor.newInstance(
            query ?: throw missingProperty("query", "query", reader),
            productsMaxCount,
            mask,
            /*marker=*/null
        )
    }

    override fun toJson(writer: JsonWriter, value: AISearchQueryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Поле query
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        // Поле products_max_count
        writer.name("products_max_count")
        // The limit is always written, so a defaulted 10 appears explicitly in the output.
        intAdapter.toJson(writer, value.productsMaxCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AISearchQueryRequest)"
    }
}
