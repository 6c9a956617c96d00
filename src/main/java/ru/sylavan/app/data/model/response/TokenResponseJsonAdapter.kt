/*
 * Converts between a JSON object and TokenResponse with Moshi. fromJson matches each key against
 * options, reads known values into locals and flags which nullable ones appeared. It then builds
 * the object from the required token and copies only flagged values onto its mutable properties,
 * so absent keys keep the class's defaults. toJson writes the twelve keys back in the order of
 * options.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * JsonAdapter for [TokenResponse].
 *
 */
class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  /**
   * selectName returns each name's index here, 0 for "token" to 11 for "url", or -1 if unknown;
   * the branches in fromJson rely on this order, so inserting or reordering a name shifts them.
   */
  private val options: Options = Options.of("token", "app", "created_at", "fingerprint", "hashed_token",
      "id", "note", "note_url", "scopes", "token_last_eight", "updated_at", "url")

  /**
   * This adapter passes JSON null through, which is why fromJson checks token itself.
   */
  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val appAdapter: JsonAdapter<TokenResponse.App> = moshi.adapter(TokenResponse.App::class.java,
      emptySet(), "app")

  /**
   * One adapter shared by the eight nullable string fields; the label only names the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "id")

  private val scopesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "scopes")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenResponse {
    reader.beginObject()
    var token: String? = null
    var app: TokenResponse.App? = null
    var createdAt: String? = null
    var fingerprint: String? = null
    var hashedToken: String? = null
    var id: Int? = null
    var note: String? = null
    var noteUrl: String? = null
    var scopes: List<String>? = null
    var tokenLastEight: String? = null
    var updatedAt: String? = null
    var url: String? = null
    // Flags tell an explicit JSON null from an absent key, since only present keys overwrite
    // defaults; token and id need none because a null for them throws.
    var appSet = false
    var createdAtSet = false
    var fingerprintSet = false
    var hashedTokenSet = false
    var noteSet = false
    var noteUrlSet = false
    var scopesSet = false
    var tokenLastEightSet = false
    var updatedAtSet = false
    var urlSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their whole values are consumed so the reader stays on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key is read again and its last value wins.
          token = tokenAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        1 -> {
          app = appAdapter.fromJson(reader)
          appSet = true
        }
        2 -> {
          createdAt = stringAdapter.fromJson(reader)
          createdAtSet = true
        }
        3 -> {
          fingerprint = stringAdapter.fromJson(reader)
          fingerprintSet = true
        }
        4 -> {
          hashedToken = stringAdapter.fromJson(reader)
          hashedTokenSet = true
        }
        5 -> {
          // Null is rejected here, so after the loop a null id only means the key was absent.
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        6 -> {
          note = stringAdapter.fromJson(reader)
          noteSet = true
        }
        7 -> {
          noteUrl = stringAdapter.fromJson(reader)
          noteUrlSet = true
        }
        8 -> {
          scopes = scopesAdapter.fromJson(reader)
          scopesSet = true
        }
        9 -> {
          tokenLastEight = stringAdapter.fromJson(reader)
          tokenLastEightSet = true
        }
        10 -> {
          updatedAt = stringAdapter.fromJson(reader)
          updatedAtSet = true
        }
        11 -> {
          url = stringAdapter.fromJson(reader)
          urlSet = true
        }
      }
    }
    reader.endObject()
    // A null token here means the key never appeared, because an explicit null already threw
    // inside the loop.
    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    } else {
      val result = TokenResponse(
          token = token
      )
      // For example, {"token":"t","note":null} sets note to null but leaves app and the other
      // unseen properties at their defaults.
      if (appSet) {
        result.app = (app as TokenResponse.App?)
      }
      if (createdAtSet) {
        result.createdAt = (createdAt as String?)
      }
      if (fingerprintSet) {
        // The JSON key "fingerprint" maps to fingerprintUrl in both directions.
        result.fingerprintUrl = (fingerprint as String?)
      }
      if (hashedTokenSet) {
        result.hashedToken = (hashedToken as String?)
      }
      // With no id key, the elvis keeps the id that TokenResponse already holds.
      result.id = id ?: result.id
      if (noteSet) {
        result.note = (note as String?)
      }
      if (noteUrlSet) {
        result.noteUrl = (noteUrl as String?)
      }
      if (scopesSet) {
        result.scopes = (scopes as List<String>?)
      }
      if (tokenLastEightSet) {
        result.tokenLastEight = (tokenLastEight as String?)
      }
      if (updatedAtSet) {
        result.updatedAt = (updatedAt as String?)
      }
      if (urlSet) {
        result.url = (url as String?)
      }
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    // Null input is rejected rather than written as JSON null; a nullSafe wrapper of this adapter
    // is needed for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each value goes through the same adapter that reads it.
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("app")
    appAdapter.toJson(writer, value_.app)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value_.fingerprintUrl)
    writer.name("hashed_token")
    stringAdapter.toJson(writer, value_.hashedToken)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.name("note_url")
    stringAdapter.toJson(writer, value_.noteUrl)
    writer.name("scopes")
    scopesAdapter.toJson(writer, value_.scopes)
    writer.name("token_last_eight")
    stringAdapter.toJson(writer, value_.tokenLastEight)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
