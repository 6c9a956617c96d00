/*
 * Draws the given text as a primary-black H3 title, using the colors and typography from the app
 * theme.
 */
package ys

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
fun ShoppingListText(text: String) {
    val typography = AppTheme.typography
    val colors = AppTheme.colors
    Text(
        text = text,
        color = colors.primaryBlack,
        style = typography.titleH3,
    )
}
