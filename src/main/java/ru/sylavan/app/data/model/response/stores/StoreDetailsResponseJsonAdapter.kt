/*
 * Reads and writes StoreDetailsResponse as a JSON object with snake_case keys, using Moshi.
 * Construction asks the Moshi instance for one child adapter per value type. fromJson matches each
 * key against a fixed options table, keeps the values in local nullable variables, then builds the
 * object. toJson writes all twelve keys back in one fixed order. A JSON null or a missing key for
 * a required property fails with JsonDataException, while description, schedule_status and
 * change_status may be null or absent. A bit mask records whether description appeared and chooses
 * between the plain constructor and a defaults constructor found by reflection and cached in a
 * shared field.
 */
package ru.sylavan.app.data.model.response.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [StoreDetailsResponse].
 */
class StoreDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreDetailsResponse>() {

    /**
     * Key order matters: selectName returns the position of the matched key in this table, and the
     * branches in fromJson are numbered by that position, so "status_type" is branch 8 and
     * "store_notifications" is branch 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "address",
        "description",
        "latitude",
        "longitude",
        "schedule_status",
        "change_status",
        "status_type",
        "services",
        "tenants",
        "store_notifications",
    )

    /**
     * Shared by id and statusType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by name and address, both required.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Used for description, schedule_status and change_status, the three properties that accept
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "latitude",
    )

    /**
     * The list adapters are requested with a parameterized List type so that Moshi can parse each
     * element with the adapter for that element class.
     */
    private val servicesAdapter: JsonAdapter<List<ServiceResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ServiceResponse::class.java,
        ),
        emptySet(),
        "services",
    )

    private val tenantsAdapter: JsonAdapter<List<TenantResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TenantResponse::class.java,
        ),
        emptySet(),
        "tenants",
    )

    private val storeNotificationsAdapter: JsonAdapter<List<StoreNotificationsResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StoreNotificationsResponse::class.java,
        ),
        emptySet(),
        "storeNotifications",
    )

    @Volatile
    private var constructorRef: Constructor<StoreDetailsResponse>? = null

    /**
     * The capacity 42 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 20 for "StoreDetailsResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("StoreDetailsResponse").append(')') }

    override fun fromJson(reader: JsonReader): StoreDetailsResponse {
        reader.beginObject()
        // All bits set means every defaultable parameter is still unset; only bit 3 (value 8), the
        // position of description among the constructor parameters, is ever cleared.
        var mask = -1
        // A variable that is still null after the loop means its key never appeared, or, for the
        // nullable strings, that the JSON value was null.
        var id: Int? = null
        var name: String? = null
        var address: String? = null
        var description: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var scheduleStatus: String? = null
        var changeStatus: String? = null
        var statusType: Int? = null
        var services: List<ServiceResponse>? = null
        var tenants: List<TenantResponse>? = null
        var storeNotifications: List<StoreNotificationsResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both consumed so that the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required property is rejected at once, and the error names
                    // both the Kotlin property and its JSON key.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader,
                    )
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks description as supplied even when its value is JSON
                    // null: -1 and -0x9 gives -0x9.
                    mask = mask and -0x9
                }

                4 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader,
                    )
                }

                5 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader,
                    )
                }

                6 -> {
                    // A null or absent schedule_status leaves null here; this key and
                    // change_status do not touch the mask, so they never take a constructor
                    // default.
                    scheduleStatus = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    changeStatus = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    // The error names the Kotlin property statusType and the JSON key status_type,
                    // which differ.
                    statusType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusType", "status_type", reader)
                }

                9 -> {
                    services = servicesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("services", "services", reader)
                }

                10 -> {
                    tenants = tenantsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tenants", "tenants", reader)
                }

                11 -> {
                    storeNotifications = storeNotificationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeNotifications", "store_notifications", reader)
                }
            }
        }
        reader.endObject()
        // Example: when description is present, the mask is -9 and the plain constructor runs with
        // description as read, even if null. When description is missing, the mask stays -1 and
        // bit 3 stays set, so the defaults path lets the constructor's own default for description
        // apply.
        if (mask == -0x9) {
            // Any required property still null at this point was absent from the JSON, so
            // missingProperty throws JsonDataException.
            return StoreDetailsResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                description = description,
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                scheduleStatus = scheduleStatus,
                changeStatus = changeStatus,
                statusType = statusType ?: throw Util.missingProperty("statusType", "status_type", reader),
                services = services ?: throw Util.missingProperty("services", "services", reader),
                tenants = tenants ?: throw Util.missingProperty("tenants", "tenants", reader),
                storeNotifications = storeNotifications ?: throw Util.missingProperty(
                    "storeNotifications",
                    "store_notifications",
                    reader,
                ),
            )
        } else {
            // The parameter types are the twelve properties in declaration order, then the Int
            // mask and the marker type, which is the signature Kotlin gives a constructor that has
            // default parameters.
            val localConstructor: Constructor<StoreDetailsResponse> = constructorRef ?: StoreDetailsResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // Required properties are checked just as on the plain path; mask tells the
            // constructor which parameters to default, and the final null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
                name ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader,
                ),
                address ?: throw Util.missingProperty(
                    "address",
                    "address",
                    reader,
                ),
                description,
                latitude ?: throw Util.missingProperty(
                    "latitude",
                    "latitude",
                    reader,
                ),
                longitude ?: throw Util.missingProperty(
                    "longitude",
                    "longitude",
                    reader,
                ),
                scheduleStatus,
                changeStatus,
                statusType ?: throw Util.missingProperty(
                    "statusType",
                    "status_type",
                    reader,
                ),
                services ?: throw Util.missingProperty(
                    "services",
                    "services",
                    reader,
                ),
                tenants ?: throw Util.missingProperty(
                    "tenants",
                    "tenants",
                    reader,
                ),
                storeNotifications ?: throw Util.missingProperty(
                    "storeNotifications",
                    "store_notifications",
                    reader,
                ),
                mask,
                null,
            )
        }
    }

    /**
     * Writes every key, nullable ones included, in a fixed order, using the same child adapters as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: StoreDetailsResponse?) {
        // A null value is rejected here; a caller that needs to write null must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("schedule_status")
        nullableStringAdapter.toJson(writer, value.scheduleStatus)
        writer.name("change_status")
        nullableStringAdapter.toJson(writer, value.changeStatus)
        writer.name("status_type")
        intAdapter.toJson(writer, value.statusType)
        writer.name("services")
        servicesAdapter.toJson(writer, value.services)
        writer.name("tenants")
        tenantsAdapter.toJson(writer, value.tenants)
        writer.name("store_notifications")
        storeNotificationsAdapter.toJson(writer, value.storeNotifications)
        writer.endObject()
    }
}
