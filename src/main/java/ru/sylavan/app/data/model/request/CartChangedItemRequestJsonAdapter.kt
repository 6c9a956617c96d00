/*
 * Converts CartChangedItemRequest to and from a JSON object with the keys product_id, quantity and
 * inscriptions. fromJson reads the object in one pass: it matches each key against options, reads
 * the value through a per-type adapter, and records in constructorMask whether the defaulted
 * inscriptions value was seen. It then builds the result either with the primary constructor or
 * with a reflective mask-taking constructor that is cached in constructorRef. toJson always writes
 * all three keys in a fixed order.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartChangedItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartChangedItemRequest>() {
    /**
     * The order of keys here fixes the indexes that selectName returns: 0 is product_id, 1 is
     * quantity and 2 is inscriptions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity", "inscriptions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "quantity"
    )
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "inscriptions"
    )
    /**
     * This is filled the first time the defaults path runs. It is volatile so that a constructor
     * stored by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<CartChangedItemRequest>? = null

    /**
     * The capacity of 44 is the exact combined length of the two appended strings, 20 plus 24
     * characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter")
        append("(CartChangedItemRequest)")
    }

    override fun fromJson(reader: JsonReader): CartChangedItemRequest {
        var id: String? = null
        var quantity: Double? = null
        var inscriptions: List<String>? = null
        // All bits start set, and bit 2 (value 4) is cleared only when inscriptions is read, so -1
        // becomes 0xfffffffb.
        var constructorMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key fails only after
                    // endObject, as a missing property.
                    if (id == null) throw Util.unexpectedNull("id", "product_id", reader)
                }
                1 -> {
                    quantity = doubleAdapter.fromJson(reader)
                    if (quantity == null) throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                2 -> {
                    inscriptions = listOfStringAdapter.fromJson(reader)
                    if (inscriptions == null) throw Util.unexpectedNull("inscriptions", "inscriptions", reader)
                    constructorMask = constructorMask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped, and a repeated known key overwrites the earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used directly.
        if (constructorMask == 0xfffffffb.toInt()) {
            // The double-bang cannot fail here, because the mask matches only after branch 2 ran
            // and passed its null check.
            return CartChangedItemRequest(id ?: throw Util.missingProperty("id", "product_id", reader), quantity ?: throw Util.missingProperty("quantity", "quantity", reader), inscriptions!!)
        }
        
        var localConstructor: Constructor<CartChangedItemRequest>? = constructorRef
        if (localConstructor == null) {
            localConstructor = CartChangedItemRequest::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType!!, MutableList::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // When inscriptions is absent, bit 2 stays set, so the constructor ignores the null passed
        // for it and applies the declared default; the final null fills the marker slot.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "product_id", reader), quantity ?: throw Util.missingProperty("quantity", "quantity", reader), inscriptions, constructorMask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CartChangedItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        this.doubleAdapter.toJson(writer, value_.quantity)
        writer.name("inscriptions")
        this.listOfStringAdapter.toJson(writer, value_.inscriptions)
        writer.endObject()
    }
}
