package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter.State

/**
 * Adapts the image state holder's setter to a single-argument callback by binding the holder.
 */
private class CategoryStateObserver(
    private val stateHolder: MutableState<State>,
) : (State) -> Unit {
    override fun invoke(state: State) {
        stateHolder.value = state
    }
}
