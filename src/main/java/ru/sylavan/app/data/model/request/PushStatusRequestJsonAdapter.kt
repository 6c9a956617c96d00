/*
 * Converts PushStatusRequest to and from a six-key JSON object. fromJson reads keys in any order
 * into nullable locals and skips unknown ones. After endObject, each still-null required field
 * becomes a missingProperty error, while outbound_id and sender stay null when absent. Three
 * shared adapters cover the fields: one for the required strings, one for PushStatus values and
 * one for the nullable strings. toJson writes all six keys in the order of options.
 */
package ru.sylavan.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import push.PushStatus

class PushStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushStatusRequest>() {

    /**
     * Index positions in this list are the numbers matched by the when in fromJson, so reordering
     * names means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "notification_id",
            "token",
            "type",
            "outbound_id",
            "sender",
            "platform",
        )

    /**
     * One instance serves notification_id, token and platform, and each of their branches rejects
     * a JSON null on its own.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "notificationId")

    private val pushStatusTypeAdapter: JsonAdapter<PushStatus> =
        moshi.adapter(PushStatus::class.java, emptySet(), "type")

    /**
     * Shared by outbound_id and sender; a JSON null is stored as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "outboundId")

    override fun fromJson(reader: JsonReader): PushStatusRequest {
        var notificationId: String? = null
        var token: String? = null
        var type: PushStatus? = null
        var outboundId: String? = null
        var sender: String? = null
        var platform: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notificationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notificationId", "notification_id", reader,
                )
                1 -> token =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                // A type value is rejected as null only when the PushStatus adapter returns
                // null. Other failures come from that adapter itself.
                2 -> type = pushStatusTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                // An explicit null and a missing key both leave outboundId null, so the built
                // object cannot tell them apart.
                3 -> outboundId = nullableStringAdapter.fromJson(reader)
                4 -> sender = nullableStringAdapter.fromJson(reader)
                5 -> platform =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "platform", "platform", reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in constructor order, so with both token and platform
        // missing, the error names token.
        return PushStatusRequest(
            notificationId = notificationId ?: throw Util.missingProperty(
                "notificationId",
                "notification_id",
                reader,
            ),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            outboundId = outboundId,
            sender = sender,
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("notification_id")
            stringAdapter.toJson(writer, value_.notificationId)
            name("token")
            stringAdapter.toJson(writer, value_.token)
            name("type")
            pushStatusTypeAdapter.toJson(writer, value_.type)
            name("outbound_id")
            nullableStringAdapter.toJson(writer, value_.outboundId)
            name("sender")
            nullableStringAdapter.toJson(writer, value_.sender)
            name("platform")
            stringAdapter.toJson(writer, value_.platform)
            endObject()
        }
    }

    /**
     * The capacity of 39 equals the 21-character prefix, 17 for PushStatusRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(26 + 13) {
        append("GeneratedJsonAdapter(").append("PushStatusRequest").append(')')
    }
}
