package addcard.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import ru.sylavan.app.presentation.auth.addcard.AddCardCloseIcon

/**
 * The close button of the add-card top bar.
 */
class AddCardButtonContent(private val content: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = content) {
            AddCardCloseIcon()
        }
    }
}
