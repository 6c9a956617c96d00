/*
 * Converts the server's send-availability answer to and from JSON. The "active" flag is required,
 * while the two alerts under request_ma and success_ma are optional. Both alerts share one nested
 * adapter resolved from Moshi. For example, {"active":true} yields active true with both alerts
 * null.
 */
package ru.sylavan.app.data.model.response.jalsanex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JalsaNexResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<JalsaNexResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("active", "request_ma", "success_ma")

    /**
     * Uses the primitive boolean type, so null is never a valid value; an explicit null for active
     * throws at once.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")

    /**
     * The nested adapter is shared by both alert keys.
     */
    private val modalAlertAdapter: JsonAdapter<CommunicationRequestModalAlert?> =
        moshi.adapter(
            CommunicationRequestModalAlert::class.java,
            emptySet(),
            "modalAlert"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(JalsaNexResponse)"

    override fun fromJson(reader: JsonReader): JalsaNexResponse {
        reader.beginObject()
        var active: Boolean? = null
        var requestModalAlert: CommunicationRequestModalAlert? = null
        var successModalAlert: CommunicationRequestModalAlert? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> active =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "active",
                        "active",
                        reader
                    )

                // An absent or null request_ma leaves the alert null instead of failing.
                1 -> requestModalAlert = modalAlertAdapter.fromJson(reader)

                2 -> successModalAlert = modalAlertAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // After the named active argument, the two positional values fill modalAlert and then
        // successModalAlert, in declaration order.
        return JalsaNexResponse(
            active = active ?: throw Util.missingProperty(
                "active",
                "active",
                reader
            ),
            requestModalAlert,
            successModalAlert,
        )
    }

    /**
     * Writes request_ma from the modalAlert property, which mirrors the key mapping used when
     * reading.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: JalsaNexResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("request_ma")
        modalAlertAdapter.toJson(writer, value_.modalAlert)
        writer.name("success_ma")
        modalAlertAdapter.toJson(writer, value_.successModalAlert)
        writer.endObject()
    }
}
