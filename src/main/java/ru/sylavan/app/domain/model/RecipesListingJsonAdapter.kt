/*
 * Maps RecipesListing to and from JSON with Moshi: items becomes the ShortRecipe list and
 * pagination becomes the PaginationEntity. Both keys are required. fromJson reads them in any
 * order, skips other keys, and throws JsonDataException for null or missing values. toJson writes
 * items and then pagination. Element and pagination conversion are delegated to adapters fetched
 * from Moshi once in the constructor.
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

class RecipesListingJsonAdapter(moshi: Moshi) : JsonAdapter<RecipesListing>() {

    /**
     * Index 0 is items and index 1 is pagination, matching the when branches in fromJson.
     */
    private val options: Options = Options.of("items", "pagination")

    private val recipesAdapter: JsonAdapter<List<ShortRecipe>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ShortRecipe::class.java),
        emptySet(),
        "recipes",
    )

    private val paginationAdapter: JsonAdapter<PaginationEntity> = moshi.adapter(PaginationEntity::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): RecipesListing {
        var recipes: List<ShortRecipe>? = null
        var pagination: PaginationEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each element goes through the ShortRecipe adapter, so a failure inside any one
                // item aborts the whole listing.
                0 -> recipes = recipesAdapter.fromJson(reader) ?: throw unexpectedNull("recipes", "items", reader)
                1 -> pagination = paginationAdapter.fromJson(reader) ?: throw unexpectedNull("pagination", "pagination", reader)
                else -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return RecipesListing(
            recipes = recipes ?: throw missingProperty("recipes", "items", reader),
            pagination = pagination ?: throw missingProperty("pagination", "pagination", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipesListing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // also only sequences the calls, so the name is written before its value, as JsonWriter
        // requires.
        writer.name("items").also { recipesAdapter.toJson(writer, value_.recipes) }
        writer.name("pagination").also { paginationAdapter.toJson(writer, value_.pagination) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecipesListing)".toString()
}
