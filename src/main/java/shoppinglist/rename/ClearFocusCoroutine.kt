/*
 * Suspend lambda that ignores its CoroutineScope and only calls b on the held FocusRequester.
 */
package shoppinglist.rename

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ClearFocusCoroutine(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.b()
    }
}
