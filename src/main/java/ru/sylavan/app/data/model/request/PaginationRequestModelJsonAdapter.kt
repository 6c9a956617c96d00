/*
 * Reads and writes PaginationRequestModel, where page may be null or missing and per_page may be
 * missing but not null. Bit 1 of mask records whether per_page was read. If it was, the object is
 * built directly. Otherwise a cached reflected constructor receives the mask and supplies the
 * declared default for per_page.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaginationRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "page",
        "per_page",
    )
    /**
     * javaObjectType gives a boxed Integer adapter, so a JSON null maps to a null page.
     */
    private val pageAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "page")
    private val perPageAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "perPage")

    @Volatile
    private var constructorRef: Constructor<PaginationRequestModel>? = null

    override fun fromJson(reader: JsonReader): PaginationRequestModel {
        var page: Int? = null
        // 0 is only a placeholder. When per_page is absent, bit 1 of the mask makes the
        // constructor ignore this value.
        var perPage: Int = 0
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> page = pageAdapter.fromJson(reader)
                1 -> {
                    perPage = perPageAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "perPage",
                        "per_page",
                        reader,
                    )
                    // Clearing bit 1 (value 2) turns -1 into 0xFFFFFFFD, which is -3.
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"page":3} keeps the mask at -1 and goes reflective, giving page 3 and perPage
        // 20. {"page":3,"per_page":50} gives -3 and the direct call.
        if (mask == 0xFFFFFFFD.toInt()) {
            return PaginationRequestModel(
                page = page,
                perPage = perPage,
            )
        } else {
            // Constructor parameter types: a boxed Integer for page, a primitive int for perPage
            // and for the mask, then the marker type.
            val localConstructor: Constructor<PaginationRequestModel> = this.constructorRef
                ?: PaginationRequestModel::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Integer.TYPE,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                page,
                perPage,
                mask,
                null,
            )
        }
    }

    /**
     * Both keys are always written; a null page goes through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PaginationRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        pageAdapter.toJson(writer, value_.page)
        writer.name("per_page")
        perPageAdapter.toJson(writer, value_.perPage)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PaginationRequestModel").append(')')
    }
}
