/*
 * Reads and writes BlockDataResponse as a JSON object through Moshi, with one adapter per field
 * resolved from the Moshi instance when this adapter is built. fromJson collects each known key
 * into a local and skips unknown keys. After the object ends, it checks that stores, appeal_type
 * and appeal_category were all present and not null. No constructor parameter has a default, so
 * the primary constructor is called directly with no bit mask. toJson writes all five keys in a
 * fixed order, including the nullable ones.
 */
package ru.sylavan.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
class BlockDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlockDataResponse>() {
  /**
   * selectName returns an index into this list, so the name order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "contact_information", "stores", "appeal_type", "appeal_category", "info_notifications"
  )

  private val contactInformationAdapter: JsonAdapter<ContactInformation> =
      moshi.adapter(ContactInformation::class.java, emptySet(), "contactInformation")

  private val storesAdapter: JsonAdapter<List<StoreResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StoreResponse::class.java), emptySet(), "stores")

  private val appealTypeAdapter: JsonAdapter<List<AppealTypeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AppealTypeResponse::class.java), emptySet(), "appealType")

  private val appealCategoryAdapter: JsonAdapter<List<AppealCategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppealCategoryResponse::class.java),
      emptySet(), "appealCategory")

  private val infoNotificationsAdapter: JsonAdapter<List<NotificationInfoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationInfoResponse::class.java),
      emptySet(), "infoNotifications")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BlockDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): BlockDataResponse {
    var contactInformation: ContactInformation? = null
    var stores: List<StoreResponse>? = null
    var appealType: List<AppealTypeResponse>? = null
    var appealCategory: List<AppealCategoryResponse>? = null
    var infoNotifications: List<NotificationInfoResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // contact_information, and info_notifications below, accept a JSON null and stay null if
        // absent.
        0 -> contactInformation = contactInformationAdapter.fromJson(reader)
        // A JSON null for a required list throws at once, naming both the Kotlin property and the
        // JSON key.
        1 -> stores = storesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stores",
            "stores", reader)
        2 -> appealType = appealTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealType",
            "appeal_type", reader)
        3 -> appealCategory =
            appealCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appealCategory",
            "appeal_category", reader)
        4 -> infoNotifications = infoNotificationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields in the object do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required list that is still null here never appeared in the JSON, e.g. an object without
    // stores, and missingProperty reports that.
    return BlockDataResponse(
        contactInformation = contactInformation,
        stores = stores ?: throw Util.missingProperty("stores", "stores", reader),
        appealType = appealType ?: throw Util.missingProperty("appealType", "appeal_type", reader),
        appealCategory = appealCategory ?: throw Util.missingProperty("appealCategory", "appeal_category", reader),
        infoNotifications = infoNotifications
    )
  }

  override fun toJson(writer: JsonWriter, value: BlockDataResponse?) {
    if (value == null) {
      // A null value throws, so callers that want null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("contact_information")
    contactInformationAdapter.toJson(writer, value.contactInformation)
    writer.name("stores")
    storesAdapter.toJson(writer, value.stores)
    writer.name("appeal_type")
    appealTypeAdapter.toJson(writer, value.appealType)
    writer.name("appeal_category")
    appealCategoryAdapter.toJson(writer, value.appealCategory)
    writer.name("info_notifications")
    infoNotificationsAdapter.toJson(writer, value.infoNotifications)
    writer.endObject()
  }
}
