package ru.sylavan.app.presentation.staticpages.ds

import theme.AppTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.theme.AppPaddings

import ru.sylavan.app.presentation.staticpages.model.PickupPointVO

@Composable
internal fun PickupPointCard(
    point: PickupPointVO,
    selected: Boolean,
) {
    val typography = AppTheme.typography.body
    // Text color depends on whether the point is the selected one
    val textColor: Color
    if (selected) {
        textColor = AppTheme.colors.textAccent
    } else {
        textColor = AppTheme.colors.textPrimary
    }
    // Wraps the name text in a background colour from the theme, and applies the two
    // padding values around it.
    val modifier = Modifier
        .wrapContentSize()
        .background(AppTheme.colors.backgroundSecondary, RectangleShape)
        .padding(AppPaddings.horizontal, AppPaddings.itemSpacing)
    // Draws the point name with the colour picked above.
    Text(point.name, modifier, textColor, style = typography)
}
