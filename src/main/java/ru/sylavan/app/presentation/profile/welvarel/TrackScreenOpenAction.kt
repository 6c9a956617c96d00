/*
 * Callback that asks the fragment to record a screen-open event manually.
 */
package ru.sylavan.app.presentation.profile.welvarel

class TrackScreenOpenAction(private val fragment: WelvaRelFragmentDS) : () -> Unit{
    override operator fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
