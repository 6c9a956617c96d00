package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a list marked with SingleToArray that the server sends either as an array or as a single
 * object; a single object becomes a one-element list. Lists are written as arrays.
 */
class SingleToArrayAdapter<T>(
    private val listAdapter: JsonAdapter<List<T>>,
    private val elementAdapter: JsonAdapter<T>
) : JsonAdapter<List<T>>() {

    override fun fromJson(reader: JsonReader): List<T>? =
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            listAdapter.fromJson(reader)
        } else {
            elementAdapter.fromJson(reader)?.let { listOf(it) }
        }

    override fun toJson(writer: JsonWriter, value: List<T>?) {
        listAdapter.toJson(writer, value)
    }

    companion object {
        val factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                val otherAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
                if (Types.getRawType(type) != List::class.java) return null
                val elementType = Types.collectionElementType(type, List::class.java)
                return SingleToArrayAdapter<Any>(moshi.adapter(type, otherAnnotations), moshi.adapter(elementType))
            }
        }
    }
}
