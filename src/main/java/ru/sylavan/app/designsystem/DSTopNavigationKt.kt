/*
 * Declares a top navigation screen and its preview; each applies AppTheme with nothing placed
 * inside it.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

@Composable
fun DSTopNavigationScreen(onBackClick: () -> Unit) {
    AppTheme {
    }
}

@Preview
@Composable
fun DSTopNavigationScreenPreview() {
    AppTheme {
    }
}
