/*
 * Converts one FAQ question between JSON and FaqTopicQuestionsResponse, using "id",
 * "question_text" and "answer_text" as keys. fromJson reads keys in any order into nullable
 * locals. It throws on an explicit null as soon as it meets one, and on an absent key only after
 * the object closes. toJson always writes the three keys in a fixed order: id, question_text,
 * answer_text.
 */
package ru.sylavan.app.data.model.response.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqTopicQuestionsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FaqTopicQuestionsResponse>() {
    /**
     * The order here fixes the branch numbers below: 0 is "id", 1 is "question_text" and 2 is
     * "answer_text".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "question_text", "answer_text")
    /**
     * Requested for the primitive int type, so a JSON null cannot become an id; the null check
     * below turns that case into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "id")
    /**
     * One string adapter serves both text fields; the "questionText" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "questionText")

    override fun fromJson(reader: JsonReader): FaqTopicQuestionsResponse {
        var _reader: JsonReader? = null
        var id: Int? = null
        var questionText: String? = null
        var answerText: String? = null
        _reader = reader
        _reader!!.beginObject()
        while (_reader!!.hasNext()) {
            when (_reader!!.selectName(options)) {
                0 -> {
                    // A repeated key keeps its last value, because each branch simply reassigns
                    // the local.
                    id = intAdapter.fromJson(_reader!!) ?: throw Util.unexpectedNull("id", "id",
                            _reader!!)
                }
                1 -> {
                    questionText = stringAdapter.fromJson(_reader!!) ?: throw
                            Util.unexpectedNull("questionText", "question_text", _reader!!)
                }
                2 -> {
                    answerText = stringAdapter.fromJson(_reader!!) ?: throw
                            Util.unexpectedNull("answerText", "answer_text", _reader!!)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader!!.skipName()
                    _reader!!.skipValue()
                }
            }
        }
        _reader!!.endObject()
        // Checks run in argument order, so the first absent key is the one reported; for example,
        // {"id":3,"question_text":"Q"} fails on answerText.
        return FaqTopicQuestionsResponse(id = id ?: throw
                Util.missingProperty("id", "id", _reader!!), questionText = questionText ?: throw
                Util.missingProperty("questionText", "question_text", _reader!!), answerText =
                answerText ?: throw Util.missingProperty("answerText", "answer_text", _reader!!))
    }

    override fun toJson(writer: JsonWriter, value_: FaqTopicQuestionsResponse?) {
        var _writer: JsonWriter? = null
        if (value_ == null) {
            // Null input fails instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer = writer
        _writer!!.beginObject()
        _writer!!.name("id")
        intAdapter.toJson(_writer!!, value_.id)
        _writer!!.name("question_text")
        stringAdapter.toJson(_writer!!, value_.questionText)
        _writer!!.name("answer_text")
        stringAdapter.toJson(_writer!!, value_.answerText)
        _writer!!.endObject()
    }

    /**
     * Capacity 47 is 21 + 25 for the class name + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FaqTopicQuestionsResponse").append(')')
    }
}
