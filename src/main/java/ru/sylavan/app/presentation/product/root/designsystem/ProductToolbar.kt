/*
 * Draws a product screen toolbar with a back arrow, a title area and favorite and share buttons,
 * in that order from left to right. The caller owns all state: the composable only shows
 * isFavorite, title and showTitle and passes each click to its callback. The title is shown only
 * while showTitle is true and title is non-null, and it slides in and out vertically.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun ProductToolbar(
    modifier: Modifier = Modifier,
    onLeftIconClick: () -> Unit,
    isFavorite: Boolean,
    onFavoriteClick: () -> Unit,
    onShareClick: () -> Unit,
    title: String?,
    showTitle: Boolean,
) {
    // Padding comes after background in the modifier chain, so the background also fills the
    // horizontal padding.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(AppDimens.toolbarHeight)
            .background(color = AppTheme.colors.primaryLvl1)
            .padding(horizontal = AppPaddings.toolbarHorizontal),
    ) {
        IconButton(onClick = onLeftIconClick, modifier = Modifier.size(AppDimens.iconButtonSize)) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left_32),
                contentDescription = null,
                tint = AppTheme.colors.regularOrange,
            )
        }

        // The weight of 1f gives this Box all the width left after the three fixed-size buttons,
        // so the buttons stay at the edges whether or not the title is visible.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The title slides in and out by half of its height
            androidx.compose.animation.AnimatedVisibility(
                visible = showTitle && title != null,
                enter = slideInVertically(initialOffsetY = { it / 2 }),
                exit = slideOutVertically(targetOffsetY = { it / 2 }),
            ) {
                // AnimatedVisibility keeps this Text composed while it exits, so title may already
                // be null here, and orEmpty() turns that into an empty string.
                Text(
                    text = title.orEmpty(),
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.title,
                )
            }
        }

        IconButton(onClick = onFavoriteClick, modifier = Modifier.size(AppDimens.iconButtonSize)) {
            // isFavorite true selects ic_like_32 and false selects ic_like_orange_32, and both get
            // the same regularOrange tint.
            Icon(
                painter = painterResource(if (isFavorite) R.drawable.ic_like_32 else R.drawable.ic_like_orange_32),
                contentDescription = null,
                tint = AppTheme.colors.regularOrange,
            )
        }

        IconButton(onClick = onShareClick, modifier = Modifier.size(AppDimens.iconButtonSize)) {
            Icon(
                painter = painterResource(R.drawable.ic_share_32),
                contentDescription = null,
                tint = AppTheme.colors.regularOrange,
            )
        }
    }
}
