package offerbadge

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.util.CrashReporter

/** Background accent of the offer badge, by the offer's type. */
enum class OfferBadgeAccent { ORANGE, RED, WHITE }

/** Bonus offers are orange, the rest red; COMBO is not expected on a badge and is logged. */
fun offerBadgeAccent(type: Offer.Type): OfferBadgeAccent = when (type) {
    Offer.Type.BONUSES_DISCOUNT, Offer.Type.EXTRA_BONUS -> OfferBadgeAccent.ORANGE
    Offer.Type.NONEXISTENT -> OfferBadgeAccent.WHITE
    Offer.Type.COMBO -> {
        CrashReporter.log("badges can't have COMBO type")
        OfferBadgeAccent.RED
    }
    else -> OfferBadgeAccent.RED
}

data class OfferBadgeData(
    val backgroundColor: OfferBadgeAccent,
    val mainText: String,
    val additionalText: String?,
    val badgeHeight: Dp,
    val offerShape: Shape,
    val textStyle: TextStyle,
    val textFirstLineModifier: Modifier,
    val textSecondLineModifier: Modifier,
    val isShadowVisible: Boolean,
)
