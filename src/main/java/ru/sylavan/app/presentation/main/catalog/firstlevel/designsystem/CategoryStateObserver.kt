package ru.sylavan.app.presentation.main.catalog.firstlevel.designsystem

import androidx.compose.runtime.MutableState as t1_2
import p8.a_2.c_2

/**
 * Adapts setCategoryState to a single-argument callback by binding the holder.
 */
private class CategoryStateObserver(
    private val stateHolder: t1_2<c_2>,
) : (c_2) -> Unit {
    override fun invoke(state: c_2) {
        setCategoryState(stateHolder, state)
    }
}
