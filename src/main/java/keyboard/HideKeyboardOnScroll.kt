package keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Hides the soft keyboard when a scroll starts.
 */
@Composable
fun HideKeyboardOnScroll(isScrollInProgress: Boolean) {
    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(isScrollInProgress) {
        if (isScrollInProgress) keyboardController?.hide()
    }
}
