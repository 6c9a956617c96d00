/*
 * Captures an enabled flag, a Long color and a content slot, and passes them unchanged and in that
 * order to PanelWithContent.
 */
package app.event

import androidx.compose.runtime.Composable

/** Re-invokes [PanelWithContent] with the captured arguments. */
internal class ContentWrapperLambda(
    private val enabled: Boolean,
    private val color: Long,
    private val content: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        PanelWithContent(enabled, color, content)
    }
}
