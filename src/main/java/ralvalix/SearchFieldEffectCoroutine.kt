/*
 * The flag is read once per call, so a later change matters only if the coroutine runs again; the
 * scope argument is not used.
 */
package ralvalix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [onFocusRequest] when the flag held by [focusRequester] is set.
 */
class SearchFieldEffectCoroutine(
    private val onFocusRequest: () -> Unit,
    private val focusRequester: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shouldFocusSearchField = focusRequester.value
        if (shouldFocusSearchField) {
            onFocusRequest()
        }
    }
}
