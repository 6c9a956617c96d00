/*
 * Moshi adapter for DonateRequest that reads amount and receiver and writes both back. fromJson
 * tracks which defaultable parameters were present in a bit mask. When all were present it calls
 * the primary constructor. Otherwise it uses the Kotlin default-argument constructor, found by
 * reflection and cached, which fills in receiver's default.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DonateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DonateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "receiver")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "amount")

    /**
     * Cache of the reflected default-argument constructor; racing threads at worst look it up
     * twice and store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<DonateRequest>? = null

    override fun fromJson(reader: JsonReader): DonateRequest {
        var amount: String? = null
        var receiver: String? = null
        // A cleared bit marks a parameter read from JSON; set bits take the constructor default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                }
                1 -> {
                    receiver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "receiver_",
                        "receiver",
                        reader
                    )
                    // Bit 1 stands for receiver, the second constructor parameter; amount has no
                    // default, so bit 0 is never cleared.
                    mask = mask and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with bit 1 cleared, meaning receiver was read. Example: {"amount":"100"} leaves
        // mask at -1, so the reflective path runs with receiver null and the constructor
        // substitutes its default.
        if (mask == -3) {
            return DonateRequest(
                amount = amount ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                ),
                receiver = receiver as String
            )
        } else {
            // The signature adds an int mask and a marker parameter after the declared ones;
            // newInstance passes mask so set bits select defaults, and null for the marker.
            val localConstructor = constructorRef ?: DonateRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                amount ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                ),
                receiver,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DonateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("receiver")
        stringAdapter.toJson(writer, value_.receiver)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(DonateRequest)"
}
