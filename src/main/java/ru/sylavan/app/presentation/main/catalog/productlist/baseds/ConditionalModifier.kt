package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/**
 * Modifier transform used by ExpandableHtmlText: the text animates its size when it expands or
 * collapses.
 */
object ConditionalModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.animateContentSize()
}
