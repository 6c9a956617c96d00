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
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.paddedSpacer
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
    val changed: Int,
) : Function4<ColumnScope, PaddingValues, Composer, Int, Unit> {
    @Composable override fun invoke(
        receiver: ColumnScope,
        innerPadding: PaddingValues,
        composer: Composer,
        value: Int,
    ) {
        // Marks innerPadding as changed or unchanged when the caller left it undecided
        var dirty = value
        // Slot 0x70 holds innerPadding's state; zero means the caller left it undecided, so the
        // composer is asked.
        if ((value and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 0x20 else 0x10)
        }
        // Mask 0x2D1 tests innerPadding and the low bits; 0x90 means nothing changed, so the body
        // may be skipped.
        if ((dirty and 0x2D1) != 0x90 || !composer.skipping) {
            val modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .fillMaxHeight()
            val bgColor = LocalAppColors.current.primaryLvl1
            val containerModifier = modifier
                .background(bgColor)
                .verticalScroll(rememberScrollState())
            Column(modifier = containerModifier) {
                // Null and empty lists both fall through to the empty screen.
                if (!promoCodes.isNullOrEmpty()) {
                    paddedSpacer(height = AppDimens.medium)
                    val headerModifier = Modifier.padding(AppPaddings.item)
                    val headerText = stringResource(id = R.string.available_to_me)
                    val bodyB1 = LocalAppTypography.current.bodyB1
                    Text(
                        text = headerText,
                        modifier = headerModifier,
                        style = bodyB1,
                    )
                    // Each code gets its view, a spacer and a full-width separator band, the last
                    // one included.
                    promoCodes.forEach { code ->
                        val itemModifier = Modifier.padding(horizontal = AppPaddings.item)
                        // Shifts the caller's change flags into PromoCodeView's parameter slots
                        screen.PromoCodeView(
                            modifier = itemModifier,
                            promoCode = code,
                            onPromoCodeClick = onPromoCodeClick,
                            onPromoCodeAction = onPromoCodeAction,
                            composer = composer,
                            changed = ((changed shl 3) and 0x380) or 0x8000 or ((changed shl 3) and 0x1C00),
                            defaultMask = 0,
                        )
                        paddedSpacer(height = AppDimens.medium)
                        val dividerModifier = Modifier.fillMaxWidth().height(AppDimens.medium)
                        val dividerColor = LocalAppColors.current.separator
                        // The divider is a filled Box of height AppDimens.medium, not a line.
                        Box(modifier = dividerModifier.background(dividerColor))
                    }
                    // The usage info appears only when at least one code is shown.
                    paddedSpacer(height = AppDimens.large)
                    val infoBoxModifier = Modifier.padding(horizontal = AppPaddings.item)
                    val infoText = stringResource(id = R.string.promo_codes_usage_info)
                    TitledInfo(
                        modifier = infoBoxModifier,
                        text = infoText,
                    )
                } else {
                    // Flag 0x08 is passed as a fixed value, not taken from the caller's flags.
                    screen.PromocodeEmptyScreen(composer = composer, changed = 0x08)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
