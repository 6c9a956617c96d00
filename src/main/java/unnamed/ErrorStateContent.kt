package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.material3.OutlinedButton

@Composable
fun ErrorStateContent(
    onRetry: () -> Unit,
    errorCode: Int,
    message: String
) {
    // Clicking always runs onRetry; errorCode was the label's Compose flags and is not read.
    OutlinedButton(onClick = { onRetry() }) {
        OutlinedTextButtonLabel(text = message)
    }
}
