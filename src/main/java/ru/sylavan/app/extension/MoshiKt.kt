/*
 * Serializes and parses JSON through a Moshi adapter looked up by reflective Type.
 */
package ru.sylavan.app.extension

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type

fun <T : Any> Moshi.toJson(obj: T, type: Type): String =
    adapter<T>(type).toJson(obj)

/**
 * Only IOException becomes null; other exceptions, such as JsonDataException, reach the caller.
 */
fun <T> Moshi.parseJson(json: String, type: Type): T? =
    try {
        adapter<T>(type).fromJson(json)
    } catch (e: IOException) {
        null
    }
