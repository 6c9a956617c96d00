/*
 * Shows a dialog whose optional title, body and link-style caption button each appear only when
 * their string is non-null. The confirm slot is always an ErrorStateContent: it shows tag and
 * calls onDismiss when pressed. onDismissRequest is empty, so back presses and outside taps leave
 * the dialog open.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import theme.LocalAppShapes
import theme.LocalAppColors

@Composable
fun ActionCard(
    title: String?,
    subtitle: String?,
    caption: String?,
    count: Int,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    tag: String
) {
    // Each nullable string becomes a composable slot or stays null, and AlertDialog leaves out
    // slots that are null.
    val title = title?.let { value ->
        @Composable { TextBlock(value) }
    }
    val subtitle = subtitle?.let { value ->
        @Composable { SecondaryTextBlock(value) }
    }
    val caption = caption?.let { value ->
        @Composable {
            ClickableTextButton(
                text = value,
                onClick = onClick
            )
        }
    }

    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            ErrorStateContent(
                message = tag,
                onRetry = onDismiss,
                errorCode = count
            )
        },
        dismissButton = caption,
        title = title,
        text = subtitle,
        containerColor = LocalAppColors.current.primaryLvl1,
        shape = LocalAppShapes.current.cards
    )
}
