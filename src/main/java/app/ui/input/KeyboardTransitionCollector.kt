/*
 * Watches the IME inset height and labels each change as keyboard opening, closing or idle,
 * publishing the label to transitionState. scan pairs each height with the one before it, and the
 * pair is compared. Every non-idle step then runs an ImeStateDebounceCollector over imeState for
 * the current height.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.withContext
import m1.k2_2

// Helper class for collecting IME transitions
class KeyboardTransitionCollector(
    private val insetsState: k2_2,
    private val keyboardController: Density,
    private val transitionState: MutableState<KeyboardTransitionState>,
    private val scope: CoroutineScope,
    private val imeState: MutableState<Job?>
) {
    suspend fun collect() {
        // Seeding scan with (0, 0) makes that pair the first emission, which always maps to IDLE.
        // For example, heights 0, 300 and 120 yield the pairs (0,0), (0,0), (0,300) and (300,120),
        // labelled IDLE, IDLE, IS_BEING_OPENED and IS_BEING_CLOSED.
        snapshotFlow { insetsState.d(keyboardController) }
            .scan(Pair(0, 0)) { (_, prevHeight), currentHeight ->
                Pair(prevHeight, currentHeight)
            }
            .map { (previous, current) ->
                when {
                    previous < current -> KeyboardTransitionState.IS_BEING_OPENED
                    previous > current -> KeyboardTransitionState.IS_BEING_CLOSED
                    else -> KeyboardTransitionState.IDLE
                } to current
            }
            .collect { (state, currentHeight) ->
                transitionState.value = state
                // IDLE only updates transitionState and starts no debounce work.
                if (state != KeyboardTransitionState.IDLE)
                {
                    // withContext suspends collection until the block returns, so later height
                    // changes wait while the debounce collector runs in the scope's context.
                    withContext(scope.coroutineContext) {
                        ImeStateDebounceCollector(
                            imeState,
                            insetsState,
                            keyboardController,
                            currentHeight,
                            transitionState,
                        ).invoke(this)
                    }
                }
            }
    }
}
