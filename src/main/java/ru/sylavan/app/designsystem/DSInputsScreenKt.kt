/*
 * Shows an empty padded column for the inputs section. A helper renders it under AppTheme with a
 * no-op back handler.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import theme.AppTheme

@Composable
fun DSInputsScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        Column(modifier = Modifier.padding(AppPaddings.regular)) {
        }
    }
}

@Composable
fun DSInputsScreenPreview() {
    AppTheme(false) {
        DSInputsScreen(onBackClick = {})
    }
}
