package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.AppPaddings
import kotlin.jvm.internal.Lambda
import modifiers.ModifierExtKt
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeKt

class ExpandableHtmlText(
    @JvmField val expanded: Boolean,
    @JvmField val text: String,
    @JvmField val textStyle: c4.r0_2,
    @JvmField val color: Long,
    @JvmField val onLinkClick: (String) -> Unit,
    @JvmField val flags: Int,
    @JvmField val expandedState: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Renders HTML text with bottom padding, collapsing to three lines until expandedState turns
     * true.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        val someInt: Int = p2

        if (someInt and 0xb xor 0x2 != 0 || !composer.skipping) {
            // The mask 7 keeps the three zero paddings as defaults, so only the bottom padding
            // applies.
            val modifier = androidx.compose.foundation.layout.f_2.l(
                androidx.compose.foundation.layout.g_2.a,
                0.0F,
                0.0F,
                0.0F,
                AppPaddings.bannerBottom, 7
            )
            // ConditionalModifier is applied only while the text is expandable
            val modifier2 = ModifierExtKt.conditional(
                modifier,
                expanded,
                ConditionalModifier,
                composer,
                0
            )
            
            // Limited to three lines while expandable and not yet expanded
            HtmlTextComposeKt.HtmlTextComposeDS_Sawpv1o(
                modifier2, text, textStyle, color, null, n4.h_2.g, if (expanded && !expandedState.value) 3 else Int.MAX_VALUE,
                onLinkClick, composer, flags and 0x00000070 or (flags shl 15 and 0x01C00000), 16
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
