package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.MutableState as t1_2
import coil.compose.AsyncImagePainter.State as c_2

/**
 * Adapts the image state holder's setter to a single-argument callback by binding the holder.
 */
private class CategoryStateObserver(
    private val stateHolder: t1_2<c_2>,
) : (c_2) -> Unit {
    override fun invoke(state: c_2) {
        stateHolder.value = state
    }
}
