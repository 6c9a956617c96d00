/*
 * Animated toolbar title content that emits one weighted layout node and fills it with the title
 * text and, when present, a subtitle. The node is built by hand: a measure policy and a weighted
 * modifier are prepared first. The node is then created on insert or reused otherwise, and its
 * policy, local map, key hash and modifier are set before the children are composed. The title is
 * test-tagged and styled with titleH3, while the subtitle uses regular grey and bodyB3. Both texts
 * share one alignment and one overflow value, and endNode must close the node that
 * startReusableNode opened.
 */
package search.ui

import app.theme.AppThemeLocal
import theme.LocalAppTypography as AppTypographyLocal
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui.compose.TestTagKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import unnamed.ComposeHelpers

@OptIn(InternalComposeApi::class)
internal class ToolbarTitleContent(
    private val label: String,
    private val testTag: String,
    private val text: String,
    private val maxLines: Int,
    private val color: Int,
    private val subtitle: String?,
    private val subtitleMaxLines: Int
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val weight = 1.0f
        // The weight is fixed at 1, so this check passes; a zero, negative or NaN weight would
        // throw instead.
        if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
        }
        // Weights above Float.MAX_VALUE are clamped, and the true flag asks the element to fill
        // its share of space.
        val element = LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)

        // Emits a column layout node holding the title and the optional subtitle
        val measurePolicy = m1.p_2.a(m1.b_2.c, u2.b_2.a_2.n, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = androidx.compose.ui.c_2.c(element, composer)
        val factory = t3.g_2.a_2.b_5
        // A composer whose applier fails this type check triggers a helper call before any node
        // work starts.
        if (composer.applier !is Applier<*>) {
            ta.d_2.g()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // in place.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        h2.m4_2.a(t3.g_2.a_2.f, composer, measurePolicy)
        h2.m4_2.a(t3.g_2.a_2.e_4, composer, localMap)
        val keyHashSetter = t3.g_2.a_2.g
        // The key hash is written on insertion or when the remembered value differs from the
        // current hash, and is skipped otherwise.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter)
        }
        h2.m4_2.a(t3.g_2.a_2.d_5, composer, modifier)

        val withTestTag = TestTagKt.withTestTag(Modifier, "proto_toolbar_title", label, testTag)
        val overflow = n4.p_2.c
        val textAlign = n4.h_2.g
        composer.startReplaceableGroup(623314823)
        val typography = composer.consume(AppTypographyLocal.AppTypographyKey)
        composer.endReplaceableGroup()
        // Parameter bits from the color mask are shifted into slots. For example, 0x380 shr 6
        // gives 0xE for the first mask, and 0xE000 shr 3 gives 0x1C00, ORed with 0x30 to make
        // 0x1C30.
        d2.g7_2.b(
            text, withTestTag, 0L, 0L, null, null, null, 0L, null, n4.h_2(textAlign), 0L, overflow, false,
            maxLines, 0, null, typography.titleH3, composer,
            color shr 6 and 0xe, color shr 3 and 0x1c00 or 0x30, 54780
        )
        // With no subtitle, neither the theme colors nor the typography are read a second time,
        // and no second text is emitted.
        if (subtitle != null) {
            composer.startReplaceableGroup(1551968104)
            val colors = composer.consume(AppThemeLocal.AppColorsKey)
            composer.endReplaceableGroup()
            val regularGrey = colors.regularGrey
            composer.startReplaceableGroup(623314823)
            val subtitleTypography = composer.consume(AppTypographyLocal.AppTypographyKey)
            composer.endReplaceableGroup()
            val style = subtitleTypography.bodyB3
            // The subtitle's bits sit higher in the color mask. For example, 0x70000 shr 15 gives
            // 0xE, and 0x380000 shr 9 gives 0x1C00, ORed with 0x30.
            d2.g7_2.b(
                subtitle, null, regularGrey, 0L, null, null, null, 0L, null, n4.h_2(textAlign), 0L, overflow, false,
                subtitleMaxLines, 0, null, style, composer,
                color shr 15 and 0xe, color shr 9 and 0x1c00 or 0x30, 54778
            )
        }
        // Closes the node opened by startReusableNode; both the subtitle and no-subtitle paths
        // reach this call.
        composer.endNode()
    }
}
