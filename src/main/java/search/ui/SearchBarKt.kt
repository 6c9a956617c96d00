/*
 * Draws a rounded, outlined search bar whose whole surface is tappable, with a leading search icon
 * or mode button, a one-line title and a trailing icon button. SearchBar does all the drawing,
 * while SearchBarWithMode and SearchBarClassic forward to it with showModeSwitch fixed to false
 * and true. The focused flag changes the title color and swaps the trailing icon.
 */
package search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.AppThemeLocal
import theme.LocalAppColors
import app.ui.compose.HorizontalSpacer
import app.ui.compose.withTestTag
import ru.sylavan.app.presentation.search.ds.SearchMode
import ru.sylavan.app.R

/**
 * The default modifier fills the width, adds padding and fixes the height. A modifier passed by
 * the caller replaces that whole chain, so it must size the bar itself.
 */
@Composable
public fun SearchBar(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppPaddings.barHorizontal, vertical = AppPaddings.barVertical)
        .height(AppDimens.searchBarHeight),
    text: String = stringResource(R.string.product_search),
    focused: Boolean,
    onSearchClick: () -> Unit,
    onScannerClick: () -> Unit,
    searchMode: SearchMode,
    showModeSwitch: Boolean,
    onIconClick: () -> Unit,
) {
    // The Surface onClick makes a tap anywhere on the bar start a search. Taps on the inner
    // IconButtons go to their own callbacks instead.
    Surface(
        onClick = onSearchClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.searchBarCorner),
        border = BorderStroke(1.dp, LocalAppColors.current.outline),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The plain search icon shows when the mode is CLASSIC or the switch is hidden, so AI
            // with showModeSwitch false still shows it. Only a non-classic mode with the switch
            // shown gets the tappable mode button.
            if (searchMode == SearchMode.CLASSIC || !showModeSwitch) {
                HorizontalSpacer(AppPaddings.iconGap)
                Icon(
                    modifier = Modifier.size(AppDimens.iconSize),
                    painter = painterResource(R.drawable.ic_search_new),
                    contentDescription = null,
                    tint = LocalAppColors.current.accent
                )

            } else {
                HorizontalSpacer(AppPaddings.modeIconGap)
                // If the mode has no bttnIcon, returning from the Surface content ends it after
                // this spacer, so the title and the trailing button are not drawn either.
                val bttnIcon = searchMode.bttnIcon ?: return@Surface
                // Sets the Material minimum touch target for this button to
                // AppDimens.minTouchSize.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.minTouchSize) {
                    IconButton(onClick = onIconClick) {
                        Image(
                            painter = painterResource(bttnIcon),
                            contentDescription = null,
                        )
                    }
                }
            }
            HorizontalSpacer(AppPaddings.titleGap)
            // weight(1f) gives the title all the width the icons and spacers leave, which pushes
            // the trailing button to the end.
            Text(
                modifier = Modifier.weight(1f).withTestTag("searchTitle"),
                text = text,
                color = if (focused) LocalAppColors.current.accent else LocalAppColors.current.textSecondary,
                maxLines = 1,
                style = AppThemeLocal.typography.body,
            )
            HorizontalSpacer(AppPaddings.iconGap)
            // When focused the bar shows the grey scanner icon, and otherwise the clear-in-circle
            // icon. Taps on either icon go to onScannerClick.
            val icon = if (focused) R.drawable.ic_barcode_scanner_grey else R.drawable.ic_clear_in_circle
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides AppDimens.minTouchSize) {
                IconButton(onClick = onScannerClick) {
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Forwards with the switch hidden, so isAi only picks AI or CLASSIC and the bar always shows the
 * plain search icon. Focused defaults to true.
 */
@Composable
public fun SearchBarWithMode(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppPaddings.barHorizontal, vertical = AppPaddings.barVertical)
        .height(AppDimens.searchBarHeight),
    onSearchClick: () -> Unit,
    focused: Boolean = true,
    onScannerClick: () -> Unit,
    onIconClick: () -> Unit,
    text: String = stringResource(R.string.product_search),
    isAi: Boolean
) {
    SearchBar(
        modifier = modifier,
        text = text,
        focused = focused,
        onSearchClick = onSearchClick,
        onScannerClick = onScannerClick,
        showModeSwitch = false,
        searchMode = if (isAi) SearchMode.AI else SearchMode.CLASSIC,
        onIconClick = onIconClick,
    )
}

/**
 * Forwards with the switch shown, so any mode other than CLASSIC replaces the search icon with the
 * tappable mode button. No argument has a default here.
 */
@Composable
public fun SearchBarClassic(
    modifier: Modifier,
    text: String,
    focused: Boolean,
    onSearchClick: () -> Unit,
    onScannerClick: () -> Unit,
    searchMode: SearchMode,
    onIconClick: () -> Unit,
) {
    SearchBar(
        modifier = modifier,
        text = text,
        focused = focused,
        onSearchClick = onSearchClick,
        onScannerClick = onScannerClick,
        showModeSwitch = true,
        searchMode = searchMode,
        onIconClick = onIconClick
    )
}
