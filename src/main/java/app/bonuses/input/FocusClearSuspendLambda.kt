package app.bonuses.input

import androidx.compose.ui.focus.i_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that only calls b on the given i_2; the scope argument is ignored.
 */
class FocusClearSuspendLambda(private val focusState: i_2) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusState.b()
    }
}
