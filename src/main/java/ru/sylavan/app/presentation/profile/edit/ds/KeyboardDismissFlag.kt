/*
 * Returns a callback that hides the soft keyboard through the fragment's activity, then sets
 * isDismissed to true for Compose readers.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.compose.runtime.MutableState
import ru.sylavan.app.extension.android.app.hideKeyboard

internal fun keyboardDismissFlag(fragment: ProfileEditFragmentDS, isDismissed: MutableState<Boolean>): () -> Unit = {
            fragment.requireActivity().hideKeyboard()
            isDismissed.value = true
        }
