/*
 * Reads and writes FoodEnergy as a JSON object with keys energy, protein, fat and carbohydrate.
 * All four fields are nullable strings, so one shared String delegate handles each of them.
 * fromJson requires none of the keys: a missing key leaves its field null and an unknown key is
 * skipped. toJson always writes all four keys in the order above.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FoodEnergyJsonAdapter(moshi: Moshi) : JsonAdapter<FoodEnergy>() {

    /**
     * Positions 0 to 3 in this list are the branch numbers in fromJson, and -1 stands for any key
     * not listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("energy", "protein", "fat", "carbohydrate")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "energy")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(FoodEnergy)") }

    override fun fromJson(reader: JsonReader): FoodEnergy {
        var energy: String? = null
        var protein: String? = null
        var fat: String? = null
        var carbohydrate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"fat":"3","x":1} gives fat "3", skips x, and leaves energy, protein
            // and carbohydrate null.
            when (reader.selectName(options)) {
                0 -> energy = stringAdapter.fromJson(reader)
                1 -> protein = stringAdapter.fromJson(reader)
                2 -> fat = stringAdapter.fromJson(reader)
                3 -> carbohydrate = stringAdapter.fromJson(reader)
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FoodEnergy(
                energy = energy,
                protein = protein,
                fat = fat,
                carbohydrate = carbohydrate
        )
    }

    /**
     * Null is refused because this adapter always writes an object.
     */
    override fun toJson(writer: JsonWriter, value_: FoodEnergy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("energy")
        stringAdapter.toJson(writer, value_.energy)
        writer.name("protein")
        stringAdapter.toJson(writer, value_.protein)
        writer.name("fat")
        stringAdapter.toJson(writer, value_.fat)
        writer.name("carbohydrate")
        stringAdapter.toJson(writer, value_.carbohydrate)
        writer.endObject()
    }
}
