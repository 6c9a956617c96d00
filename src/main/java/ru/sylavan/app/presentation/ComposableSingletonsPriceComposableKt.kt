package ru.sylavan.app.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style
import ru.sylavan.app.domain.model.Offer
import app.ui.compose.h_2

@Suppress("ObjectPropertyName", "unused", "FunctionName")
object ComposableSingletonsPriceComposableKt {

    // Примеры отображения цены с акциями для превью
    internal val lambda_1: @Composable () -> Unit = {
        Column {
            GPriceComposable(
                price = "123",
                promotions = bk.a_2.a(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123", "123122"), "offerText", null, true
                    )
                ),
                priceRepresentation = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.RED
                ),
                isCompact = false,
                isDisabled = false,
            )
            h_2.b(null)
            PricePrefix(
                hasDiscount = true,
                promotions = bk.a_2.a(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123"), "offerText", null, true
                    )
                ),
                isCompact = true,
                priceRepresentation = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.UNKNOWN
                ),
            )
            GPriceComposable(
                price = "12334343434",
                promotions = bk.a_2.a(
                    PromotionEntity(
                        Offer.Type.BONUSES_DISCOUNT, 1, "chips", "badge", "badgeTextAdditional", null,
                        listOf("123123"), "offerText", null, true
                    )
                ),
                priceRepresentation = PriceRepresentation(
                    Style.SPECIAL_REGULAR_CROSSED, 111222, 222233333, SpecialColor.UNKNOWN
                ),
            )
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        Surface(color = ux.a_2.a_5.current.a, content = lambda_1)
    }
}
