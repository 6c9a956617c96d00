/*
 * Returns a callback that makes the fragment record its screen opening manually.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal fun screenOpenTrackerAlt(fragment: ProfileEditFragmentDS): () -> Unit = {
            fragment.manuallyTrackScreenOpen()
        }
