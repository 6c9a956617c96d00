/*
 * Room converters for stored product rows: date-times as ISO text with null stored as an empty
 * string, badge lists as comma-joined text, and offer types and availability states as fixed
 * integer codes. Each encode and decode pair must stay inverse, and decoding an unknown code
 * throws InvalidValueError instead of picking a default.
 */
package ru.sylavan.app.domain.converters

import androidx.room.TypeConverter
import app.deeplink.InvalidValueError
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Offer

class LocalProductConverters {

    /**
     * Writes an empty string for null; toLocalDateTime reads blank text back as null, so the pair
     * round-trips.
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
     * Null stays null, blank text gives an empty list and any other text splits on commas: "a,b"
     * gives [a, b].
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
     * Inverse of toBadgesList: an empty list is stored as an empty string, not null, so empty and
     * missing stay distinct.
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
     * These stored codes must stay in step with toOfferType. 5 and 13–18 are unused. NONEXISTENT
     * is written as 0.
     */
    @TypeConverter
    fun fromOfferType(value: Offer.Type): Int {
        return when (value) {
            Offer.Type.CARD_DISCOUNT -> 1
            Offer.Type.STANDARD_DISCOUNT -> 2
            Offer.Type.TAKE_MORE_DISCOUNT -> 3
            Offer.Type.BONUSES_DISCOUNT -> 4
            Offer.Type.INDIVIDUAL_DISCOUNT -> 6
            Offer.Type.EXTRA_BONUS -> 7
            Offer.Type.MARKDOWN -> 8
            Offer.Type.CHIPS -> 9
          Offer.Type.NONEXISTENT -> 0
          Offer.Type.PROGRESSIVE -> 10
          Offer.Type.COMBO -> 11
          Offer.Type.N_PLUS_ONE_BY_PERCENT -> 12
          Offer.Type.N_PLUS_ONE_MIXED -> 19
      }
    }

    @Throws(InvalidValueError::class)
    @TypeConverter
    fun toOfferType(value: Int): Offer.Type {
        // Any code without a branch throws InvalidValueError instead of falling back
        // to a default.
        return when (value) {
            1 -> Offer.Type.CARD_DISCOUNT
            2 -> Offer.Type.STANDARD_DISCOUNT
            3 -> Offer.Type.TAKE_MORE_DISCOUNT
            4 -> Offer.Type.BONUSES_DISCOUNT
            6 -> Offer.Type.INDIVIDUAL_DISCOUNT
            7 -> Offer.Type.EXTRA_BONUS
            8 -> Offer.Type.MARKDOWN
            9 -> Offer.Type.CHIPS
          0 -> Offer.Type.NONEXISTENT
          10 -> Offer.Type.PROGRESSIVE
          11 -> Offer.Type.COMBO
          12 -> Offer.Type.N_PLUS_ONE_BY_PERCENT
          19 -> Offer.Type.N_PLUS_ONE_MIXED
            else -> throw InvalidValueError("Offer type", value.toString())
        }
    }

    /**
     * The when has no else, so a new Availability.State entry fails to compile here until it gets
     * a code.
     */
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
     * Codes outside 1 to 4 throw InvalidValueError naming the field and the bad value.
     */
    @Throws(InvalidValueError::class)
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
     * One ISO_DATE_TIME formatter serves both date-time directions; it parses text with or without
     * an offset, and LocalDateTime::from keeps only the local part.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    /**
     * Availability codes 1 to 4; ShoppingListConverters uses the same values.
     */
    companion object {
        const val AVAILABLE_INT = 1
        const val AVAILABLE_FROM_DATE_INT = 2
        const val IN_ANOTHER_STORE_INT = 3
        const val NOT_AVAILABLE_INT = 4
    }
}
