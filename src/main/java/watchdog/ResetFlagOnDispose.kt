/*
 * Sets the shared flag back to false when the lifecycle pauses or the enclosing effect leaves
 * composition, undoing the resume step that set it true.
 */
package watchdog

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

public class ResetFlagOnDispose(scope: LifecycleResumePauseEffectScope, public val flag: MutableState<Boolean>) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        flag.value = false
    }
}
