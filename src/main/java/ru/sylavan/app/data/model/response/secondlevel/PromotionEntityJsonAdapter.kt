/*
 * Converts PromotionEntity to and from a JSON object, with one sub-adapter per field type taken
 * from the supplied Moshi when the adapter is built. fromJson stores each known key in a local,
 * skips unknown keys and builds the entity once the object closes, so key order in the input does
 * not matter. Only type must be present and non-null, and every other field may be absent or null.
 * toJson writes all ten keys in a fixed order.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.sylavan.app.data.datasource.api.adapter.IntToOfferType
import ru.sylavan.app.domain.model.Offer
import java.time.LocalDateTime

class PromotionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionEntity>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on that index, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "discount_percent", "chips_text", "badge_text", "badge_text_additional",
      "date_end", "price_comments", "offer_text", "deeplink", "action_is_applied")

  /**
   * Looked up with the IntToOfferType qualifier, so Moshi supplies the adapter registered for that
   * annotation rather than a plain one for Offer.Type.
   */
  private val typeAdapter: JsonAdapter<Offer.Type> = moshi.adapter(
      Offer.Type::class.java, setOf(IntToOfferType()), "type")

  /**
   * The boxed Integer type lets a JSON null become a Kotlin null instead of failing as a primitive
   * int would.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountPercent")

  /**
   * Shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chipsText")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "dateEnd")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "priceComments")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActionApplied")

  override fun toString(): String = "GeneratedJsonAdapter(PromotionEntity)"

  override fun fromJson(reader: JsonReader): PromotionEntity {
    // All locals start as null, so a field still null after the loop was either absent or
    // explicitly null in the JSON.
    var offerType: Offer.Type? = null
    var discountPercent: Int? = null
    var chipsText: String? = null
    var badgeText: String? = null
    var badgeTextAdditional: String? = null
    var dateEnd: LocalDateTime? = null
    var priceComments: List<String>? = null
    var offerText: String? = null
    var deeplink: String? = null
    var isActionApplied: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for type fails here at once, while an absent type fails later when the
        // entity is built.
        0 -> offerType = typeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> discountPercent = integerAdapter.fromJson(reader)
        2 -> chipsText = stringAdapter.fromJson(reader)
        3 -> badgeText = stringAdapter.fromJson(reader)
        4 -> badgeTextAdditional = stringAdapter.fromJson(reader)
        5 -> dateEnd = localDateTimeAdapter.fromJson(reader)
        6 -> priceComments = listOfStringAdapter.fromJson(reader)
        7 -> offerText = stringAdapter.fromJson(reader)
        8 -> deeplink = stringAdapter.fromJson(reader)
        9 -> isActionApplied = booleanAdapter.fromJson(reader)
        -1 -> {
          // Keys not listed in options are consumed together with their value, so extra fields in
          // the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are passed by name, so their order here need not match the constructor.
    return PromotionEntity(
        type = offerType ?: throw Util.missingProperty("type", "type", reader),
        discountPercent = discountPercent,
        chipsText = chipsText,
        badgeText = badgeText,
        dateEnd = dateEnd,
        badgeTextAdditional = badgeTextAdditional,
        priceComments = priceComments,
        offerText = offerText,
        deeplink = deeplink,
        isActionApplied = isActionApplied
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionEntity?) {
    // A null entity is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("discount_percent")
    integerAdapter.toJson(writer, value.discountPercent)
    writer.name("chips_text")
    stringAdapter.toJson(writer, value.chipsText)
    writer.name("badge_text")
    stringAdapter.toJson(writer, value.badgeText)
    writer.name("badge_text_additional")
    stringAdapter.toJson(writer, value.badgeTextAdditional)
    writer.name("date_end")
    localDateTimeAdapter.toJson(writer, value.dateEnd)
    writer.name("price_comments")
    listOfStringAdapter.toJson(writer, value.priceComments)
    writer.name("offer_text")
    stringAdapter.toJson(writer, value.offerText)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value.deeplink)
    writer.name("action_is_applied")
    booleanAdapter.toJson(writer, value.isActionApplied)
    writer.endObject()
  }
}
