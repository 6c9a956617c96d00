package app.bonuses.input

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that only clears the focus; the scope argument is ignored.
 */
class FocusClearSuspendLambda(private val focusState: FocusManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusState.clearFocus()
    }
}
