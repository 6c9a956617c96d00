/*
 * Converts StoreCoordinates to and from a JSON object with latitude and longitude keys, both read
 * and written through one Double adapter. fromJson records which keys appeared in a bit mask. With
 * both keys present it calls the constructor directly. Otherwise it passes the mask to the Kotlin
 * default-argument constructor, which it finds once by reflection and caches in constructorRef, so
 * defaults apply to the absent keys.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCoordinates>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 and 1 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    /**
     * Holds the constructor after the first lookup. Volatile makes a lookup done on one thread
     * visible to other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCoordinates>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(StoreCoordinates)") }

    override fun fromJson(reader: JsonReader): StoreCoordinates {
        // 0.0 is a placeholder that only reaches the mask path, where a set bit makes the
        // constructor use the default for that parameter instead.
        var latitudeVal: Double? = 0.0
        var longitudeVal: Double? = 0.0
        // Starts with every bit set. Bit 0 is cleared when latitude is read and bit 1 when
        // longitude is read, so both keys give 0xfffffffc (-4), and latitude alone gives
        // 0xfffffffe (-2).
        var maskVal = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    latitudeVal = doubleAdapter.fromJson(reader)
                    // A JSON null throws here instead of falling back to the default. A repeated
                    // key overwrites the earlier value, and clearing the bit a second time changes
                    // nothing.
                    latitudeVal = requireNotNull(latitudeVal) { throw Util.unexpectedNull("latitude", "latitude", reader) }
                    maskVal = maskVal and 0xfffffffe.toInt()
                }

                1 -> {
                    longitudeVal = doubleAdapter.fromJson(reader)
                    longitudeVal = requireNotNull(longitudeVal) { throw Util.unexpectedNull("longitude", "longitude", reader) }
                    maskVal = maskVal and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The direct call happens only when both bits are cleared; any other mask means at least
        // one key was missing.
        if (maskVal == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return StoreCoordinates(
                latitude = latitudeVal as Double,
                longitude = longitudeVal as Double,
            )
        } else {
            // Some properties were absent: use the synthetic constructor that applies defaults by mask.
            val localConstructor = constructorRef ?: (StoreCoordinates::class.java.getDeclaredConstructor(
                Double::class.java,
                Double::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                constructorRef = this
            })
            // The trailing null fills the marker parameter that the synthetic constructor's
            // signature requires.
            return localConstructor.newInstance(
                latitudeVal,
                longitudeVal,
                maskVal,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreCoordinates?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
