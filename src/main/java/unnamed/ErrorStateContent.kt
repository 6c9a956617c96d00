package unnamed

import androidx.compose.runtime.Composable
import d2.q0_2

@Composable
fun ErrorStateContent(
    onRetry: () -> Unit,
    errorCode: Int,
    message: String
) {
    // Clicking always runs onRetry; the label gets errorCode as its flags value.
    q0_2.d(onClick = { onRetry() }) {
        OutlinedTextButtonLabel(text = message, flags = errorCode)
    }
}
