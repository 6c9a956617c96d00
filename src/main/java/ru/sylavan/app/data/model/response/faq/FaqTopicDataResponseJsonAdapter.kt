/*
 * Reads and writes FaqTopicDataResponse as a JSON object whose only required key, "data", holds an
 * array of topics. fromJson loops over the keys, skips unknown ones and collects the array through
 * a list adapter that delegates each element to Moshi's FaqTopicResponse adapter. Only after the
 * object is closed does it check that "data" was present. toJson emits the key and array in the
 * same shape.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FaqTopicDataResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FaqTopicDataResponse>() {
    /**
     * Index 0 of these options is what the when branch matches for "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val nullableListOfFaqTopicResponseAdapter: JsonAdapter<List<FaqTopicResponse>> =
            moshi.adapter<List<FaqTopicResponse>>(Types.newParameterizedType(MutableList::class.java,
            FaqTopicResponse::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): FaqTopicDataResponse {
        var _reader: JsonReader? = null
        var data: List<FaqTopicResponse>? = null
        _reader = reader
        _reader!!.beginObject()
        while (_reader!!.hasNext()) {
            when (_reader!!.selectName(options)) {
                0 -> {
                    // A JSON null for "data" fails immediately; an empty array [] is accepted and
                    // produces an empty list.
                    data = nullableListOfFaqTopicResponseAdapter.fromJson(_reader!!) ?: throw
                            Util.unexpectedNull("data_", "data", _reader!!)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader!!.skipName()
                    _reader!!.skipValue()
                }
            }
        }
        _reader!!.endObject()
        // Example: {"other":1} skips "other", leaves data null and throws here.
        return FaqTopicDataResponse(data = data ?: throw
                Util.missingProperty("data_", "data", _reader!!))
    }

    override fun toJson(writer: JsonWriter, value_: FaqTopicDataResponse?) {
        var _writer: JsonWriter? = null
        // Writing null is rejected instead of emitting a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer = writer
        _writer!!.beginObject()
        _writer!!.name("data")
        nullableListOfFaqTopicResponseAdapter.toJson(_writer!!, value_.data)
        _writer!!.endObject()
    }

    /**
     * Capacity 42 equals 21 + 20 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FaqTopicDataResponse").append(')')
    }
}
