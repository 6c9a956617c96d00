/*
 * Draws a fixed string with Material 3 Text, coloured regularGrey and styled bodyB2, both taken
 * from the app theme's composition locals.
 */
package ru.sylavan.app.presentation.chat.ds

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme

private class TextComposable(private val text: String) {
        @Composable
        operator fun invoke() {
            // Reading .current binds the text to the nearest provided theme values, so it
            // recomposes when they change.
            Text(text = text, color = AppThemeLocal.AppColorsKey.current.regularGrey, style = LocalAppTheme.current.bodyB2)
        }
    }
