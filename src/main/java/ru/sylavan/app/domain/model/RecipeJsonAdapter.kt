/*
 * Maps Recipe to and from a JSON object whose snake_case keys, such as preview_image and
 * cooking_time, become camelCase properties. fromJson walks the object once and routes each key by
 * its index in options to the matching adapter and local variable. It builds the Recipe after
 * endObject. id, name, subrecipes and steps are required and reject null, while the seven text
 * fields from preview_image to cuisine may be null or absent. Nested lists go whole to List
 * adapters for Subrecipe and Step, which come from the same Moshi instance. toJson writes all
 * eleven keys in the order of options.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipeJsonAdapter(moshi: Moshi) : JsonAdapter<Recipe>() {

    /**
     * Each position here must match a when branch in fromJson, so inserting a key shifts every
     * later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "preview_image",
        "full_image",
        "cooking_time",
        "difficulty",
        "portions",
        "description",
        "cuisine",
        "subrecipes",
        "steps",
    )

    /**
     * This adapter also reads and writes name, because both fields are non-null Strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * This has the same String type as idAdapter, but it is declared nullable because the seven
     * optional fields keep any null they receive.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "previewImage",
    )

    /**
     * Each element is decoded by the adapter that Moshi supplies for Subrecipe. stepsAdapter does
     * the same for Step.
     */
    private val subrecipesAdapter: JsonAdapter<List<Subrecipe>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Subrecipe::class.java),
        emptySet(),
        "subrecipes",
    )

    private val stepsAdapter: JsonAdapter<List<Step>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Step::class.java),
        emptySet(),
        "steps",
    )

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Recipe").append(')')
    }

    override fun fromJson(reader: JsonReader): Recipe {
        return reader.run {
            beginObject()
            var id: String? = null
            var name: String? = null
            var previewImage: String? = null
            var fullImage: String? = null
            var cookingTime: String? = null
            var difficulty: String? = null
            var portions: String? = null
            var description: String? = null
            var cuisine: String? = null
            var subrecipes: List<Subrecipe>? = null
            var steps: List<Step>? = null

            while (hasNext()) {
                // Unknown keys fall to -1 and are skipped along with their values. If a key
                // appears twice, the later value replaces the earlier one.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> id = idAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        this,
                    )
                    1 -> name = idAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        this,
                    )
                    // There is no null check, so an explicit null and a missing key both leave
                    // previewImage null. Branches 3 to 8 work the same way.
                    2 -> previewImage = nullableStringAdapter.fromJson(this)
                    3 -> fullImage = nullableStringAdapter.fromJson(this)
                    4 -> cookingTime = nullableStringAdapter.fromJson(this)
                    5 -> difficulty = nullableStringAdapter.fromJson(this)
                    6 -> portions = nullableStringAdapter.fromJson(this)
                    7 -> description = nullableStringAdapter.fromJson(this)
                    8 -> cuisine = nullableStringAdapter.fromJson(this)
                    // An empty array is accepted and gives an empty list; only a JSON null throws
                    // here.
                    9 -> subrecipes = subrecipesAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "subrecipes",
                        "subrecipes",
                        this,
                    )
                    10 -> steps = stepsAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "steps",
                        "steps",
                        this,
                    )
                }
            }
            endObject()

            // For example, {"id":"1","name":"Борщ","subrecipes":[],"steps":[]} builds a Recipe
            // with all seven text fields null, and removing "steps" makes missingProperty throw.
            Recipe(
                id = id ?: throw Util.missingProperty("id", "id", this),
                name = name ?: throw Util.missingProperty("name", "name", this),
                previewImage = previewImage,
                fullImage = fullImage,
                cookingTime = cookingTime,
                difficulty = difficulty,
                portions = portions,
                description = description,
                cuisine = cuisine,
                subrecipes = subrecipes ?: throw Util.missingProperty("subrecipes", "subrecipes", this),
                steps = steps ?: throw Util.missingProperty("steps", "steps", this),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Recipe?) {
        // A null Recipe is refused instead of being written.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        // Keys are written in snake_case, so the output uses the same names that fromJson reads.
        writer.name("preview_image")
        nullableStringAdapter.toJson(writer, value.previewImage)
        writer.name("full_image")
        nullableStringAdapter.toJson(writer, value.fullImage)
        writer.name("cooking_time")
        nullableStringAdapter.toJson(writer, value.cookingTime)
        writer.name("difficulty")
        nullableStringAdapter.toJson(writer, value.difficulty)
        writer.name("portions")
        nullableStringAdapter.toJson(writer, value.portions)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("cuisine")
        nullableStringAdapter.toJson(writer, value.cuisine)
        writer.name("subrecipes")
        subrecipesAdapter.toJson(writer, value.subrecipes)
        writer.name("steps")
        stepsAdapter.toJson(writer, value.steps)
        writer.endObject()
    }
}
