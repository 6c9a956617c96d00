/*
 * Wraps the fragment in a no-argument action that calls its manual screen-open tracking.
 */
package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

private class ScreenOpenTrackingAction(
    private val fragment: FirstLevelFragmentDS
) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
