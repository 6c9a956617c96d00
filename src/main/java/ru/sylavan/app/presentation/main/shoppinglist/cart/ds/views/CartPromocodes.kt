/*
 * Renders the cart's promocode section: a tappable header row titled with the choose-promocode
 * string, followed by each promocode shown as an uppercase chip. The chips sit in a wrapping flow
 * layout. Only the header reacts to taps, since onClick is forwarded to CartInfo and the chips
 * have no click handler. The preview below draws three sample codes.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import theme.LocalAppColors

/**
 * FlowRow is an experimental layout API, so this opt-in is needed for the function to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CartPromocodes(
    modifier: Modifier = Modifier,
    promocodes: List<String>,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = LocalAppColors.current.background)
    ) {
        VerticalSpacer(height = AppDimens.spacingSmall)
        // Empty content leaves the header with only its title and trailing chevron. Its background
        // repeats the column's, so no colour seam shows around the padded card.
        CartInfo(
            modifier = Modifier
                .background(color = LocalAppColors.current.background),
            title = stringResource(id = R.string.choose_promocode_title),
            content = {},
            onClick = onClick
        )
        // Chips wrap to a new line when the width runs out. They are spaced spacingSmall apart
        // within a line and spacingMedium between lines.
        FlowRow(
            Modifier
                .background(color = LocalAppColors.current.background)
                .padding(horizontal = AppDimens.spacingLarge)
                .padding(bottom = AppDimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium)
        ) {
            // The index is used only for the test tag, giving promocodeName_0, promocodeName_1 and
            // so on, so duplicate codes still get distinct tags. With an empty list no chips
            // appear, but the bottom padding remains.
            promocodes.forEachIndexed { index, promocode ->
                Box(
                    modifier = Modifier
                        .clip(shape = AppTheme.shapes.bubbles)
                        .background(color = AppTheme.colors.surface)
                        .padding(
                            horizontal = AppPaddings.chipHorizontal,
                            vertical = AppPaddings.chipVertical
                        )
                ) {
                    Text(
                        modifier = Modifier
                            .withTestTag("promocodeName_$index"),
                        text = promocode.uppercase(),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.bodyBold
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun CartPromocodesPreview() {
    AppTheme(false) {
        CartPromocodes(
            promocodes = listOf(
                "BHX123445EXYZJS",
                "UBHTY6VCXJASDYU",
                "CXYASGSER234F.B"
            ),
            onClick = {}
        )
    }
}
