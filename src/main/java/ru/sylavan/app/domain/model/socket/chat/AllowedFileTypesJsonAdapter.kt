/*
 * Converts AllowedFileTypes to and from JSON with Moshi. fromJson walks the object's keys once,
 * routing each known key to one shared list-of-strings adapter and skipping the rest. toJson
 * writes all three keys in a fixed order.
 */
package ru.sylavan.app.domain.model.socket.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AllowedFileTypesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllowedFileTypes>() {

    /**
     * The order here fixes the indexes that selectName returns below: audio is 0, video 1, image
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "audio",
        "video",
        "image"
    )

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "audio")

    override fun toString(): String = "GeneratedJsonAdapter(AllowedFileTypes)"

    override fun fromJson(reader: JsonReader): AllowedFileTypes {
        var audio: List<String>? = null
        var video: List<String>? = null
        var image: List<String>? = null

        reader.beginObject()

        // A key that never appears leaves its field null, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> audio = stringListAdapter.fromJson(reader)
                1 -> video = stringListAdapter.fromJson(reader)
                2 -> image = stringListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AllowedFileTypes(
            audio = audio,
            video = video,
            image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllowedFileTypes?) {
        // A null object is refused here, so callers must wrap the adapter in nullSafe() to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("audio")
        stringListAdapter.toJson(writer, value_.audio)

        writer.name("video")
        stringListAdapter.toJson(writer, value_.video)

        writer.name("image")
        stringListAdapter.toJson(writer, value_.image)

        writer.endObject()
    }
}
