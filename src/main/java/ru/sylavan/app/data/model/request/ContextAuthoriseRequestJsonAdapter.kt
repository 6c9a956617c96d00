/*
 * Maps ContextAuthoriseRequest to and from the JSON keys purchase_method_solution and
 * basket_solution, both optional strings. While reading, a bit mask records which keys were seen,
 * so the adapter can tell an absent key from an explicit null. When both keys appear, the primary
 * constructor is called directly. Otherwise a reflective default-aware constructor is looked up,
 * cached and given the mask, so Kotlin fills the missing fields with their defaults.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ContextAuthoriseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextAuthoriseRequest>() {

    // Cached synthetic constructor used when some properties are absent
    @Volatile
    private var constructorRef: Constructor<ContextAuthoriseRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchase_method_solution", "basket_solution"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "purchaseMethodSolution")

    override fun toString(): String = "GeneratedJsonAdapter(ContextAuthoriseRequest)"

    override fun fromJson(reader: JsonReader): ContextAuthoriseRequest {
        reader.beginObject()
        var purchaseMethodSolution: String? = null
        var basketSolution: String? = null
        // Starts with every bit set. Bit 0 is cleared for purchase_method_solution and bit 1 for
        // basket_solution, even when the value read is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    purchaseMethodSolution = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    basketSolution = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, which means both keys were seen. For
        // example, if only basket_solution is present, the mask is -1 and 2.inv() = 0xFFFFFFFD, so
        // bit 0 stays set and the constructor below gives purchaseMethodSolution its default.
        return if (mask0 == 0xFFFFFFFC.toInt()) ContextAuthoriseRequest(
            purchaseMethodSolution, basketSolution
        ) else {
            val localConstructor: Constructor<ContextAuthoriseRequest> = this.constructorRef
                ?: ContextAuthoriseRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                purchaseMethodSolution, basketSolution, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContextAuthoriseRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("purchase_method_solution")
        stringAdapter.toJson(writer, value_.purchaseMethodSolution)
        writer.name("basket_solution")
        stringAdapter.toJson(writer, value_.basketSolution)
        writer.endObject()
    }
}
