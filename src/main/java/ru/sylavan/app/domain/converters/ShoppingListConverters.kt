/*
 * Room converters for shopping list rows: offset and local date-times as ISO text with null as an
 * empty string, badge lists as comma-joined text, and offer types, list types and availability
 * states as integer codes from the companion object. For the eight offer types and four
 * availability states handled here, the codes match LocalProductConverters, so the same integer
 * means the same value in both converters.
 */
package ru.sylavan.app.domain.converters

import androidx.room.TypeConverter
import app.deeplink.InvalidValueError
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.ShoppingListInfo

class ShoppingListConverters {

  /**
   * ISO_DATE_TIME prints the offset of an OffsetDateTime, so toOffsetDateTime can rebuild it; null
   * becomes an empty string.
   */
  @TypeConverter
  fun fromOffsetDateTime(date: OffsetDateTime?): String {
    return date?.format(formatter) ?: ""
  }

  /**
   * Blank text reads as null; text that has no offset fails to parse as an OffsetDateTime and
   * throws.
   */
  @TypeConverter
  fun toOffsetDateTime(value: String?): OffsetDateTime? {
    return value?.let {
      if (it.isNotBlank()) {
        formatter.parse(it, OffsetDateTime::from) as OffsetDateTime
      } else {
        null
      }
    }
  }

  /**
   * Follows the same empty-string convention as the offset pair, but the text carries no offset.
   */
  @TypeConverter
  fun fromLocalDateTime(date: LocalDateTime?): String {
    return date?.format(formatter) ?: ""
  }

  @TypeConverter
  fun toLocalDateTime(value: String?): LocalDateTime? {
    return value?.let {
      if (it.isNotBlank()) {
        formatter.parse(it, LocalDateTime::from) as LocalDateTime
      } else {
        null
      }
    }
  }

  /**
   * Null stays null, blank text gives an empty list and anything else splits on commas.
   */
  @TypeConverter
  fun toBadgesList(value: String?): List<String>? {
    return value?.takeIf { it.isNotBlank() }?.split(",") ?: if (value == null) {
      null
    } else {
      emptyList()
    }
  }

  /**
   * An empty list is stored as an empty string and null as null, so toBadgesList restores each.
   */
  @TypeConverter
  fun fromBadgesList(value: List<String>?): String? {
    return value?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: if (value == null) {
      null
    } else {
      ""
    }
  }

  /**
   * Only these eight offer types have codes; any other Offer.Type throws InvalidValueError, so it
   * cannot be written through this converter.
   */
  @TypeConverter
  fun fromOfferType(value: Offer.Type): Int {
    return when (value) {
      Offer.Type.CARD_DISCOUNT -> CARD_DISCOUNT_INT
      Offer.Type.STANDARD_DISCOUNT -> STANDARD_DISCOUNT_INT
      Offer.Type.TAKE_MORE_DISCOUNT -> TAKE_MORE_DISCOUNT_INT
      Offer.Type.BONUSES_DISCOUNT -> BONUSES_DISCOUNT_INT
      Offer.Type.INDIVIDUAL_DISCOUNT -> INDIVIDUAL_DISCOUNT_INT
      Offer.Type.EXTRA_BONUS -> EXTRA_BONUS_INT
      Offer.Type.MARKDOWN -> MARKDOWN
      Offer.Type.CHIPS -> CHIPS_INT
        else -> throw InvalidValueError("Offer type", value.toString())
    }
  }

  /**
   * Decodes the same eight codes; 5 and any code not listed throw InvalidValueError.
   */
  @TypeConverter
  fun toOfferType(value: Int): Offer.Type {
    return when (value) {
      CARD_DISCOUNT_INT -> Offer.Type.CARD_DISCOUNT
      STANDARD_DISCOUNT_INT -> Offer.Type.STANDARD_DISCOUNT
      TAKE_MORE_DISCOUNT_INT -> Offer.Type.TAKE_MORE_DISCOUNT
      BONUSES_DISCOUNT_INT -> Offer.Type.BONUSES_DISCOUNT
      INDIVIDUAL_DISCOUNT_INT -> Offer.Type.INDIVIDUAL_DISCOUNT
      EXTRA_BONUS_INT -> Offer.Type.EXTRA_BONUS
      MARKDOWN -> Offer.Type.MARKDOWN
      CHIPS_INT -> Offer.Type.CHIPS
        else -> throw InvalidValueError("Offer type", value.toString())
    }
  }

  /**
   * No else branch, so a new ShoppingListInfo.Type entry fails to compile until it is given a
   * code.
   */
  @TypeConverter
  fun fromShoppingListType(value: ShoppingListInfo.Type): Int {
    return when (value) {
      ShoppingListInfo.Type.SHOPPING_LIST -> SHOPPING_LIST_INT
      ShoppingListInfo.Type.FAVORITES -> FAVORITES_INT
      ShoppingListInfo.Type.PURCHASES -> PURCHASES_INT
    }
  }

  /**
   * Codes outside 1 to 3 throw InvalidValueError.
   */
  @TypeConverter
  fun toShoppingListType(value: Int): ShoppingListInfo.Type {
    return when (value) {
      SHOPPING_LIST_INT -> ShoppingListInfo.Type.SHOPPING_LIST
      FAVORITES_INT -> ShoppingListInfo.Type.FAVORITES
      PURCHASES_INT -> ShoppingListInfo.Type.PURCHASES
        else -> throw InvalidValueError("Shopping list type", value.toString())
    }
  }

  @TypeConverter
  fun fromAvailabilityState(value: Availability.State): Int {
    return when (value) {
      Availability.State.AVAILABLE -> AVAILABLE_INT
      Availability.State.AVAILABLE_FROM_DATE -> AVAILABLE_FROM_DATE_INT
      Availability.State.IN_ANOTHER_STORE -> IN_ANOTHER_STORE_INT
      Availability.State.NOT_AVAILABLE -> NOT_AVAILABLE_INT
    }
  }

  /**
   * Codes outside 1 to 4 throw InvalidValueError.
   */
  @TypeConverter
  fun toAvailabilityState(value: Int): Availability.State {
    return when (value) {
      AVAILABLE_INT -> Availability.State.AVAILABLE
      AVAILABLE_FROM_DATE_INT -> Availability.State.AVAILABLE_FROM_DATE
      IN_ANOTHER_STORE_INT -> Availability.State.IN_ANOTHER_STORE
      NOT_AVAILABLE_INT -> Availability.State.NOT_AVAILABLE
      else -> throw InvalidValueError("Availability state", value.toString())
    }
  }

  /**
   * Shared by both date-time pairs; ISO_DATE_TIME accepts text with or without an offset when
   * parsing.
   */
  private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

  /**
   * Codes overlap across enums, 1 meaning a shopping list, a card discount or available, so a
   * stored number only means something when read with the decoder for its own field.
   */
  companion object {
    const val SHOPPING_LIST_INT = 1
    const val FAVORITES_INT = 2
    const val PURCHASES_INT = 3
    const val CARD_DISCOUNT_INT = 1
    const val STANDARD_DISCOUNT_INT = 2
    const val TAKE_MORE_DISCOUNT_INT = 3
    const val BONUSES_DISCOUNT_INT = 4
    const val INDIVIDUAL_DISCOUNT_INT = 6
    const val EXTRA_BONUS_INT = 7
    const val MARKDOWN = 8
    const val CHIPS_INT = 9
    const val AVAILABLE_INT = 1
    const val AVAILABLE_FROM_DATE_INT = 2
    const val IN_ANOTHER_STORE_INT = 3
    const val NOT_AVAILABLE_INT = 4
  }
}
