/*
 * Converts offer types between the integer codes used in JSON and the Offer.Type enum for Moshi.
 * fromJson decodes through a when over the companion constants, and toJson encodes through the
 * reverse when. Both methods carry @IntToOfferType, so reading and writing are tied to the same
 * annotation.
 */
package ru.sylavan.app.data.datasource.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ru.sylavan.app.domain.model.Offer

class OfferTypeAdapter {
    @IntToOfferType
    @FromJson
    fun fromJson(value: Int): Offer.Type =
        when (value) {
            CARD_DISCOUNT_INT -> Offer.Type.CARD_DISCOUNT
            STANDARD_DISCOUNT_INT -> Offer.Type.STANDARD_DISCOUNT
            TAKE_MORE_DISCOUNT_INT ->  Offer.Type.TAKE_MORE_DISCOUNT
            BONUSES_DISCOUNT_INT ->  Offer.Type.BONUSES_DISCOUNT
            INDIVIDUAL_DISCOUNT_INT -> Offer.Type.INDIVIDUAL_DISCOUNT
            EXTRA_BONUS_INT -> Offer.Type.EXTRA_BONUS
            MARKDOWN_INT -> Offer.Type.MARKDOWN
            COMBO_INT -> Offer.Type.COMBO
            CHIPS_INT -> Offer.Type.CHIPS
            PROGRESSIVE_INT -> Offer.Type.PROGRESSIVE
            N_PLUS_ONE_MIXED_INT -> Offer.Type.N_PLUS_ONE_MIXED
            N_PLUS_ONE_BY_PERCENT_INT -> Offer.Type.N_PLUS_ONE_BY_PERCENT
            NONEXISTENT_INT -> Offer.Type.NONEXISTENT
            else -> Offer.Type.NONEXISTENT

        }

    @ToJson
    fun toJson(@IntToOfferType value: Offer.Type): Int = when (value) {
        Offer.Type.CARD_DISCOUNT -> CARD_DISCOUNT_INT
        Offer.Type.STANDARD_DISCOUNT -> STANDARD_DISCOUNT_INT
        Offer.Type.TAKE_MORE_DISCOUNT -> TAKE_MORE_DISCOUNT_INT
        Offer.Type.BONUSES_DISCOUNT -> BONUSES_DISCOUNT_INT
        Offer.Type.INDIVIDUAL_DISCOUNT -> INDIVIDUAL_DISCOUNT_INT
        Offer.Type.EXTRA_BONUS -> EXTRA_BONUS_INT
        Offer.Type.MARKDOWN -> MARKDOWN_INT
        Offer.Type.COMBO -> COMBO_INT
        Offer.Type.CHIPS -> CHIPS_INT
        Offer.Type.PROGRESSIVE -> PROGRESSIVE_INT
        Offer.Type.N_PLUS_ONE_MIXED -> N_PLUS_ONE_MIXED_INT
        Offer.Type.N_PLUS_ONE_BY_PERCENT -> N_PLUS_ONE_BY_PERCENT_INT
        Offer.Type.NONEXISTENT -> NONEXISTENT_INT
    }

    /**
     * Each constant must stay distinct, because fromJson returns the first matching branch; 5 and
     * 13 to 18 are not assigned.
     */
    companion object {
        const val CARD_DISCOUNT_INT = 1
        const val STANDARD_DISCOUNT_INT = 2
        const val TAKE_MORE_DISCOUNT_INT = 3
        const val BONUSES_DISCOUNT_INT = 4
        const val INDIVIDUAL_DISCOUNT_INT = 6
        const val EXTRA_BONUS_INT = 7
        const val MARKDOWN_INT = 8
        const val CHIPS_INT = 9
        const val PROGRESSIVE_INT = 10
        const val COMBO_INT = 11
        const val N_PLUS_ONE_BY_PERCENT_INT = 12
        const val N_PLUS_ONE_MIXED_INT = 19
        const val NONEXISTENT_INT = 0
    }
}
