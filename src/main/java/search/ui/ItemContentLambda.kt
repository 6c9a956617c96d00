/*
 * Composable item content that writes the shared state, takes two references from the state holder
 * and places a resource-based element on the first. When the item's badge counter text is
 * non-blank, it also places a surface holding the item label on the second reference. The function
 * that anchors the second reference to the first is remembered, and it is rebuilt only when the
 * first reference changes.
 */
package search.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ItemContentLambda(
    private val scope: MutableState<Unit>,
    private val state: x4.l_2,
    private val onClick: Function0<Unit>,
    private val textStyle: Int,
    private val item: NavigationItem,
    private val backgroundColor: Long,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Here the changed mask is ANDed with 3, and the group is skipped only when the result is
        // 2 and the composer permits skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            scope.value = Unit
            state.d()
            // Two layout references: one for the icon, one for the label
            val (first, second) = state.c()
            val centerModifier = x4.l_2.a(
                Modifier,
                first,
                ConstrainEdgesBlock
            )
            h1.p1_2.b(
                y3.e_2.b(textStyle, composer, 8),
                centerModifier,
                null,
                composer,
                48,
                120
            )
            // A null, empty or blank counter such as "" or "  " stops after the first element, so
            // no label surface is emitted.
            val text = item.badgeCounter
            if (text != null) {
                val isBlank = text.isBlank()
                if (!isBlank) {
                    val firstChanged = composer.changed(first)
                    var rememberedValue = composer.rememberedValue()
                    // The anchoring lambda is rebuilt on first composition or when the first
                    // reference differs; otherwise the remembered one is reused.
                    if (firstChanged || rememberedValue == Composer.Empty) {
                        rememberedValue = ConstrainToAnchorBlock(first)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val edgeModifier = x4.l_2.a(
                        Modifier,
                        second,
                        rememberedValue as Function1<*, *>
                    )
                    val labelContent = p2.c_2.b(-1991993928, composer, ItemLabelContent(item))
                    // Bits taken from the caller's flags are shifted into the third argument's
                    // slot and ORed with 0xc00. For example, 0x70000 shr 9 is 0x380, which keeps
                    // 0x380 and becomes 0xf80.
                    d2.d0_2.a(edgeModifier, 0L, backgroundColor, labelContent, composer, flags shr 9 and 0x380 or 0xc00)
                }
            }
        }
    }
}
