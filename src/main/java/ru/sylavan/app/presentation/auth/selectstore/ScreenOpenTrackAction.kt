/*
 * When invoked, records a screen-open analytics event through the fragment.
 */
package ru.sylavan.app.presentation.auth.selectstore

class ScreenOpenTrackAction(
    private val fragment: SelectStoreFragment
) : () -> Unit {

    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }

}
