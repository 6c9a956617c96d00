/*
 * Converts SSOAuthorizationRequest to and from a JSON object using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed option table, stores the values in locals, and
 * builds the object only after the whole JSON object has been consumed. Writing emits both keys in
 * a fixed order through one shared String adapter.
 */
package ru.sylavan.app.data.model.request.sso

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class SSOAuthorizationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SSOAuthorizationRequest>() {
  /**
   * Index order here must match the when branches: code_challenge selects 0, authorization_code
   * selects 1, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code_challenge", "authorization_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "codeChallenge")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SSOAuthorizationRequest").append(')') }

  override fun fromJson(reader: JsonReader): SSOAuthorizationRequest {
    var codeChallenge: String? = null

    var authorizationCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> codeChallenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeChallenge", "code_challenge",
            reader)

        1 -> authorizationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorizationCode",
            "authorization_code", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error instead of building a partial object.
    return SSOAuthorizationRequest(
        codeChallenge = codeChallenge ?: throw Util.missingProperty("codeChallenge", "code_challenge",
            reader),
        authorizationCode = authorizationCode ?: throw Util.missingProperty("authorizationCode",
            "authorization_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SSOAuthorizationRequest?) {
    // Null input is rejected here; callers that need to write null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code_challenge")
    stringAdapter.toJson(writer, value_.codeChallenge)
    writer.name("authorization_code")
    stringAdapter.toJson(writer, value_.authorizationCode)
    writer.endObject()
  }
}
