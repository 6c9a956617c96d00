/*
 * Converts a FAQ topic between JSON and FaqTopicResponse. It reads "id" and "name" as required
 * values and "icon" as an optional one stored in iconUrl. fromJson gathers keys in any order,
 * skips unknown ones and validates the required keys after the object closes. toJson writes id,
 * name and icon in that order. The nullable icon passes through a separate adapter that lets null
 * through.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqTopicResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FaqTopicResponse>() {
    /**
     * The indices match the when branches below: 0 is "id", 1 is "name" and 2 is "icon".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    /**
     * Kept apart from stringAdapter because only this one may return null without the caller
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "iconUrl")

    override fun fromJson(reader: JsonReader): FaqTopicResponse {
        var _reader: JsonReader? = null
        var id: Int? = null
        var name: String? = null
        var iconUrl: String? = null
        _reader = reader
        _reader!!.beginObject()
        while (_reader!!.hasNext()) {
            when (_reader!!.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(_reader!!) ?: throw Util.unexpectedNull("id", "id",
                            _reader!!)
                }
                1 -> {
                    // Unlike the icon, an explicit "name": null is an error, not an absent value.
                    name = stringAdapter.fromJson(_reader!!) ?: throw Util.unexpectedNull("name",
                            "name", _reader!!)
                }
                2 -> {
                    // No null check: both "icon": null and an omitted "icon" key leave iconUrl
                    // null.
                    iconUrl = nullableStringAdapter.fromJson(_reader!!)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader!!.skipName()
                    _reader!!.skipValue()
                }
            }
        }
        _reader!!.endObject()
        // Only id and name are required; for example, {"id":5,"name":"Pay"} succeeds with iconUrl
        // null.
        return FaqTopicResponse(id = id ?: throw Util.missingProperty("id", "id",
                _reader!!), name = name ?: throw Util.missingProperty("name", "name", _reader!!),
                iconUrl = iconUrl)
    }

    override fun toJson(writer: JsonWriter, value_: FaqTopicResponse?) {
        var _writer: JsonWriter? = null
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer = writer
        _writer!!.beginObject()
        _writer!!.name("id")
        intAdapter.toJson(_writer!!, value_.id)
        _writer!!.name("name")
        stringAdapter.toJson(_writer!!, value_.name)
        _writer!!.name("icon")
        // A null iconUrl is handed to the nullable adapter, so whether "icon" appears in the
        // output is up to the writer's null handling.
        nullableStringAdapter.toJson(_writer!!, value_.iconUrl)
        _writer!!.endObject()
    }

    /**
     * Capacity 38 is 21 + 16 for the class name + 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FaqTopicResponse").append(')')
    }
}
