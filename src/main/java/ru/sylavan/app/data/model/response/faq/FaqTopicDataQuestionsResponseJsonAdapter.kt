/*
 * Converts between JSON of the form {"data": [...]} and FaqTopicDataQuestionsResponse with Moshi's
 * streaming reader and writer. fromJson walks the object's keys and hands the "data" array to a
 * list adapter built once in the constructor. It builds the response only after endObject has
 * consumed the whole object. toJson writes the same single key back through that adapter.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaqTopicDataQuestionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FaqTopicDataQuestionsResponse>() {
    /**
     * selectName returns the index of a known key in this list, so 0 means "data" and -1 means any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Resolved once per adapter instance; each array element is decoded by whatever adapter Moshi
     * supplies for FaqTopicQuestionsResponse.
     */
    private val nullableListOfFaqTopicQuestionsResponseAdapter:
            JsonAdapter<List<FaqTopicQuestionsResponse>> =
            moshi.adapter<List<FaqTopicQuestionsResponse>>(Types.newParameterizedType(
                    MutableList::class.java, FaqTopicQuestionsResponse::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): FaqTopicDataQuestionsResponse {
        var _reader: JsonReader? = null
        var data: List<FaqTopicQuestionsResponse>? = null
        _reader = reader
        _reader!!.beginObject()
        while (_reader!!.hasNext()) {
            when (_reader!!.selectName(options)) {
                0 -> {
                    // An explicit "data": null throws here rather than yielding an empty list; a
                    // repeated "data" key overwrites the earlier value.
                    data =
                            nullableListOfFaqTopicQuestionsResponseAdapter.fromJson(_reader!!)
                            ?: throw Util.unexpectedNull("data_", "data", _reader!!)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader!!.skipName()
                    _reader!!.skipValue()
                }
            }
        }
        _reader!!.endObject()
        // A still-null data means the key never appeared, so missingProperty raises an error
        // naming it.
        return FaqTopicDataQuestionsResponse(data = data ?: throw
                Util.missingProperty("data_", "data", _reader!!))
    }

    override fun toJson(writer: JsonWriter, value_: FaqTopicDataQuestionsResponse?) {
        var _writer: JsonWriter? = null
        if (value_ == null) {
            // The adapter itself refuses null values; nullSafe() is the documented way to allow
            // them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer = writer
        _writer!!.beginObject()
        _writer!!.name("data")
        nullableListOfFaqTopicQuestionsResponseAdapter.toJson(_writer!!, value_.data)
        _writer!!.endObject()
    }

    /**
     * Capacity 51 is the exact result length: 21 for "GeneratedJsonAdapter(", 29 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FaqTopicDataQuestionsResponse").append(')')
    }
}
