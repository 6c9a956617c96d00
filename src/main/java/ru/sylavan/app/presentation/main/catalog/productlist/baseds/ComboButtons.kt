/*
 * Draws the combo offer's role switch as two equal-width buttons in a row, and a shimmering
 * two-block placeholder with the same split. The current role only decides which button is
 * primary, and clicks go straight to the callbacks with no state kept here.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.counter.ButtonType
import app.counter.SimpleButton
import app.theme.AppDimens
import app.theme.AppPaddings
import effects.shimmerEffect
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.FilterRoleTab
import theme.AppTheme

/**
 * The combo offer's two role buttons: "choose" selects the BUY products, "add" the GET products.
 * The button of the current role is the primary one; labels, when given, are the products-count
 * texts shown under the buttons (first BUY, second GET).
 */
@Composable
fun ComboButtons(
    modifier: Modifier = Modifier,
    filterRoleTab: FilterRoleTab?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    labels: Pair<String, String>?,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppPaddings.small)) {
        // This button is primary only when the tab is BUY, so a null tab leaves both buttons
        // secondary.
        ComboButton(
            title = stringResource(R.string.combo_offer_chose_product),
            subtitle = labels?.first,
            isSelected = filterRoleTab == FilterRoleTab.BUY,
            onClick = onPrimaryClick,
        )
        // This button is primary only when the tab is GET, and it takes the second label.
        ComboButton(
            title = stringResource(R.string.combo_offer_add_product),
            subtitle = labels?.second,
            isSelected = filterRoleTab == FilterRoleTab.GET,
            onClick = onSecondaryClick,
        )
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.ComboButton(
    title: String,
    subtitle: String?,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // weight(1f) on both columns splits the row width, minus the small spacing, into two equal
    // halves.
    Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            type = if (isSelected) ButtonType.Primary else ButtonType.Secondary,
            onClick = onClick,
        )
        // A null or empty subtitle shows no text, so when labels is null each column holds only
        // its button.
        if (!subtitle.isNullOrEmpty()) {
            Text(text = subtitle, style = AppTheme.typography.hintC3)
        }
    }
}

/** Placeholder of the two combo buttons while the offer loads. */
@Composable
fun ComboButtonsSkeleton(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(AppPaddings.small)) {
        // Two blocks take the same weight split as the real buttons, at the button height and
        // corner radius. Clipping comes before the shimmer, so the shimmer stays inside the
        // rounded shape.
        repeat(2) {
            Box(
                Modifier
                    .weight(1f)
                    .height(AppDimens.buttonHeight)
                    .clip(RoundedCornerShape(AppDimens.buttonCornerRadius))
                    .shimmerEffect()
            )
        }
    }
}
