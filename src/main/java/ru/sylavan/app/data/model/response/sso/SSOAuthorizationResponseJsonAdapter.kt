/*
 * Converts SSOAuthorizationResponse to and from a JSON object with the keys url and
 * code_challenge, using one shared String adapter for both fields. Reading collects each field
 * into a nullable local and builds the response only after the object is closed. A missing key
 * fails with a missingProperty error, while an explicit JSON null fails at once as unexpectedNull.
 */
package ru.sylavan.app.data.model.response.sso

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SSOAuthorizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SSOAuthorizationResponse>() {

    /**
     * Index order matters: selectName returns 0 for url and 1 for code_challenge, matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "url", "code_challenge"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )

    override fun fromJson(reader: JsonReader): SSOAuthorizationResponse {
        var url: String? = null
        var codeChallenge: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                1 -> codeChallenge = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("codeChallenge", "code_challenge", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SSOAuthorizationResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            codeChallenge = codeChallenge ?: throw Util.missingProperty(
                "codeChallenge", "code_challenge", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SSOAuthorizationResponse?) {
        // A null value cannot be written directly; callers need nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("code_challenge")
        stringAdapter.toJson(writer, value_.codeChallenge)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SSOAuthorizationResponse").append(')')
    }
}
