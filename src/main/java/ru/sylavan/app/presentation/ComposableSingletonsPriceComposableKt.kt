/*
 * Holds Compose preview content for price display: a column of sample price renderings built from
 * hard-coded promotion and price values, plus a variant drawn on the themed background. Both are
 * lambda values rather than functions, so they can be passed directly as content to other
 * composables.
 */
package ru.sylavan.app.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.domain.model.Offer
import kotlinx.collections.immutable.persistentListOf
import theme.AppTheme

@Suppress("ObjectPropertyName", "unused", "FunctionName")
object ComposableSingletonsPriceComposableKt {

    // Примеры отображения цены с акциями для превью
    internal val pricePreviews: @Composable () -> Unit = {
        Column {
            // The first sample is the only one with two entries in the promotion list and a RED
            // special colour.
            GPriceComposable(
                priceCurrency = "123",
                promotion = persistentListOf(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123", "123122"), "offerText", null, true
                    )
                ),
                price = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.RED
                ),
            )
            // Shows PricePrefix on its own with showOffer set to true, using the same promotion
            // and price as the third sample so the two can be compared.
            PricePrefix(
                showOffer = true,
                promotion = persistentListOf(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123"), "offerText", null, true
                    )
                ),
                price = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.UNKNOWN
                ),
            )
            // Matches the first sample apart from a much longer priceCurrency string, one list
            // entry and UNKNOWN colour, which previews the layout with a long value.
            GPriceComposable(
                priceCurrency = "12334343434",
                promotion = persistentListOf(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123"), "offerText", null, true
                    )
                ),
                price = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.UNKNOWN
                ),
            )
        }
    }

    /**
     * Passing pricePreviews as the Surface content makes the samples appear on the AppTheme
     * background colour.
     */
    internal val pricePreviewsOnSurface: @Composable () -> Unit = {
        Surface(color = AppTheme.colors.background, content = pricePreviews)
    }
}
