/*
 * Converts between the JSON form of a store's availability and the Availability class. Each JSON
 * key is matched to a constructor parameter through the options table and one adapter per value
 * type. fromJson records in a bit mask which fields were actually present. When all of them were
 * present, it calls the normal constructor. Otherwise it calls Kotlin's reflective
 * default-arguments constructor, so that absent fields fall back to their declared defaults.
 * toJson writes every field back under the same JSON names.
 */
package ru.sylavan.app.domain.model

import java.lang.reflect.Constructor
import java.time.LocalDateTime
import ru.sylavan.app.domain.model.Availability.State
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<Availability>() {
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("Availability")
        append(')')
    }

    /**
     * selectName returns indexes in this order, and fromJson depends on that order: 0 "id" fills
     * storeId, 5 "active" fills isActive, 6 "stateId" fills state. Reordering this list without
     * changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "active_true_text",
            "active_false_text", "selected", "active", "stateId", "dateNextDelivery")

    /**
     * The boxed Int type keeps a JSON null id as null instead of failing on a primitive.
     */
    private val storeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "storeId")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One adapter serves both active_true_text and active_false_text.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "active_true_text")

    /**
     * One adapter serves both selected and active.
     */
    private val optionalBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "selected")

    private val stateAdapter: JsonAdapter<State> = moshi.adapter(State::class.java, emptySet(), "state")

    private val dateNextDeliveryAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
            emptySet(), "dateNextDelivery")

    @Volatile
    private var constructor: Constructor<Availability>? = null

    public override fun fromJson(reader: JsonReader): Availability {
        var storeId: Int? = null
        var name: String? = null
        var active_true_text: String? = null
        var active_false_text: String? = null
        var selected: Boolean? = null
        var isActive: Boolean? = null
        var state: State? = null
        var dateNextDelivery: LocalDateTime? = null
        // Each set bit means "not seen, use the Kotlin default" for the parameter at that bit's
        // position, and each branch clears its own bit. Bit 64, which belongs to state, is never
        // cleared because state has no default and is checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    storeId = this.storeIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A JSON null name fails immediately. A missing name only leaves bit 2 set, so
                    // the default value is used.
                    name = this.nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    active_true_text = this.optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    active_false_text = this.optionalStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    selected = this.optionalBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isActive = this.optionalBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                // state is required: a JSON null fails here, and an absent key fails later with
                // missingProperty.
                6 -> state = this.stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "stateId", reader)
                7 -> {
                    dateNextDelivery = this.dateNextDeliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -192 is -1 with bits 1, 2, 4, 8, 16, 32 and 128 cleared (191 in total), which means
        // every defaultable field was present and the plain constructor can be used. For example,
        // if only "selected" is missing, the mask is -192 or 16 = -176, and the reflective branch
        // runs.
        if (mask0 == -192) {
            @Suppress("UNCHECKED_CAST")
            return Availability(
                storeId = storeId,
                name = name as String,
                active_true_text = active_true_text,
                active_false_text = active_false_text,
                selected = selected,
                active = isActive,
                state = state ?: throw missingProperty("state", "stateId", reader),
                dateNextDelivery = dateNextDelivery
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructor
            if (localConstructor == null) {
                // The parameter list matches the constructor's eight types, followed by the Int
                // mask and the marker type that Kotlin appends for default arguments. The marker
                // slot is passed null below.
                localConstructor =
                        Availability::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                                String::class.java, String::class.java, String::class.java,
                                Boolean::class.javaObjectType, Boolean::class.javaObjectType, State::class.java,
                                LocalDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            // name may still be null here. With bit 2 set, the constructor ignores that value and
            // applies the default.
            return localConstructor.newInstance(
                storeId,
                name,
                active_true_text,
                active_false_text,
                selected,
                isActive,
                state ?: throw missingProperty("state", "stateId", reader),
                dateNextDelivery,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Availability?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same JSON names that options reads, so fromJson maps this
        // output back to the same fields.
        writer.beginObject()
        writer.name("id")
        this.storeIdAdapter.toJson(writer, value.storeId)
        writer.name("name")
        this.nameAdapter.toJson(writer, value.name)
        writer.name("active_true_text")
        this.optionalStringAdapter.toJson(writer, value.active_true_text)
        writer.name("active_false_text")
        this.optionalStringAdapter.toJson(writer, value.active_false_text)
        writer.name("selected")
        this.optionalBooleanAdapter.toJson(writer, value.selected)
        writer.name("active")
        this.optionalBooleanAdapter.toJson(writer, value.active)
        writer.name("stateId")
        this.stateAdapter.toJson(writer, value.state)
        writer.name("dateNextDelivery")
        this.dateNextDeliveryAdapter.toJson(writer, value.dateNextDelivery)
        writer.endObject()
    }
}
