/*
 * Draws the sheet's clear control as a single-line orange text label with a shaped click area,
 * followed by medium vertical spacing.
 */
package ru.sylavan.app.presentation.recipes.ds.filters

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import ru.sylavan.app.R
import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppTypography
import app.ui.compose.VerticalSpacer

class ClearButtonContent(
    private val onClick: (String) -> Unit,
    private val screen: RecipeFiltersFragmentBottomSheetDS
) {
    @Composable
    operator fun invoke() {
        // clip comes before clickable so the press indication is bounded by the button shape.
        Text(
            modifier = Modifier
                .clip(LocalAppShapes.current.smallButtons)
                .clickable(onClick = ReportFilterIdAction(onClick, screen)),
            text = stringResource(R.string.clear),
            style = LocalAppTypography.current.bodyB2,
            color = LocalAppColors.current.regularOrange,
            maxLines = 1
        )
        VerticalSpacer(AppDimens.medium)
    }
}
