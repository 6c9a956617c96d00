/*
 * Reads and writes OnlineOrderReplacementsDataResponse as a JSON object with the keys method,
 * name, phone and phone_backup, all through one nullable String delegate. Keys that are absent
 * leave their field null, unknown keys are skipped, and toJson writes the four keys in that fixed
 * order.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlineOrderReplacementsDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OnlineOrderReplacementsDataResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is method and 3 is
     * phone_backup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "method",
        "name",
        "phone",
        "phone_backup"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "method")

    override fun fromJson(reader: JsonReader): OnlineOrderReplacementsDataResponse {
        var method: String? = null
        var name: String? = null
        var phone: String? = null
        var phoneBackup: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for an unknown key. In that case the name
            // is still unread, so skipName and then skipValue drop the whole pair. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> method = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> phone = stringAdapter.fromJson(reader)
                3 -> phoneBackup = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OnlineOrderReplacementsDataResponse(
            method = method,
            name = name,
            phone = phone,
            phoneBackup = phoneBackup
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnlineOrderReplacementsDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("phone_backup")
        stringAdapter.toJson(writer, value_.phoneBackup)
        writer.endObject()
    }

    /**
     * The capacity of 57 is the exact length: 21 for the prefix, 35 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("OnlineOrderReplacementsDataResponse")
        append(')')
    }

}
