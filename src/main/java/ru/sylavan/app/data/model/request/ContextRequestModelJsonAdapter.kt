/*
 * Converts ContextRequestModel to and from a JSON object with the keys context and
 * purchase_method_solution, handing each value to an adapter obtained from Moshi. fromJson reads
 * the keys in any order into locals and records in a bit mask whether the defaulted parameter was
 * supplied. It then builds the model through the plain constructor or through a cached synthetic
 * default-argument constructor. toJson writes both keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContextRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<ContextRequestModel>() {
    /**
     * selectName returns the index in this list, so 0 means context and 1 means
     * purchase_method_solution in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("context", "purchase_method_solution")

    private val contextAdapter: JsonAdapter<ContextRequest> =
        moshi.adapter(ContextRequest::class.java, emptySet(), "context")

    private val purchaseMethodSolutionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "purchaseMethodSolution")

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<ContextRequestModel>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContextRequestModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ContextRequestModel {
        // All bits set means every defaulted parameter keeps its default. Bit 1 stands for
        // purchaseMethodSolution and is cleared whenever its key is read, even when its value is a
        // JSON null.
        var mask0 = -1
        var context: ContextRequest? = null
        var purchaseMethodSolution: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for context fails here with unexpectedNull, while an absent context
                // key fails later with missingProperty.
                0 ->
                    context = contextAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("context", "context", reader)
                1 -> {
                    purchaseMethodSolution = purchaseMethodSolutionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // This is equal only when purchase_method_solution was read, so no default is needed. For
        // example, {"context":{...}} leaves mask0 at -1 and takes the synthetic path.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return ContextRequestModel(
                context = context ?: throw Util.missingProperty("context", "context", reader),
                purchaseMethodSolution = purchaseMethodSolution
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContextRequestModel> = this.constructorRef ?:
                ContextRequestModel::class.java.getDeclaredConstructor(
                    ContextRequest::class.java,
                    String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The Int mask tells Kotlin which parameters take their defaults, a set bit meaning
            // "use the default". The trailing null fills the marker slot.
            return localConstructor.newInstance(
                context ?: throw Util.missingProperty("context", "context", reader),
                purchaseMethodSolution,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContextRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("purchase_method_solution")
        purchaseMethodSolutionAdapter.toJson(writer, value.purchaseMethodSolution)
        writer.endObject()
    }
}
