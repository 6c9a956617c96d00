/*
 * Emits every segment's content composable in list order, and nothing for an empty list.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.runtime.Composable

class SegmentsContent(
    private val segments: List<CollapsingToolbarSegment>,
) {
    @Composable
    operator fun invoke() {
        segments.forEach { segment -> segment.content() }
    }
}
