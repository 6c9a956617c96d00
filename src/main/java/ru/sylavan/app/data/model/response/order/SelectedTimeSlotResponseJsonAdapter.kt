/*
 * Converts between a JSON object and SelectedTimeSlotResponse in both directions. fromJson matches
 * each key against options by index and reads its value through one of three shared nullable
 * adapters. Only the additional key is tracked in a bit mask. When it was present, the plain
 * constructor is called. Otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, applies additional's default. toJson writes all six keys in one fixed order.
 */
package ru.sylavan.app.data.model.response.order

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedTimeSlotResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedTimeSlotResponse>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match
     * branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "delivery_date_text", "timeslot_from", "timeslot_to",
        "delivery_date", "additional",
    )
    /**
     * The boxed Int type lets the result be null, which matches the nullable id property.
     */
    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryDateText")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "additional")

    /**
     * This is filled the first time fromJson needs the defaults constructor and is reused after
     * that. It is volatile so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SelectedTimeSlotResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SelectedTimeSlotResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SelectedTimeSlotResponse {
        reader.beginObject()
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        var id: Int? = null
        var deliveryDateText: String? = null
        var timeslotFrom: String? = null
        var timeslotTo: String? = null
        var deliveryDate: String? = null
        var additional: Boolean? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader)
                1 -> deliveryDateText = stringAdapter.fromJson(reader)
                2 -> timeslotFrom = stringAdapter.fromJson(reader)
                3 -> timeslotTo = stringAdapter.fromJson(reader)
                4 -> deliveryDate = stringAdapter.fromJson(reader)
                5 -> {
                    additional = booleanAdapter.fromJson(reader)
                    // Bit 5 (value 32) belongs to additional, the sixth constructor parameter.
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bit 32 from -1 gives -33, so this holds exactly when additional was read.
        // Missing id or string keys simply stay null.
        if (mask0 == -33) {
            return SelectedTimeSlotResponse(
                id = id,
                deliveryDateText = deliveryDateText,
                timeslotFrom = timeslotFrom,
                timeslotTo = timeslotTo,
                deliveryDate = deliveryDate,
                additional = additional)
        }
        // A missing default-valued parameter goes through the synthetic defaults constructor.
        val localConstructor: Constructor<SelectedTimeSlotResponse> = this.constructorRef
            ?: SelectedTimeSlotResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bit 5 is still set here (the mask is -1), which tells the constructor to use
        // additional's declared default. The final null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            deliveryDateText,
            timeslotFrom,
            timeslotTo,
            deliveryDate,
            additional,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedTimeSlotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each call writes every key, whatever the property values.
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("delivery_date_text")
        stringAdapter.toJson(writer, value_.deliveryDateText)
        writer.name("timeslot_from")
        stringAdapter.toJson(writer, value_.timeslotFrom)
        writer.name("timeslot_to")
        stringAdapter.toJson(writer, value_.timeslotTo)
        writer.name("delivery_date")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("additional")
        booleanAdapter.toJson(writer, value_.additional)
        writer.endObject()
    }
}
