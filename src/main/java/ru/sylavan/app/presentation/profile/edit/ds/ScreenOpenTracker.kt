/*
 * Returns a callback that asks the fragment to record a screen-open event manually.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal fun screenOpenTracker(fragment: ProfileEditFragmentDS): () -> Unit = {
        fragment.manuallyTrackScreenOpen()
    }
