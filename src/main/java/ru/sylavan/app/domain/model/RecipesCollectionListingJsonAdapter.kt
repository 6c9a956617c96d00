/*
 * Reads and writes RecipesCollectionListing with Moshi, mapping the JSON key items to
 * recipesCollections and pagination to pagination. Each element is parsed by whatever adapter the
 * Moshi instance supplies for List of RecipesCollection, and paging data by the PaginationEntity
 * adapter. fromJson accepts the two keys in any order and skips unknown ones. It fails with
 * JsonDataException if either key is null or absent.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.sylavan.app.data.model.response.PaginationEntity

class RecipesCollectionListingJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesCollectionListing>() {

    private val options: Options = Options.of("items", "pagination")

    /**
     * Built from a parameterized List type so that Moshi resolves the element adapter for
     * RecipesCollection rather than using a raw list.
     */
    private val recipesCollectionsAdapter: JsonAdapter<List<RecipesCollection>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RecipesCollection::class.java),
        emptySet(),
        "recipesCollections",
    )

    private val paginationAdapter: JsonAdapter<PaginationEntity> = moshi.adapter(PaginationEntity::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): RecipesCollectionListing {
        var recipesCollections: List<RecipesCollection>? = null
        var pagination: PaginationEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty items array is accepted and yields an empty list; only null is
                // rejected.
                0 -> recipesCollections = recipesCollectionsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("recipesCollections", "items", reader)

                1 -> pagination = paginationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pagination", "pagination", reader)

                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Error messages name both the Kotlin property and the JSON key, for example
        // recipesCollections and items.
        return RecipesCollectionListing(
            recipesCollections = recipesCollections ?: throw missingProperty("recipesCollections", "items", reader),
            pagination = pagination ?: throw missingProperty("pagination", "pagination", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipesCollectionListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items").also { recipesCollectionsAdapter.toJson(writer, value_.recipesCollections) }
        writer.name("pagination").also { paginationAdapter.toJson(writer, value_.pagination) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesCollectionListing)".toString()
}
