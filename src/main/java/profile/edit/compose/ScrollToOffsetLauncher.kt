/*
 * Builds a plain action that launches scrollToOffset in the given scope; the offset is read when
 * that coroutine runs.
 */
package profile.edit.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun scrollToOffsetLauncher(
    scope: CoroutineScope,
    scrollState: ScrollState,
    offsetState: MutableState<Float>
): () -> Unit = {
    scope.launch { scrollToOffset(scrollState, offsetState) }
    Unit
}
