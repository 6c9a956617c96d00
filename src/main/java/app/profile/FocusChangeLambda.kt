/*
 * Focus listener: on gaining focus it calls onFocused, then launches a delayed 200-pixel scroll in
 * the fragment's composition scope; losing focus does nothing.
 */
package app.profile

import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step1.ProfileNameFillingFragmentDS
import androidx.compose.foundation.ScrollState

class FocusChangeLambda(
    val onFocused: () -> Unit,
    val fragment: ProfileNameFillingFragmentDS,
    val scrollState: ScrollState,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        if (focused) {
            onFocused.invoke()
            fragment.compositionScope.launch {
                FocusDelayCoroutine(scrollState).run()
            }
        }
    }
}
