package app.ui.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppDimens

/**
 * Square icon button that clears with a filled Clear icon; it has no content description, so
 * accessibility services get no label for it.
 */
internal class ButtonContent2(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        // Keyed on onClick only in effect, since the constant key never changes; a new callback
        // rebuilds the wrapper.
        val click = remember(true, onClick) { { onClick() } }
        Button(
            onClick = click,
            modifier = Modifier.size(AppDimens.iconButtonSize),
        ) {
            Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
        }
    }
}
