/*
 * Shows a more-screen section heading as plain text in the hintC3 style, inset by the app's
 * standard horizontal padding.
 */
package ru.sylavan.app.presentation.main.more.sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun MoreSectionTitle(
    title: String,
) {
    Text(
        text = title,
        modifier =
            Modifier
                .padding(horizontal = AppPaddings.horizontal),
        style = AppTheme.typography.hintC3,
    )
}
