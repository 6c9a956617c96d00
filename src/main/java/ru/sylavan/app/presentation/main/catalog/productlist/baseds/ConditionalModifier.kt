package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Modifier transform used by ExpandableHtmlText; the replaceable group keeps its composer slots
 * separate from the caller's.
 */
object ConditionalModifier : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        p1: Modifier,
        p2: Composer,
        p3: Int
    ): Modifier {
        val modifier = p1
        val composer: Composer = p2

        composer.startReplaceableGroup(1108309997)

        // The result depends only on the incoming modifier; the changed bits are never read.
        val result = androidx.compose.animation.c_2.a(modifier)

        composer.endReplaceableGroup()

        return result
    }
}
