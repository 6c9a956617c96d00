package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeKt

class HtmlTextLimitedContent(
    @JvmField val text: String,
    @JvmField val textStyle: c4.r0_2,
    @JvmField val color: Long,
    @JvmField val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Same as HtmlTextContent but capped at three lines, with link clicks going to
     * LinkClickHandler.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        val someInt: Int = p2
        // Skips recomposition only when the changed bits show no change and skipping is allowed.
        if (someInt and 0xb xor 0x2 != 0 || !composer.skipping) {
            val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.a
            HtmlTextComposeKt.HtmlTextComposeDS_Sawpv1o(
                fillModifier,
                text,
                textStyle,
                color,
                null,
                n4.h_2.g,
                3,
                LinkClickHandler,
                composer,
                flags and 0x70 or 0xd80006, 16
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
