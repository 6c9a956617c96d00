/*
 * Converts between JSON objects and AddressRequest with Moshi. fromJson matches each key against a
 * shared Options table and records which of the twelve properties it saw in an int bitmask. If
 * every key was present it calls the constructor directly; otherwise it calls the Kotlin synthetic
 * defaults constructor, found by reflection and cached. toJson writes all twelve keys in a fixed
 * order, reusing one nullable String adapter for the nine text fields.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.sylavan.app.domain.model.AddressRequest

/**
 * GeneratedJsonAdapter for [AddressRequest]
 */
public class AddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRequest>() {

    /**
     * The index order here drives fromJson: selectName returns 0 for "location" through 11 for
     * "full_addr", and index n owns bit n of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("location", "street", "house",
			"building", "apartment", "floor", "porch", "intercom", "comment", "geo_lat", "geo_long",
			"full_addr")

    /**
     * Nullable String adapter shared by the nine text fields from location to comment, so a JSON
     * null for any of them is stored as null.
     */
    private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "location")

    /**
     * Its result is checked with ?: throw in fromJson, so a JSON null for geo_lat or geo_long
     * fails with unexpectedNull instead of being stored.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val fullAddressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullAddress")

    @Volatile
    private var constructorRef: Constructor<AddressRequest>? = null

    public override fun fromJson(reader: JsonReader): AddressRequest? {
        reader.beginObject()
		// Starts with every bit set, and each key that is read clears its own bit, so a bit still
		// set means the property was absent and its declared default applies.
		var mask = -1
		var location:String? = null
		var street:String? = null
		var house:String? = null
		var building:String? = null
		var apartment:String? = null
		var floor:String? = null
		var porch:String? = null
		var intercom:String? = null
		var comment:String? = null
		// These start at 0.0 rather than null because the reflective call must pass primitive
		// doubles; when the key is absent, the mask bit makes the constructor ignore this value.
		var latitude:Double? = 0.0
		var longitude:Double? = 0.0
		var fullAddress:String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = locationAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
                    street = locationAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
                    house = locationAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
                    building = locationAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
                    apartment = locationAdapter.fromJson(reader)
					mask = mask and 0x10.inv()
				}
				5 -> {
                    floor = locationAdapter.fromJson(reader)
					mask = mask and 0x20.inv()
				}
				6 -> {
                    porch = locationAdapter.fromJson(reader)
					mask = mask and 0x40.inv()
				}
				7 -> {
                    intercom = locationAdapter.fromJson(reader)
					mask = mask and 0x80.inv()
				}
				8 -> {
                    comment = locationAdapter.fromJson(reader)
					mask = mask and 0x100.inv()
				}
				9 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "geo_lat",
								reader)
					// -513 is 0x200.inv(), the bit for index 9; the -1025 and -2049 below clear
					// 0x400 and 0x800.
					mask = mask and -513
				}
				10 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
							    "geo_long", reader)
					mask = mask and -1025
				}
				11 -> {
                    fullAddress = fullAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullAddress",
								"full_addr", reader)
					mask = mask and -2049
				}
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 is 0xFFF.inv(), with all twelve low bits cleared, so every key was present. For
        // example, if only "comment" is missing, bit 0x100 stays set, mask is -3840, and the
        // reflective path runs.
        return if (mask == -4096) {
            // All parameters with defaults are set, invoke the constructor directly
            AddressRequest (
							  location = location,
						  street = street,
						  house = house,
						  building = building,
						  apartment = apartment,
						  floor = floor,
						  porch = porch,
						  intercom = intercom,
						  comment = comment,
						  latitude = latitude as Double,
						  longitude = longitude as Double,
						  fullAddress = fullAddress as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")val localConstructor: Constructor<AddressRequest> = this.constructorRef ?: AddressRequest::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                        this.constructorRef = it }
            // After the twelve values come the mask, which tells the synthetic constructor which
            // parameters take their defaults, and null for the marker parameter.
            localConstructor.newInstance( location,
										  street,
										  house,
										  building,
										  apartment,
										  floor,
										  porch,
										  intercom,
										  comment,
										  latitude,
										  longitude,
										  fullAddress,
										  mask, null)
        }
    }

    /**
     * Null text properties go to the writer as JSON nulls, and whether their names appear depends
     * on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value: AddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("street")
        locationAdapter.toJson(writer, value.street)
        writer.name("house")
        locationAdapter.toJson(writer, value.house)
        writer.name("building")
        locationAdapter.toJson(writer, value.building)
        writer.name("apartment")
        locationAdapter.toJson(writer, value.apartment)
        writer.name("floor")
        locationAdapter.toJson(writer, value.floor)
        writer.name("porch")
        locationAdapter.toJson(writer, value.porch)
        writer.name("intercom")
        locationAdapter.toJson(writer, value.intercom)
        writer.name("comment")
        locationAdapter.toJson(writer, value.comment)
        writer.name("geo_lat")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("geo_long")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("full_addr")
        fullAddressAdapter.toJson(writer, value.fullAddress)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
			append("GeneratedJsonAdapter(").append("AddressRequest").append(')')
		}
}
