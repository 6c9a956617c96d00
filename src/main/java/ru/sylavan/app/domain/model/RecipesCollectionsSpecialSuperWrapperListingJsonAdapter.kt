/*
 * Unwraps a JSON object whose only meaningful key is collections and hands its value to the
 * RecipesCollectionListing adapter obtained from Moshi. Any other keys are skipped. A null
 * collections value fails at once, and a missing one fails after endObject, both with
 * JsonDataException. toJson writes the single key back, so the wrapper round-trips as an object
 * holding collections.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RecipesCollectionsSpecialSuperWrapperListingJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesCollectionsSpecialSuperWrapperListing>() {

    private val options: Options = Options.of("collections")

    private val collectionsAdapter: JsonAdapter<RecipesCollectionListing> = moshi.adapter(RecipesCollectionListing::class.java, emptySet(), "collections")

    override fun fromJson(reader: JsonReader): RecipesCollectionsSpecialSuperWrapperListing {
        var collections: RecipesCollectionListing? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> collections = collectionsAdapter.fromJson(reader) ?: throw unexpectedNull("collections", "collections", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipesCollectionsSpecialSuperWrapperListing(
            collections = collections ?: throw missingProperty("collections", "collections", reader),
        )
    }

    /**
     * Throws for a null value instead of writing JSON null; callers that need null support must
     * use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: RecipesCollectionsSpecialSuperWrapperListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collections")
        collectionsAdapter.toJson(writer, value_.collections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesCollectionsSpecialSuperWrapperListing)".toString()
}
