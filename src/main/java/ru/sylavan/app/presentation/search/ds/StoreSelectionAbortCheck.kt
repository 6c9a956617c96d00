/*
 * Dismiss action that calls the fragment's store-selection abort hook unless the shared flag is
 * set, then always reports the screen as opened.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Ref

internal class StoreSelectionAbortCheck(
    private val changed: Ref.BooleanRef,
    private val fragment: SearchFragmentDS
) : () -> Unit {
    override operator fun invoke() {
        if (!changed.element) {
            fragment.onStoreSelectionAbortion()
        }
        fragment.manuallyTrackScreenOpen()
    }
}
