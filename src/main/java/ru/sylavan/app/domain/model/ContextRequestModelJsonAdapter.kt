/*
 * Converts ContextRequestModel to and from JSON, and hands the nested context object to the
 * adapter Moshi supplies for ContextRequest. fromJson tracks whether purchase_method_solution
 * appeared in a one-bit mask and builds the result through either the primary constructor or a
 * cached defaults constructor. toJson writes both keys in order.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContextRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContextRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("context", "purchase_method_solution")

    private val contextAdapter: JsonAdapter<ContextRequest> = moshi.adapter(ContextRequest::class.java,
        emptySet(), "context")

    private val purchaseMethodSolutionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "purchaseMethodSolution")

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile makes it visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ContextRequestModel>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContextRequestModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ContextRequestModel {
        var context: ContextRequest? = null
        var purchaseMethodSolution: String? = null
        reader.beginObject()
        // Bit 1 is cleared when purchase_method_solution is read, so a set bit means that key was
        // absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    context = this.contextAdapter.fromJson(reader)
                    // A null context value is rejected immediately; an absent context fails after
                    // the loop with missingProperty.
                    if (context == null) {
                        throw Util.unexpectedNull("context", "context",
                            reader)
                    }
                }
                1 -> {
                    purchaseMethodSolution = this.purchaseMethodSolutionAdapter.fromJson(reader)
                    // -3 is 2.inv(), so this clears bit 1; -1 and -3 gives -3, the value tested
                    // below.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // The optional property was present, so the primary constructor can be used directly
        if (mask0 == -3) {
            return ContextRequestModel(
                context = context ?: throw Util.missingProperty("context", "context", reader),
                purchaseMethodSolution = purchaseMethodSolution
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing property
        val localConstructor: Constructor<ContextRequestModel> = this.constructorRef ?:
        ContextRequestModel::class.java.getDeclaredConstructor(ContextRequest::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // This point is reached only when purchase_method_solution was absent, so mask0 is still
        // -1 and the constructor uses that parameter's default of null; the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            context ?: throw Util.missingProperty("context", "context", reader),
            purchaseMethodSolution,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextRequestModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("context")
        this.contextAdapter.toJson(writer, value_.context)
        writer.name("purchase_method_solution")
        this.purchaseMethodSolutionAdapter.toJson(writer, value_.purchaseMethodSolution)
        writer.endObject()
    }
}
