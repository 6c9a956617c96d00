/*
 * Returns a test-tag Modifier built from the item's tag, or a bare Modifier without one, and drops
 * the argument.
 */
package pridetec

import androidx.compose.ui.Modifier
import app.ui.compose.withTestTag

class TaggedModifier(
    val item: CartRevealItemInfo,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = item.testTag?.let { tag -> Modifier.withTestTag(tag) } ?: Modifier
}
