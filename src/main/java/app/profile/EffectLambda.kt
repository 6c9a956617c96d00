/*
 * Lifecycle start effect: on start it launches the delayed focus clear in the fragment's
 * composition scope, then hands back a stop-or-dispose handler that does nothing.
 */
package app.profile

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS

/**
 * Start effect of the name step: clears the focus shortly after the screen starts.
 */
class EffectLambda(
    val fragment: ProfileNameFillingFragmentDS,
    val focusTarget: FocusManager,
) : (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult {
    override fun invoke(effectScope: LifecycleStartStopEffectScope): LifecycleStopOrDisposeEffectResult {
        // launch returns at once, so the half-second wait does not hold up the effect itself.
        fragment.compositionScope.launch {
            DelayedFocusClearCoroutine(focusTarget).run()
        }
        return effectScope.onStopOrDispose { }
    }
}
