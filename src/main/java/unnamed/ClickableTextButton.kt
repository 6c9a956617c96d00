package unnamed

import androidx.compose.runtime.Composable
import d2.d

@Composable
fun ClickableTextButton(onClick: (() -> Unit)?, text: String) {
    // A null onClick still gives a clickable button that does nothing when pressed.
    d(onClick = { onClick?.invoke() }) {
        TextButtonLabel(text)
    }
}
