/*
 * Holds a reusable composable that draws the edit icon at the shared icon size, tinted with the
 * theme's regularOrange colour.
 */
package ru.sylavan.app.presentation.main.shoppinglist.settings.ds

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.sylavan.app.R
import app.theme.AppDimens
import theme.AppTheme

internal val lambda1: @Composable () -> Unit = @Composable {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(R.drawable.ic_edit),
        contentDescription = null,
        modifier = Modifier.size(AppDimens.iconSize),
        tint = AppTheme.colors.regularOrange
    )
}
