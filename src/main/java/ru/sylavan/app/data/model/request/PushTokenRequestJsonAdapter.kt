/*
 * Converts PushTokenRequest to and from a JSON object through Moshi. fromJson reads each key into
 * a local and records in a bit mask which of manufacturer, model and is_push_enabled appeared. If
 * all three appeared it calls the primary constructor; otherwise a cached defaults constructor,
 * found by reflection, fills in the absent ones. toJson writes all five keys in a fixed order,
 * using the same delegates that reading uses.
 */
package ru.sylavan.app.data.model.request

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenRequestJsonAdapter public constructor(
    moshi: Moshi,
) : JsonAdapter<PushTokenRequest>() {
    /**
     * Key order fixes the indices that selectName returns, so it must stay matched to the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "platform",
        "manufacturer",
        "model",
        "is_push_enabled",
    )

    /**
     * Nullable String adapter shared by token, manufacturer and model, so a JSON null is accepted
     * for each of them.
     */
    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token",
    )

    private val platformAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "platform",
    )

    private val isPushEnabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isPushEnabled",
    )

    public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(PushTokenRequest)") }

    @Volatile
    private var constructorRef: Constructor<PushTokenRequest>? = null

    public override fun fromJson(reader: JsonReader): PushTokenRequest {
        var token: String? = null
        var platform: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var isPushEnabled: Boolean? = null
        // All bits start set, and bits 2, 3 and 4 are cleared when their keys are read. A key read
        // with a null value still clears its bit, so an explicit null replaces the default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // token
                    token = tokenAdapter.fromJson(reader)
                }

                1 -> {
                    // platform
                    platform = platformAdapter.fromJson(reader)
                    // An explicit null for platform fails here with unexpectedNull; an absent
                    // platform key fails later with missingProperty.
                    if (platform == null) {
                        throw Util.unexpectedNull(
                            "platform",
                            "platform",
                            reader,
                        )
                    }
                }

                2 -> {
                    // manufacturer
                    manufacturer = tokenAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    // model
                    model = tokenAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    // is_push_enabled
                    isPushEnabled = isPushEnabledAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is -1 with bits 2, 3 and 4 cleared, which means all three keys were present.
        // Example: a body with only token and platform keeps mask at -1 and takes the else branch.
        if (mask == 0xFFFFFFE3.toInt()) {
            // null checks only for non-null types
            return PushTokenRequest(
                token = token,
                platform = platform ?: throw Util.missingProperty(
                    "platform",
                    "platform",
                    reader,
                ),
                manufacturer = manufacturer,
                model = model,
                isPushEnabled = isPushEnabled,
            )
        } else {
            // The arguments are the five values, then the mask, whose set bits select the declared
            // defaults, then null for the marker.
            val localConstructor = this.constructorRef
                ?: PushTokenRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                token,
                platform ?: throw Util.missingProperty(
                    "platform",
                    "platform",
                    reader,
                ),
                manufacturer,
                model,
                isPushEnabled,
                mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PushTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // Null values still go through their adapters; unless the writer serializes nulls, Moshi
        // drops such a key from the output.
        tokenAdapter.toJson(writer, value_.token)
        writer.name("platform")
        platformAdapter.toJson(writer, value_.platform)
        writer.name("manufacturer")
        tokenAdapter.toJson(writer, value_.manufacturer)
        writer.name("model")
        tokenAdapter.toJson(writer, value_.model)
        writer.name("is_push_enabled")
        isPushEnabledAdapter.toJson(writer, value_.isPushEnabled)
        writer.endObject()
    }
}
