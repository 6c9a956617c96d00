/*
 * Reads and writes PagedResponse<T> as a JSON object with the keys is_last_page, next_offset and
 * elements, where T comes as the single entry of types. The list adapter is built for List<T> from
 * that entry, so how elements decode depends on the adapter Moshi has for T. Reading accepts keys
 * in any order and checks the required ones after endObject; writing emits all three keys in a
 * fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagedResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<PagedResponse<T>>() {
    init {
        // Exactly one type argument is needed because types[0] builds the List<T> adapter; an
        // array of size 0 or 2 throws IllegalArgumentException before any adapter is created.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("is_last_page", "next_offset",
        "elements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isLastPage"
    )

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "nextOffset"
    )

    private val listAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "elements"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(" + "PagedResponse" + ")")
    }

    override fun fromJson(reader: JsonReader): PagedResponse<T> {
        var isLastPage: Boolean? = null
        var nextOffset: Int? = null
        var elements: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> isLastPage = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isLastPage", "is_last_page", reader
                    )

                // next_offset is the only optional field, so there is no null check:
                // {"is_last_page":true,"elements":[]} gives nextOffset = null.
                1 -> nextOffset = this.integerAdapter.fromJson(reader)
                2 -> elements = this.listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "elements", "elements", reader
                    )
            }
        }
        reader.endObject()
        // isLastPage and elements must be present; if either is missing, missingProperty is thrown
        // after the whole object has been read.
        return PagedResponse(isLastPage = isLastPage
            ?: throw Util.missingProperty("isLastPage",
                "is_last_page", reader), nextOffset = nextOffset,
            elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PagedResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_last_page")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.name("next_offset")
        integerAdapter.toJson(writer, value.nextOffset)
        writer.name("elements")
        listAdapter.toJson(writer, value.elements)
        writer.endObject()
    }
}
