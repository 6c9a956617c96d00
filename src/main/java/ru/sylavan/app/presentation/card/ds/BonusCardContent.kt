/*
 * Renders the bonus card: a tinted full-width box with a decorative image in its top-right corner,
 * behind a padded column that holds the balance title, the bonus value with its sign, info text,
 * an optional balance line, and a row pairing the barcode with a brightness button.
 */
package ru.sylavan.app.presentation.card.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import theme.AppTheme
import app.ui.compose.withTestTag
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.card.CardDt
import app.theme.AppDimens
import app.theme.AppPaddings

/**
 * Stateless: every value comes from the caller, so a new bonusValue, balanceText or brightnessHigh
 * appears only after the caller recomposes with it.
 */
@Composable
fun BonusCardContent(
    card: CardDt?,
    bonusValue: String,
    balanceText: String?,
    brightnessHigh: Boolean,
    barcodeDescription: @Composable () -> Unit,
    onCardClick: () -> Unit,
    onBarcodeError: (Exception) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.primaryLvl2)
    ) {
        // Drawn before the column, so the Box paints it underneath the text and barcode, pinned to
        // the top-right corner.
        Image(
            painter = painterResource(R.drawable.ic_circles_on_card),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        Column(modifier = Modifier.padding(AppDimens.contentPadding)) {
            Text(
                text = stringResource(R.string.bonuses_balance),
                style = AppTheme.typography.titleH3
            )
            // Bottom alignment keeps the bonus sign level with the lower edge of the large value
            // text.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = bonusValue,
                    modifier = Modifier.withTestTag("bonus_card_1"),
                    style = AppTheme.typography.titleH1
                )
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_bonus_balance_sign),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.height(AppDimens.textSpacing))
            Text(
                text = stringResource(R.string.bonus_info),
                color = AppTheme.colors.regularDarkGrey,
                style = AppTheme.typography.hintC3
            )
            // Null, empty and whitespace-only text all skip this line; the check also smart-casts
            // balanceText to non-null for Text.
            if (!balanceText.isNullOrBlank()) {
                Text(
                    text = balanceText,
                    color = AppTheme.colors.regularDarkGrey,
                    style = AppTheme.typography.hintC3
                )
            }
            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // card may be null and is passed on as is, along with the description slot and
                // onBarcodeError; the two paddings stack, offsetting it vertically and from the
                // start edge.
                Barcode(
                    Modifier
                        .padding(vertical = AppPaddings.barcodeVertical)
                        .padding(start = AppPaddings.barcodeStart),
                    card,
                    barcodeDescription,
                    onBarcodeError
                )
                Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))
                // Taps only call onCardClick; nothing here flips brightnessHigh, so the icon
                // reflects whatever value the caller passes back.
                IconButton(onClick = onCardClick) {
                    BrightnessIconContent(brightnessHigh)
                }
            }
        }
    }
}
