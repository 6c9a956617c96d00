/*
 * Calls onStoreSelectionAbortion when the stored event's getContentIfNotHandled returns non-null;
 * a null state does nothing.
 */
package ru.sylavan.app.presentation.search.ds

import androidx.compose.runtime.MutableState
import ru.sylavan.app.extension.androidx.lifecycle.Event

fun SearchFragmentDS.abortStoreSelectionIfUnhandled(storeSelectionAbortionState: MutableState<Event<Unit>?>) {
    if (storeSelectionAbortionState.value?.getContentIfNotHandled() != null)
        onStoreSelectionAbortion()
}
