/*
 * Text button labelled through TextButtonLabel; a null onClick leaves the button tappable but
 * inert.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.TextButton

@Composable
fun ClickableTextButton(onClick: (() -> Unit)?, text: String) {
    TextButton(onClick = { onClick?.invoke() }) {
        TextButtonLabel(text)
    }
}
