package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a list field marked [SingleToArray] from either a JSON array or a single object, which
 * becomes a one-element list; lists are written back as arrays.
 */
internal class SingleToArrayAdapter(
    private val elementAdapter: JsonAdapter<Any?>,
    private val listAdapter: JsonAdapter<List<Any?>>,
) : JsonAdapter<List<Any?>>() {

    override fun fromJson(reader: JsonReader): List<Any?>? =
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            listAdapter.fromJson(reader)
        } else {
            listOf(elementAdapter.fromJson(reader))
        }

    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        listAdapter.toJson(writer, value)
    }

    companion object {
        val factory = Factory { type, annotations, moshi ->
            val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java)
                ?: return@Factory null
            if (Types.getRawType(type) != List::class.java) return@Factory null
            val elementType: Type = Types.collectionElementType(type, List::class.java)
            SingleToArrayAdapter(
                moshi.adapter(elementType, delegateAnnotations),
                moshi.adapter(type, delegateAnnotations),
            )
        }
    }
}
