/*
 * Reads and writes ValidationResult for one concrete element type, which Moshi passes in the types
 * array when asking for this generic class. The init check ensures there is exactly one type, so
 * types[0] is safe when the list adapter is built. Reading requires a non-null results key and
 * skips any other key. Writing emits only results.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class ValidationResultJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ValidationResult<T>>() {
    init {
        // Example: a ValidationResult<Email> request arrives with one type and passes; an empty
        // array fails here before types[0] would be read.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("results")
    private val resultsAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ValidationResult)"

    override fun fromJson(reader: JsonReader): ValidationResult<T> {
        var results: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null list fails here, while a missing key fails after endObject; an
                // empty JSON array gives an empty list.
                0 -> results = resultsAdapter.fromJson(reader) ?:
                    throw unexpectedNull("results", "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationResult(
            results = results ?: throw missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidationResult<T>?) {
        if (value_ == null)
            // Nulls are refused here; wrap the adapter with nullSafe to write a nullable value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
