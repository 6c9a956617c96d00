/*
 * Converts DateTimeSlotResponse to and from a JSON object with seven keys, passing each value to a
 * child adapter that is taken from Moshi once, at construction. fromJson gathers fields into
 * nullable locals and rejects explicit nulls and absent keys for the four required ones. It also
 * records in mask0 whether disabled was present. If it was, the primary constructor is called; if
 * not, a reflected defaults constructor is cached in constructorRef and told through mask0 to
 * apply the default of disable. toJson writes every key back in declaration order.
 */
package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DateTimeSlotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DateTimeSlotResponse>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * rely on those indices.
     */
    private val options =
        JsonReader.Options.of(
            "delivery_date",
            "delivery_date_text",
            "weekday_text",
            "applied",
            "disclaimer",
            "disabled",
            "timeslots",
        )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deliveryDate")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "applied")

    private val nullableTimeslotsDateDisclaimerAdapter =
        moshi.adapter<TimeslotsDateDisclaimer?>(
            TimeslotsDateDisclaimer::class.java,
            emptySet(),
            "disclaimer",
        )

    /**
     * The boxed Boolean type lets disabled map to a nullable value.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "disable",
        )

    private val nullableListOfTimeTimeSlotResponseAdapter =
        moshi.adapter<List<TimeTimeSlotResponse>?>(
            Types.newParameterizedType(List::class.java, TimeTimeSlotResponse::class.java),
            emptySet(),
            "timeslots",
        )

    // Cached synthetic constructor used when "disabled" is absent and its default must apply
    @Volatile
    private var constructorRef: Constructor<DateTimeSlotResponse>? = null

    /**
     * A capacity of 42 is exactly the length of GeneratedJsonAdapter(DateTimeSlotResponse): 21 +
     * 20 + 1.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("DateTimeSlotResponse").append(')') }

    override fun fromJson(
        reader: JsonReader,
    ): DateTimeSlotResponse {
        var deliveryDate: String? = null
        var deliveryDateText: String? = null
        var weekdayText: String? = null
        var applied: Boolean? = null
        var disclaimer: TimeslotsDateDisclaimer? = null
        var disable: Boolean? = null
        var timeslots: List<TimeTimeSlotResponse>? = null
        // Every bit starts set. Bit 5 (0x20) stands for the sixth constructor parameter, disable,
        // the only one with a default, and a set bit asks for that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit null in any of the four
                // required fields throws unexpectedNull at once, naming both the property and the
                // JSON key.
                0 ->
                    deliveryDate =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deliveryDate", "delivery_date", reader)
                1 ->
                    deliveryDateText =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("deliveryDateText", "delivery_date_text", reader)
                2 ->
                    weekdayText =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("weekdayText", "weekday_text", reader)
                3 ->
                    applied =
                        booleanAdapter.fromJson(reader)
                            ?: throw unexpectedNull("applied", "applied", reader)
                4 -> disclaimer = nullableTimeslotsDateDisclaimerAdapter.fromJson(reader)
                5 -> {
                    disable = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 5 records that disabled was present, even as JSON null: -1
                    // becomes 0xffffffdf, which is -33.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> timeslots = nullableListOfTimeTimeSlotResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 equals -33 only when disabled appeared, so no default is needed and the primary
        // constructor runs; an absent disabled leaves -1 and takes the reflective branch.
        if (mask0 == 0xffffffdf.toInt()) {
            return DateTimeSlotResponse(
                deliveryDate = deliveryDate ?: throw missingProperty("deliveryDate", "delivery_date", reader),
                deliveryDateText = deliveryDateText ?: throw missingProperty("deliveryDateText", "delivery_date_text", reader),
                weekdayText = weekdayText ?: throw missingProperty("weekdayText", "weekday_text", reader),
                applied = applied ?: throw missingProperty("applied", "applied", reader),
                disclaimer = disclaimer,
                disable = disable,
                timeslots = timeslots,
            )
        } else {
            // The Kotlin defaults constructor takes the seven properties, an Int mask and a
            // DefaultConstructorMarker. If property order or types change without this list,
            // getDeclaredConstructor throws NoSuchMethodException. Concurrent first calls may each
            // look it up, and the volatile field keeps whichever write lands last.
            val localConstructor: Constructor<DateTimeSlotResponse> =
                this.constructorRef
                    ?: DateTimeSlotResponse::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            TimeslotsDateDisclaimer::class.java,
                            Boolean::class.javaObjectType,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Required fields are still checked here, and the trailing null fills the marker slot;
            // with mask -1, bit 5 makes disable take its default of null.
            return localConstructor.newInstance(
                deliveryDate ?: throw missingProperty("deliveryDate", "delivery_date", reader),
                deliveryDateText ?: throw missingProperty("deliveryDateText", "delivery_date_text", reader),
                weekdayText ?: throw missingProperty("weekdayText", "weekday_text", reader),
                applied ?: throw missingProperty("applied", "applied", reader),
                disclaimer,
                disable,
                timeslots,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DateTimeSlotResponse?,
    ) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_date")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("delivery_date_text")
        stringAdapter.toJson(writer, value_.deliveryDateText)
        writer.name("weekday_text")
        stringAdapter.toJson(writer, value_.weekdayText)
        writer.name("applied")
        booleanAdapter.toJson(writer, value_.applied)
        writer.name("disclaimer")
        nullableTimeslotsDateDisclaimerAdapter.toJson(writer, value_.disclaimer)
        // The JSON key is disabled although the property is disable, matching the name read at
        // index 5.
        writer.name("disabled")
        nullableBooleanAdapter.toJson(writer, value_.disable)
        writer.name("timeslots")
        nullableListOfTimeTimeSlotResponseAdapter.toJson(writer, value_.timeslots)
        writer.endObject()
    }
}
