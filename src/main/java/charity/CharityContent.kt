/*
 * Lays out the scrollable donation form: a clickable banner card, the bonus header with the
 * balance, and a numeric amount input with a balance caption above it. All data comes in through
 * the constructor, and every user action leaves through the three callbacks. The class keeps no
 * state of its own, so the caller must build it again with new values for the screen to change.
 */
package charity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.ui.input.InputTextClearable
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.CharityConfig

/**
 * quantity may be null and is then shown as an empty field; bonusesTitle is the balance text drawn
 * beside the bonus sign.
 */
internal class CharityContent(
    private val bonusesTitle: String,
    private val config: CharityConfig?,
    private val quantity: String?,
    private val currentBalanceLabel: String,
    private val onCharitySelected: (CharityConfig?) -> Unit,
    private val onQueryChanged: (String) -> Unit,
    private val onToggle: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // verticalScroll comes before padding, so the horizontal padding sits inside the scrolling
        // area while the background fills the whole box.
        Column(
            Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppPaddings.regular)
        ) {
            VerticalSpacer(height = AppDimens.screenTopSpacing)
            // Keyed on both inputs, so the card keeps the same click object across recompositions
            // and gets a new one only when the config or the callback changes; a click while the
            // config is null does nothing.
            val onBannerClick = remember(config, onCharitySelected) {
                ConfigOrTagCallback(config, onCharitySelected)
            }
            ElevatedCard(
                onClick = onBannerClick,
                shape = RoundedCornerShape(AppDimens.cardCornerRadius),
                colors = CardDefaults.elevatedCardColors().copy(containerColor = AppTheme.colors.cardBackground),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = AppDimens.cardElevation),
                content = { CharityBannerImage(config)(this) }
            )
            VerticalSpacer(height = AppDimens.itemSpacing)
            Text(
                stringResource(R.string.bonuses_header),
                Modifier.withTestTag("bonuses_header"),
                style = AppTheme.typography.header
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(bonusesTitle, Modifier.withTestTag("bonuses_title"), style = AppTheme.typography.titleH1)
                Image(
                    painter = painterResource(R.drawable.ic_bonus_balance_sign),
                    contentDescription = null
                )
            }
            VerticalSpacer(height = AppDimens.sectionSpacing)
            Text(
                stringResource(R.string.how_much_donate),
                Modifier.withTestTag("how_much_donate"),
                style = AppTheme.typography.header
            )
            VerticalSpacer(height = AppDimens.itemSpacing)
            // Clearing sends an empty string through the same callback as typing, so the caller
            // sees it exactly as if the user had deleted the text.
            val onClear = remember(onQueryChanged) { { onQueryChanged("") } }
            // The current balance labels the input.
            Text(currentBalanceLabel, style = AppTheme.typography.caption)
            // KeyboardType.Number only chooses the keyboard, and onQueryChanged receives whatever
            // text the field reports, so any checking of the amount is up to the caller.
            InputTextClearable(
                modifier = Modifier.withTestTag("bonuses_input"),
                value = quantity.orEmpty(),
                placeholder = stringResource(R.string.bonuses_quantity),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                onValueChange = onQueryChanged,
                onFocusChange = onToggle,
                onClearClick = onClear
            )
        }
    }
}
