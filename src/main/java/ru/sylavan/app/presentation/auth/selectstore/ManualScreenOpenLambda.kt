/*
 * Callback that, on each invoke, calls the fragment's manuallyTrackScreenOpen.
 */
package ru.sylavan.app.presentation.auth.selectstore

class ManualScreenOpenLambda(private val fragment: SelectStoreFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
