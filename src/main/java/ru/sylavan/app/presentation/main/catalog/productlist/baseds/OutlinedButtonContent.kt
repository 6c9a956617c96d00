/*
 * Supplies composable content for a RowScope slot, called with the composer and a change mask.
 * Unless the call can be skipped, it opens one layout node whose modifier is built from
 * AppPaddings.buttonHorizontal and verticalPadding. It places the R.string.combo_offer_add_product
 * text in that node, and adds a spacer and a second text only when secondaryLabel is non-null.
 * Both texts share fillModifier and the textAlign value.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.baseds

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppPaddings
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import app.ui.compose.VerticalSpacer

/**
 * The three fields are fixed at construction and read on every invocation, so changing padding,
 * alignment or the label needs a new instance.
 */
class OutlinedButtonContent(
    @JvmField val verticalPadding: Float,
    @JvmField val textAlign: Int,
    @JvmField val secondaryLabel: Pair<String, String>?
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer: Composer = p2
        val `$changed`: Int = p3

        // Kotlin evaluates (changed and 0x51) xor 0x10 before the != test. With changed = 0x10 the
        // result is 0, so the body is skipped if composer.skipping is true. With changed = 0 the
        // result is 0x10, and the body runs.
        if (`$changed` and 0x51 xor 0x10 != 0 || !composer.skipping) {
            val modifier = androidx.compose.foundation.layout.f_2.i(
                Modifier,
                AppPaddings.buttonHorizontal,
                verticalPadding
            )
            val measurePolicy = m1.p_2.a(
                m1.b_2.c,
                u2.b_2.a_2.n,
                composer,
                0
            )

            // Emit the column node and apply its measure policy, locals, key hash and modifier
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(modifier, composer)
            val factory = t3.g_2.a_2.b_5
            if (composer.applier == null) {
                ta.d_2.g()
            }
            // startReusableNode must be balanced by the endNode below. While inserting, a new node
            // is built from factory; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            h2.m4_2.a(t3.g_2.a_2.f, composer, measurePolicy)
            h2.m4_2.a(t3.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = t3.g_2.a_2.g
            // The hash is saved with updateRememberedValue and pushed to the node only when
            // inserting or when it differs from the saved one, so an unchanged hash causes no node
            // update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            h2.m4_2.a(t3.g_2.a_2.d_5, composer, materialized)

            val fillModifier: FillElement = androidx.compose.foundation.layout.g_2.a
            val textStyle = com.google.protobuf.l1_2.d(composer).f
            val textColor = com.google.protobuf.l1_2.b(composer).i
            
            d2.g7_2.b(
                ag.h_2.f(composer, R.string.combo_offer_add_product),
                fillModifier, textColor, 0L, null, null, null, 0L, null, n4.h_2(textAlign), 0L, 0, false, 1, 0,
                null, textStyle, composer, 0x00000030, 0x00000C00, 0x0000DDF8
            )
            
            // With secondaryLabel null only the primary line is emitted; otherwise a textGap
            // spacer comes before secondaryLabel.second.
            if (secondaryLabel != null) {
                VerticalSpacerKt.VerticalSpacer(null, AppPaddings.textGap, composer, 0, 2)
                val secondaryStyle = com.google.protobuf.l1_2.d(composer).j
                val secondaryColor = com.google.protobuf.l1_2.b(composer).r
                d2.g7_2.b(
                    secondaryLabel.second,
                    fillModifier, secondaryColor, 0L, null, null, null, 0L, null, n4.h_2(textAlign), 0L, 0, false, 1, 0,
                    null, secondaryStyle, composer, 0x00000030, 0x00000C00, 0x0000DDF8
                )
            }
            
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
