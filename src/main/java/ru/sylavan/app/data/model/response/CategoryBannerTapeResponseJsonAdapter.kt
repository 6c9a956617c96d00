/*
 * Converts CategoryBannerTapeResponse to and from a JSON object with keys id, content_type and
 * content, handing each value to an adapter obtained from Moshi at construction. fromJson walks
 * the object's keys and records in a bit mask which constructor parameters it actually read. It
 * then calls either the plain constructor or, through reflection, the Kotlin default-argument
 * constructor, so absent keys take their declared defaults. toJson writes the three keys in a
 * fixed order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryBannerTapeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryBannerTapeResponse>() {

    /**
     * Position in this list is the index selectName returns, so 0 is id, 1 is content_type and 2
     * is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content_type", "content")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    private val nullableCategoryBannerTapeTypeAdapter: JsonAdapter<CategoryBannerTapeType?> =
        moshi.adapter(CategoryBannerTapeType::class.java, emptySet(), "contentType")

    private val nullableListOfCategoryBannerResponseAdapter: JsonAdapter<List<CategoryBannerResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryBannerResponse::class.java
            ), emptySet(), "content"
        )

    @Volatile
    private var constructorRef: Constructor<CategoryBannerTapeResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CategoryBannerTapeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryBannerTapeResponse {
        var id: Int? = null
        var contentType: CategoryBannerTapeType? = null
        var content: List<CategoryBannerResponse>? = null
        // A cleared bit marks a parameter that was read; set bits fall back to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // Reading content_type never touches the mask, so only bits 0 and 2 can ever be
                // cleared.
                1 -> contentType = nullableCategoryBannerTapeTypeAdapter.fromJson(reader)
                2 -> {
                    content = nullableListOfCategoryBannerResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys return -1 and are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, so it means id and content were both read; a
        // body with only id leaves 0xfffffffe, fails this test and keeps bit 2 set.
        if (mask0 == 0xfffffffa.toInt()) {
            return CategoryBannerTapeResponse(id, contentType, content)
        } else {
            val localConstructor: Constructor<CategoryBannerTapeResponse> = this.constructorRef
                ?: CategoryBannerTapeResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    CategoryBannerTapeType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits make the synthetic constructor use defaults for those arguments; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(id, contentType, content, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryBannerTapeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("content_type")
        this.nullableCategoryBannerTapeTypeAdapter.toJson(writer, value_.contentType)
        writer.name("content")
        this.nullableListOfCategoryBannerResponseAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
