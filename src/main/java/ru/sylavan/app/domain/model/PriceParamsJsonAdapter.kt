/*
 * Converts PriceParams to and from a JSON object with sixteen optional price, date, volume and
 * unit fields, using one shared Moshi adapter per value type. fromJson accepts keys in any order,
 * keeps each value in a local and records in mask0 which keys were present. After the object
 * closes, it calls the constructor directly when every key arrived. Otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached in constructorRef, so that absent
 * fields take their declared defaults. toJson writes every field in one fixed order. The order of
 * the options table must match both the when branches and the mask bits.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class PriceParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceParams>() {
    /**
     * The position of a key here is the index selectName returns. Index n is handled by branch n
     * in fromJson and owns mask bit 1 shl n, so adding or reordering a key means changing the
     * branches, the mask values and the reflective parameter list together.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "tariffingPrice",
            "regularPrice",
            "endDate",
            "orderPrice",
            "sellType",
            "tariffingVolume",
            "tariffingUom",
            "orderMinVolume",
            "orderStep",
            "orderUom",
            "pieceVolume",
            "pieceValue",
            "pieceUom",
            "unitVolume",
            "unitUom",
            "unitPrice",
        )

    /**
     * One nullable adapter serves every Double field, and a JSON null reads back as null. The
     * field name given here is only the first field it serves.
     */
    val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "tariffingPrice")

    /**
     * The text format accepted for endDate comes from whatever LocalDateTime adapter this Moshi
     * instance has registered.
     */
    val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter<LocalDateTime?>(
            LocalDateTime::class.java,
            emptySet(),
            "endDate",
        )

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "sellType")

    /**
     * Int fields use the boxed type so that a JSON null can be held as null rather than failing as
     * a primitive.
     */
    val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tariffingVolume")

    /**
     * Caches the reflective constructor lookup. Volatile makes a stored value visible to other
     * threads, and a race between threads only repeats the lookup with an equal result.
     */
    @Volatile
    var constructorRef: Constructor<PriceParams>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PriceParams {
        // Every bit starts set, meaning "use the default". Each key read clears its own bit, so
        // bit n stays set only if key n never appeared.
        var mask0 = -1
        var tariffingPrice: Double? = null
        var regularPrice: Double? = null
        var endDate: LocalDateTime? = null
        var orderPrice: Double? = null
        var sellType: String? = null
        var tariffingVolume: Int? = null
        var tariffingUom: String? = null
        var orderMinVolume: Double? = null
        var orderStep: Double? = null
        var orderUom: String? = null
        var pieceVolume: Double? = null
        var pieceValue: Double? = null
        var pieceUom: String? = null
        var unitVolume: Int? = null
        var unitUom: String? = null
        var unitPrice: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // tariffingPrice
                    tariffingPrice = doubleAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept as null instead of being replaced by the default. If a key repeats, the
                    // later value overwrites the earlier one.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // regularPrice
                    regularPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // endDate
                    endDate = localDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // orderPrice
                    orderPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // sellType
                    sellType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // tariffingVolume
                    tariffingVolume = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // tariffingUom
                    tariffingUom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // orderMinVolume
                    orderMinVolume = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // orderStep
                    orderStep = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // orderUom
                    orderUom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // pieceVolume
                    pieceVolume = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // pieceValue
                    pieceValue = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    // pieceUom
                    pieceUom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    // unitVolume
                    unitVolume = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    // unitUom
                    unitUom = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // unitPrice
                    unitPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all sixteen low bits leaves only the high half set, which is 0xffff0000.
        // Example: if only tariffingPrice and endDate arrive, mask0 is -1 and not 1 and not 4,
        // which is 0xfffffffa. That runs the reflective branch, with bits 1 and 3 to 15 marking
        // the parameters that take their defaults.
        return if (mask0 == (0xffff0000).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PriceParams(
                tariffingPrice = tariffingPrice,
                regularPrice = regularPrice,
                endDate = endDate,
                orderPrice = orderPrice,
                sellType = sellType,
                tariffingVolume = tariffingVolume,
                tariffingUom = tariffingUom,
                orderMinVolume = orderMinVolume,
                orderStep = orderStep,
                orderUom = orderUom,
                pieceVolume = pieceVolume,
                pieceValue = pieceValue,
                pieceUom = pieceUom,
                unitVolume = unitVolume,
                unitUom = unitUom,
                unitPrice = unitPrice,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor =
                this.constructorRef ?: PriceParams::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    LocalDateTime::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the order of the parameter types in the lookup above. mask0 tells
            // the constructor which slots to replace with defaults. The trailing null fills the
            // marker parameter, which exists only to give this constructor a distinct signature.
            localConstructor.newInstance(
                tariffingPrice,
                regularPrice,
                endDate,
                orderPrice,
                sellType,
                tariffingVolume,
                tariffingUom,
                orderMinVolume,
                orderStep,
                orderUom,
                pieceVolume,
                pieceValue,
                pieceUom,
                unitVolume,
                unitUom,
                unitPrice,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all sixteen keys in a fixed order, whatever order they were read in, and refuses a
     * null root value. Null fields are still passed to the value adapters, and whether they appear
     * as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: PriceParams?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tariffingPrice")
        doubleAdapter.toJson(writer, value_.tariffingPrice)

        writer.name("regularPrice")
        doubleAdapter.toJson(writer, value_.regularPrice)

        writer.name("endDate")
        localDateTimeAdapter.toJson(writer, value_.endDate)

        writer.name("orderPrice")
        doubleAdapter.toJson(writer, value_.orderPrice)

        writer.name("sellType")
        stringAdapter.toJson(writer, value_.sellType)

        writer.name("tariffingVolume")
        integerAdapter.toJson(writer, value_.tariffingVolume)

        writer.name("tariffingUom")
        stringAdapter.toJson(writer, value_.tariffingUom)

        writer.name("orderMinVolume")
        doubleAdapter.toJson(writer, value_.orderMinVolume)

        writer.name("orderStep")
        doubleAdapter.toJson(writer, value_.orderStep)

        writer.name("orderUom")
        stringAdapter.toJson(writer, value_.orderUom)

        writer.name("pieceVolume")
        doubleAdapter.toJson(writer, value_.pieceVolume)

        writer.name("pieceValue")
        doubleAdapter.toJson(writer, value_.pieceValue)

        writer.name("pieceUom")
        stringAdapter.toJson(writer, value_.pieceUom)

        writer.name("unitVolume")
        integerAdapter.toJson(writer, value_.unitVolume)

        writer.name("unitUom")
        stringAdapter.toJson(writer, value_.unitUom)

        writer.name("unitPrice")
        doubleAdapter.toJson(writer, value_.unitPrice)

        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is printed.
     */
    override fun toString(): String = ("GeneratedJsonAdapter(" + "PriceParams" + ")")
}
