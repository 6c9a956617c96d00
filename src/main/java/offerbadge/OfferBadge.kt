package offerbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.AppThemeLocal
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

/** The offer badge: its main text and, when present, the additional text under it. */
@Composable
fun OfferBadge(modifier: Modifier, data: OfferBadgeData) {
    val colors = AppThemeLocal.AppColorsKey.current
    val (background, foreground) = when (data.backgroundColor) {
        OfferBadgeAccent.ORANGE -> colors.regularOrange to colors.regularWhite
        OfferBadgeAccent.RED -> colors.primaryRed to colors.regularWhite
        OfferBadgeAccent.WHITE -> colors.regularWhite to colors.regularBlack
    }
    Column(
        modifier = modifier
            .heightIn(min = data.badgeHeight)
            .then(if (data.isShadowVisible) Modifier.shadow(AppDimens.badgeElevation, data.offerShape) else Modifier)
            .background(background, data.offerShape),
    ) {
        Text(text = data.mainText, style = data.textStyle, color = foreground, maxLines = 1, modifier = data.textFirstLineModifier)
        data.additionalText?.let {
            Text(text = it, style = data.textStyle, color = foreground, maxLines = 1, modifier = data.textSecondLineModifier)
        }
    }
}
