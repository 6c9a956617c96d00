/*
 * Moshi adapter that maps the user_id and auth_token keys onto userId and authToken, reading and
 * writing both through one shared String adapter. Parsing gathers each field into a nullable local
 * and builds the response after the object ends, failing if either key is absent or null.
 */
package ru.sylavan.app.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterResponse>() {
    /**
     * The order of names here fixes the indexes selectName returns: 0 for user_id, 1 for
     * auth_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): RegisterResponse {
        var userId: String? = null
        var authToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; unrecognised names return -1 and are skipped along with
            // their values.
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "user_id",
                        reader
                    )
                }

                1 -> {
                    authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authToken",
                        "auth_token",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"user_id":"a"} with no auth_token passes the loop but throws here, with the
        // error naming both authToken and auth_token.
        return RegisterResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes user_id before auth_token, whatever order they were read in.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterResponse)"
}
