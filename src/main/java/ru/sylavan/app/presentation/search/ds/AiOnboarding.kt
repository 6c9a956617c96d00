/*
 * Draws a dimmed, tappable overlay that introduces an AI feature on the search screen. The outer
 * Box fills with a half-transparent scrim and reports any tap on it through onOverlayClick. Inside
 * it, a large surface-coloured circle is drawn first, and a fixed-height column of icons, title
 * and subtitle sits on top of it. Both children are anchored to the bottom centre. The composable
 * keeps no state of its own, so each recomposition rebuilds it from the theme and the string
 * resources.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.compose.paddedSpacer
import camera.clickable as noRippleClickable
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

/**
 * AI Onboarding overlay.
 *
 * Полупрозрачный оверлей онбординга AI на экране поиска.
 *
 * @param onOverlayClick — тап по затемнённой области
 */
@Composable
fun AiOnboarding(
    modifier: Modifier = Modifier,
    onOverlayClick: () -> Unit,
) {
    // Read once so that the scrim, the circle and every icon and text tint come from the same
    // colour scheme.
    val colors = MaterialTheme.colorScheme

    // The background modifier comes before clickable, so the whole area the caller sizes through
    // modifier is both tinted and tappable. Children are drawn in the order they are declared, so
    // the circle lies under the column. The circle's 200dp corner radius is half its 400dp size,
    // which makes it round. Its y offset of 200dp pushes half of it below the bottom edge, and its
    // x offset of -120dp moves its centre 120dp left of the middle.
    Box(
        modifier = modifier
            // затемнение под оверлеем
            .background(
                color = colors.scrim.copy(alpha = 0.5f),
                shape = RectangleShape // no radius
            )
            .clickable(onClick = onOverlayClick),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Decorative circle, shifted partly below the bottom edge
        Box(
            modifier = Modifier
                .size(400.dp)
                .offset(x = (-120).dp, y = 200.dp)
                .noRippleClickable {}
                .background(
                    colors.surface,
                    RoundedCornerShape(200.dp)
                ),
        )
        // The fixed 234dp height and zero vertical padding keep the text block the same size
        // whatever the strings hold, and the horizontal inset uses contentPadding.
        Column(
            modifier = Modifier
                .padding(horizontal = AppPaddings.contentPadding, vertical = 0.dp)
                .height(234.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon composition row (search + arrow + AI)
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // search
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = colors.onSurface
                )
                // arrow
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_swap),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = colors.onSurface.copy(alpha = 0.5f)
                )
                // AI icon
                Icon(
                    painter = painterResource(R.drawable.ic_ai_big),
                    contentDescription = null,
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = colors.onSurface
                )
            }

            // The larger contentPadding gap separates the icon row from the title, and the smaller
            // itemSpacing gaps follow below it.
            paddedSpacer(size = AppPaddings.contentPadding)

            Text(
                text = stringResource(R.string.ai_onboarding_title),
                style = AppTheme.typography.title,
                color = colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
            )

            paddedSpacer(size = AppPaddings.itemSpacing)

            Text(
                text = stringResource(R.string.ai_onboarding_subtitle),
                style = AppTheme.typography.body,
                color = colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
            )

            // This trailing gap keeps the subtitle away from the column's bottom edge.
            paddedSpacer(size = AppPaddings.itemSpacing)
        }
    }
}

@Preview
@Composable
private fun AiOnboardingPreview() {
    // The preview renders inside AppTheme(false) with a click handler that does nothing.
    AppTheme(false) {
        AiOnboarding(onOverlayClick = {})
    }
}
