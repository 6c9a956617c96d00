package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.runtime.Composable

/**
 * Represent toolbar content.
 */
sealed interface CollapsingToolbarSegment {
    /**
     * Composed once per layout pass into the toolbar slot, in list order.
     */
    val content: @Composable () -> Unit

    /**
     * Collapses with the toolbar offset, segments from top to bottom.
     */
    class Collapsible(override val content: @Composable () -> Unit) : CollapsingToolbarSegment

    /**
     * Always visible.
     */
    class Pinned(override val content: @Composable () -> Unit) : CollapsingToolbarSegment
}
