/*
 * Builds the Boolean callback used as the field's focus handler. On true it calls onValid, then
 * launches a delayed scroll of scrollState in the fragment's compositionScope. On false it does
 * nothing.
 */
package app.profile2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.launch
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingFragmentDS

fun ValidationResultHandler(
    onValid: () -> Unit,
    fragment: ProfileBirthdayFillingFragmentDS,
    scrollState: ScrollState
): (Boolean) -> Unit = { isValid ->
    if (isValid) {
        onValid()
        fragment.compositionScope.launch {
            DelayedScrollToBottom(
                scrollState = scrollState
            )
        }
    }
}
