/*
 * Holds the toolbar's pixel offset in Compose int state, so layouts reading it remeasure whenever
 * it changes. Only code in this module can set it directly. animateExpand and the Int-based Saver
 * both go through the same property.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.animation.core.animate
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.roundToInt

/**
 * Toolbar state.
 *
 * @param initialOffset Initial offset in pixel, use @see [BoxWithCollapsingToolbar] to change
 * it.
 */
class CollapsingToolbarState(initialOffset: Int = 0) {

    private val offsetState = mutableIntStateOf(initialOffset)

    var offset: Int
        get() = offsetState.intValue
        internal set(value) {
            offsetState.intValue = value
        }

    /**
     * Suspends until the animation finishes. It writes the rounded offset each frame until the
     * offset reaches 0, which is fully expanded.
     */
    suspend fun animateExpand() {
        animate(
            initialValue = offset.toFloat(),
            targetValue = 0f,
        ) { value, _ ->
            offset = value.roundToInt()
        }
    }

    companion object {
        val Saver = Saver<CollapsingToolbarState, Int>(
            save = { it.offset },
            restore = { CollapsingToolbarState(it) }
        )
    }
}
