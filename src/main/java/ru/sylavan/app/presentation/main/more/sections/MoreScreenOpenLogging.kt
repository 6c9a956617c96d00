/*
 * When invoked, asks the fragment to record the screen open manually.
 */
package ru.sylavan.app.presentation.main.more.sections

class MoreScreenOpenLogging(private val fragment: MoreFragmentDS) : () -> Unit {
    override fun invoke() {
        fragment.manuallyTrackScreenOpen()
    }
}
