/*
 * Wraps a visibility callback in a modifier element. Compose creates one VisibilityNode per
 * element and, on recomposition, keeps that node and swaps in the latest callback.
 */
package ru.sylavan.designsystem.ui.watchdog

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import watchdog.VisibilityNode

// Reports the visible fraction of the modified element to onVisibilityChanged.
fun Modifier.trackVisibility(onVisibilityChanged: (Float) -> Unit): Modifier =
    then(VisibilityTrackerElement(onVisibilityChanged))

private class VisibilityTrackerElement(
    val onVisibilityChanged: (Float) -> Unit
) : ModifierNodeElement<VisibilityNode>() {
    override fun create() = VisibilityNode(onVisibilityChanged)

    override fun update(node: VisibilityNode) {
        node.onVisibilityChanged = onVisibilityChanged
    }

    // Equality is by callback, so Compose skips update while the same lambda instance keeps being
    // passed.
    override fun equals(other: Any?): Boolean =
        other is VisibilityTrackerElement && other.onVisibilityChanged == onVisibilityChanged

    override fun hashCode(): Int = onVisibilityChanged.hashCode()
}
