/*
 * Shows a context icon from a drawable resource id, tinted the theme's regular orange and made
 * focusable; a null id draws nothing.
 */
package ru.sylavan.app.designsystem.globusviews

import androidx.compose.foundation.focusable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppThemeLocal

@Composable
internal fun ContextIconContent(
    contextType: Int?
) {
    // With no content description, accessibility services treat the icon as decorative.
    contextType?.let { contextType ->
        Icon(
            painter = painterResource(id = contextType),
            contentDescription = null,
            modifier = Modifier
                .focusable(),
            tint = AppThemeLocal.current.regularOrange
        )
    }
}
