/*
 * Reads and writes ShortProduct JSON with Moshi, using one delegate adapter per property type,
 * each fetched from the Moshi instance once at construction. name, id and availability are
 * required and fail when they are null or missing, while the other nullable fields stay null when
 * absent. department and promoId have constructor defaults, so fromJson records in a bit mask
 * whether each was present. It then calls either the plain constructor or, by reflection, the
 * constructor that applies defaults. That reflective constructor is looked up once and cached.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ShortProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortProduct>() {

    @Volatile
    private var constructorRef: Constructor<ShortProduct>? = null

    /**
     * These indexes drive the when branches in fromJson and the mask bits: department is index 9
     * and clears 0x200 (1 shl 9), and promoId is index 10 and clears 0x400 (1 shl 10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offer", "badges", "priceParams", "name", "eanMain", "id", "availability",
        "previewImage", "isAdult", "department", "promoId"
    )

    private val offerAdapter: JsonAdapter<Offer?> =
        moshi.adapter(Offer::class.java, emptySet(), "offer")

    private val badgesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "badges"
        )

    private val priceParamsAdapter: JsonAdapter<PriceParams?> =
        moshi.adapter(PriceParams::class.java, emptySet(), "priceParams")

    /**
     * Shared by name and id; a null it returns for either becomes an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by eanMain, previewImage and promoId, all of which accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "eanMain")

    private val availabilityAdapter: JsonAdapter<Availability> =
        moshi.adapter(Availability::class.java, emptySet(), "availability")

    /**
     * The boxed Boolean type lets isAdult be null.
     */
    private val isAdultAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAdult")

    private val departmentAdapter: JsonAdapter<Department?> =
        moshi.adapter(Department::class.java, emptySet(), "department")

    /**
     * The capacity of 34 equals the label's length: 21 + 12 + 1.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("ShortProduct")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ShortProduct {
        // Set bits mark defaulted parameters that were absent from the JSON
        var mask = -1
        // After the loop, a null local means the key was absent or held JSON null; only for
        // department and promoId does the mask tell those two cases apart.
        var offer: Offer? = null
        var badges: List<String>? = null
        var priceParams: PriceParams? = null
        var name: String? = null
        var eanMain: String? = null
        var id: String? = null
        var availability: Availability? = null
        var previewImage: String? = null
        var isAdult: Boolean? = null
        var department: Department? = null
        var promoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> offer = offerAdapter.fromJson(reader)
                1 -> badges = badgesAdapter.fromJson(reader)
                2 -> priceParams = priceParamsAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> eanMain = nullableStringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                6 -> availability = availabilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availability", "availability", reader)

                7 -> previewImage = nullableStringAdapter.fromJson(reader)
                8 -> isAdult = isAdultAdapter.fromJson(reader)
                9 -> {
                    department = departmentAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null reaches the
                    // constructor as null instead of being replaced by the default.
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    promoId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask starts as all ones and only bits 9 and 10 can be cleared, so it equals 0x600.inv()
        // exactly when both keys appeared.
        if (mask == 0x600.inv()) {
            // Both department and promoId were present
            return ShortProduct(
                offer = offer,
                badges = badges,
                priceParams = priceParams,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                eanMain = eanMain,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
                previewImage = previewImage,
                isAdult = isAdult,
                department = department,
                promoId = promoId
            )
        }
        // Let the default-arguments constructor fill in the missing parameters
        val localConstructor: Constructor<ShortProduct> = constructorRef
            ?: ShortProduct::class.java.getDeclaredConstructor(
                Offer::class.java, List::class.java, PriceParams::class.java, String::class.java,
                String::class.java, String::class.java, Availability::class.java, String::class.java,
                Boolean::class.javaObjectType, Department::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask fills the Int parameter and the trailing null fills the marker parameter. For
        // example, with department present and promoId absent, mask is 0x200.inv() with bit 10
        // still set, so promoId takes its default while department keeps its parsed value.
        return localConstructor.newInstance(
            offer,
            badges,
            priceParams,
            name ?: throw Util.missingProperty("name", "name", reader),
            eanMain,
            id ?: throw Util.missingProperty("id", "id", reader),
            availability ?: throw Util.missingProperty("availability", "availability", reader),
            previewImage,
            isAdult,
            department,
            promoId,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ShortProduct?) {
        // Null is rejected; wrapping with nullSafe is the only way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven constructor properties are written under their JSON names in declaration
        // order, and actionId is not written.
        writer.beginObject()
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.name("badges")
        badgesAdapter.toJson(writer, value.badges)
        writer.name("priceParams")
        priceParamsAdapter.toJson(writer, value.priceParams)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("eanMain")
        nullableStringAdapter.toJson(writer, value.eanMain)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("availability")
        availabilityAdapter.toJson(writer, value.availability)
        writer.name("previewImage")
        nullableStringAdapter.toJson(writer, value.previewImage)
        writer.name("isAdult")
        isAdultAdapter.toJson(writer, value.isAdult)
        writer.name("department")
        departmentAdapter.toJson(writer, value.department)
        writer.name("promoId")
        nullableStringAdapter.toJson(writer, value.promoId)
        writer.endObject()
    }
}
