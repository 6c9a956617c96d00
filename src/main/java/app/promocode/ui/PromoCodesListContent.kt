/*
 * Composable body for the promo-code list, called with a ColumnScope and the scaffold's inner
 * padding. It builds one padded, full-size, vertically scrolling column on the primary background.
 * A non-empty list shows a header, then each code through the screen's PromoCodeView, then a usage
 * info block. A null or empty list hands the whole column to the screen's empty-state composable
 * instead. Both callbacks go unchanged to every item.
 */
package app.promocode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.VerticalSpacer
import app.infobanner.TitledInfo
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.promocode.ds.PromoCodesListFragmentDS
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppColors
import theme.LocalAppTypography

class PromoCodesListContent(
    val promoCodes: List<PromoCode>?,
    val screen: PromoCodesListFragmentDS,
    val onPromoCodeClick: (String) -> Unit,
    val onPromoCodeAction: (String) -> Unit,
) {
    @Composable operator fun invoke(
        receiver: ColumnScope,
        innerPadding: PaddingValues,
    ) {
        val modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
            .fillMaxHeight()
        val bgColor = LocalAppColors.current.primaryLvl1
        // The background comes before verticalScroll, so the colour fills the viewport and does
        // not scroll with the content; the remembered scroll state keeps the position across
        // recompositions.
        val containerModifier = modifier
            .background(bgColor)
            .verticalScroll(rememberScrollState())
        Column(modifier = containerModifier) {
            // isNullOrEmpty lets the compiler treat promoCodes as non-null inside this branch,
            // which the forEach below relies on.
            if (!promoCodes.isNullOrEmpty()) {
                VerticalSpacer(height = AppDimens.medium)
                val headerModifier = Modifier.padding(AppPaddings.item)
                val headerText = stringResource(id = R.string.available_to_me)
                val bodyB1 = LocalAppTypography.current.bodyB1
                Text(
                    text = headerText,
                    modifier = headerModifier,
                    style = bodyB1,
                )
                promoCodes.forEach { code ->
                    val itemModifier = Modifier.padding(horizontal = AppPaddings.item)
                    screen.PromoCodeView(
                        modifier = itemModifier,
                        promoCode = code,
                        onPromoCodeClick = onPromoCodeClick,
                        onPromoCodeAction = onPromoCodeAction,
                    )
                    // Every item, including the last, is followed by a medium spacer and a
                    // full-width, medium-height grey Box that acts as a divider.
                    VerticalSpacer(height = AppDimens.medium)
                    val dividerModifier = Modifier.fillMaxWidth().height(AppDimens.medium)
                    val dividerColor = LocalAppColors.current.primaryBgLightGrey
                    Box(modifier = dividerModifier.background(dividerColor))
                }
                VerticalSpacer(height = AppDimens.large)
                val infoBoxModifier = Modifier.padding(horizontal = AppPaddings.item)
                val infoText = stringResource(id = R.string.promo_codes_usage_info)
                TitledInfo(
                    modifier = infoBoxModifier,
                    title = infoText,
                )
            } else {
                // The empty state replaces both the header and the info block; the column keeps
                // its padding, background and scroll.
                screen.PromocodeEmptyScreen()
            }
        }
    }
}
