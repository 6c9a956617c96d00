/*
 * Draws a Material button with no label content, indented by the app's start content padding, that
 * invokes onClick when pressed.
 */
package solmetec.review

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens

@Composable
fun SolmeTecComposable(
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(start = AppDimens.contentStartPadding),
    ) {
    }
}
