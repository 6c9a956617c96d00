/*
 * Renders an elevated button with a string-resource label and an arrow that points up when
 * expanded and down otherwise. It keeps no state: a click reports the opposite of expanded, and
 * the arrow flips only after the caller passes a new expanded value. Colors and text style come
 * from the app theme composition locals.
 */
package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.sylavan.app.R
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

@Composable
fun BonusesButton(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onClick: (isExpanded: Boolean) -> Unit,
) {
    val icon = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
    val appColors = AppThemeLocal.AppColorsKey.current

    // The callback receives the requested next state, so with expanded = false it gets true.
    ElevatedButton(
        onClick = {
            onClick(!expanded)
        },
        modifier = modifier.height(AppDimens.buttonHeight),
        colors = ButtonDefaults.elevatedButtonColors(containerColor = appColors.buttonBackground),
        elevation = ButtonDefaults.elevatedButtonElevation(defaultElevation = AppDimens.buttonElevation),
        contentPadding = PaddingValues(
            start = AppPaddings.medium,
            end = AppPaddings.medium,
        ),
    ) {
        val appTheme = LocalAppTheme.current
        Text(
            text = stringResource(R.string.bonuses_button_title),
            color = AppThemeLocal.AppColorsKey.current.regularBlack,
            style = appTheme.bodyB1,
        )
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = AppThemeLocal.AppColorsKey.current.iconTint,
        )
    }
}

@Preview
@Composable
private fun BonusesButtonPreview() {
    AppTheme(false) {
        BonusesButton(expanded = false, onClick = {})
    }
}
