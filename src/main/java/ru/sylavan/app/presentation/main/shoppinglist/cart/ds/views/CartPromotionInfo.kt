/*
 * Defines the cart's info rows. CartInfo is the shared building block: a padded, card-shaped,
 * clickable box holding a surface-coloured row with optional leading content, a title that takes
 * the free width, and a blue chevron. CartPromotionInfo is CartInfo with no leading content.
 * CartAdditionalInfoMessage puts TitledInfo inside the same outer padding. CartDisclaimerInfo
 * draws nothing.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import theme.AppTheme
import app.ui.compose.HorizontalSpacer
import app.infobanner.TitledInfo
import app.theme.AppDimens
import app.theme.AppPaddings

@Composable
fun CartDisclaimerInfo(
    text: String = "Перечисляем 1% на благотворительность"
) {
    // The Box has no children and no size modifier, so it lays out at zero size.
    Box(
        modifier = Modifier
    ) {
        // The text parameter is not rendered.
    }
}

@Composable
fun CartAdditionalInfoMessage(
    title: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(
            horizontal = AppPaddings.content,
            vertical = AppPaddings.contentVertical
        )
    ) {
        TitledInfo(title = title)
    }
}

@Composable
fun CartInfo(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit
) {
    // Padding is applied before clip and clickable, so the outer margin stays outside the tappable
    // area. Clipping before clickable keeps the press indication inside the card shape.
    Box(
        modifier = modifier
            .padding(
                horizontal = AppPaddings.content,
                vertical = AppPaddings.contentVertical
            )
            .clip(shape = AppTheme.shapes.cards)
            .clickable(onClick = { onClick() })
    ) {
        // The surface background is set on the Row inside the clipped Box, so the fill takes the
        // card's rounded shape.
        Row(
            modifier = Modifier
                .background(color = AppTheme.colors.surface)
                .padding(
                    horizontal = AppPaddings.content,
                    vertical = AppPaddings.content
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
            HorizontalSpacer(width = AppDimens.spacingMedium)
            // Weight 1f gives the title all remaining width, which keeps the chevron at the far
            // end even for short titles.
            Text(
                modifier = Modifier.weight(weight = 1f),
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleH3
            )
            HorizontalSpacer(width = AppDimens.spacingMedium)
            // The chevron is decorative, so it has no content description; the title carries the
            // meaning.
            Icon(
                painter = painterResource(id = ru.sylavan.app.R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = AppTheme.colors.regularBlue
            )
        }
    }
}

@Composable
fun CartPromotionInfo(
    text: String = "Перечисляем 1% на благотворительность",
    onClick: () -> Unit
) {
    // No modifier is passed, so the row uses CartInfo's default Modifier plus its own padding.
    CartInfo(
        title = text,
        content = {},
        onClick = onClick
    )
}
