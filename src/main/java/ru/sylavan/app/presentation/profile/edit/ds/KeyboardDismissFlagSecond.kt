/*
 * Returns a callback that hides the keyboard via the fragment's activity and then marks
 * isDismissed true so observing composables recompose.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.compose.runtime.MutableState
import ru.sylavan.app.extension.android.app.hideKeyboard

internal fun keyboardDismissFlagSecond(fragment: ProfileEditFragmentDS, isDismissed: MutableState<Boolean>): () -> Unit = {
                fragment.requireActivity().hideKeyboard()
                isDismissed.value = true
            }
