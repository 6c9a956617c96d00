/*
 * Shows a dialog that neither back press nor an outside tap can dismiss. It has a rectangular
 * shape, the theme's background colour and empty text. Its single button calls onClick, and
 * dismiss requests go to EmptyAction, so they do nothing.
 */
package sideeffect

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.DialogProperties
import app.theme.AppThemeLocal

@Composable
fun ScreenContent(
    onClick: () -> Unit
) {
    val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    val background = AppThemeLocal.colors.background
    AlertDialog(
        onDismissRequest = EmptyAction,
        confirmButton = { ComposableContent(onClick) },
        text = { },
        shape = RectangleShape,
        containerColor = background,
        properties = properties
    )
}
