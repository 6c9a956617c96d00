/*
 * Reads and writes QuestionEntry as a JSON object with keys id, question and answer. It uses an
 * Int adapter and one String adapter from the supplied Moshi instance. fromJson accepts the keys
 * in any order and skips unrecognised ones. It throws if any of the three is null or absent.
 * toJson writes the keys in a fixed order.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionEntry>() {

    /**
     * The indices 0, 1 and 2 returned by selectName map to id, question and answer, in that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "question", "answer")

    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * The same String adapter decodes both question and answer.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "question")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionEntry)"

    override fun fromJson(reader: JsonReader): QuestionEntry {
        reader.beginObject()
        var id: Int? = null
        var question: String? = null
        var answer: String? = null
        while (reader.hasNext()) {
            // An unmatched name returns -1. A repeated name replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    question = stringAdapter.fromJson(reader)
                    if (question == null) {
                        throw Util.unexpectedNull("question", "question", reader)
                    }
                }
                2 -> {
                    answer = stringAdapter.fromJson(reader)
                    if (answer == null) {
                        throw Util.unexpectedNull("answer", "answer", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only after the whole object is consumed. For example,
        // {"id":3,"question":"q"} fails on answer.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (question == null) {
            throw Util.missingProperty("question", "question", reader)
        }
        if (answer == null) {
            throw Util.missingProperty("answer", "answer", reader)
        }
        return QuestionEntry(id, question, answer)
    }

    override fun toJson(writer: JsonWriter, value: QuestionEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output ignores the input order and always emits all three keys.
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("question")
        this.stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        this.stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }
}
