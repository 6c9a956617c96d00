/*
 * Draws a fixed-height top bar for the filters screen: a left-arrow icon button, a title from a
 * string resource and an optional trailing cart-icon button, all in one row above a bottom
 * divider. The toolbar keeps no state of its own. The caller passes in both click actions and
 * decides through isRightButtonVisible whether the trailing button is composed. Colors, typography
 * and sizes all come from the shared theme objects, so changing those objects restyles this bar.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.HorizontalSpacer
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import ru.sylavan.app.R

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    onLeftButtonCLick: () -> Unit,
    isRightButtonVisible: Boolean,
    onRightButtonClick: () -> Unit,
) {
    // The Column has a fixed toolbar height, so the Row below fills the height left over by the
    // divider, which stays inside the same bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.toolbarHeight)
            .background(AppTheme.colors.background)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same spacing is used before and after the icon button, so the button sits an
            // equal distance from the start edge and from the title.
            HorizontalSpacer(width = AppDimens.toolbarSpacing)
            IconButton(
                onClick = onLeftButtonCLick,
                modifier = Modifier.size(AppDimens.toolbarButtonSize)
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_arrow_left), contentDescription = null)
            }
            HorizontalSpacer(width = AppDimens.toolbarSpacing)
            // weight(1f) makes the title take all the row width the buttons leave, which pushes
            // the trailing button to the end edge.
            Text(
                text = stringResource(id = R.string.filters),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title
            )
            // When this is false nothing is composed here, and the weighted title stretches to the
            // end of the row.
            if (isRightButtonVisible) {
                // The container color matches the toolbar background, so the button blends into
                // the bar. Its horizontal padding reuses the shared content padding.
                TextButton(
                    onClick = onRightButtonClick,
                    modifier = Modifier.height(AppDimens.toolbarActionHeight),
                    colors = ButtonDefaults.textButtonColors(containerColor = AppTheme.colors.background),
                    contentPadding = PaddingValues(horizontal = AppPaddings.content)
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_cart), contentDescription = null)
                }
            }
        }
        // The divider is the Column's last child, so it always sits at the bottom edge of the
        // fixed toolbar height.
        HorizontalDivider(color = AppTheme.colors.divider)
    }
}

/**
 * Renders the toolbar in the light theme with the trailing button hidden and empty click handlers.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
internal fun FiltersToolbarPreview() {
    AppTheme(darkTheme = false) {
        Toolbar(
            onLeftButtonCLick = { },
            isRightButtonVisible = false,
            onRightButtonClick = { },
        )
    }
}
