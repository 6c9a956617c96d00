package ru.sylavan.app.presentation.recipes.ds.detailed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.imageloading.ImageComposeKt
import ru.sylavan.app.domain.model.Recipe
import ru.sylavan.app.presentation.recipes.ds.recipeslist.RecipesListFragmentDSKt
import app.theme.AppThemeLocal.AppColorsKey
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.GlobusColors
import unnamed.CompositeKeyHashSetter

/**
 * Composable body for the banner item: an outer padded box holding a rounded, fixed-ratio box with
 * the recipe image and a cooking-time bubble over it.
 */
class RecipeBanner(
    private val recipe: Recipe
) : Lambda<Unit>(3), Function3<n1.d_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(item: n1.d_2, composer: androidx.compose.runtime.Composer, token: Int) {
        // Nothing changed and the composer allows skipping
        if ((token and 0x51) == 16 && composer.k()) {
            composer.E()
            return
        }
        // Outer padded box
        val outerModifier = androidx.compose.foundation.layout.f_2.i(
            Modifier,
            AppPaddings.contentHorizontal,
            AppPaddings.bannerVertical
        )
        val alignment = u2.b_2.a_2.b
        val outerPolicy = m1.h_2.e(alignment, false)
        val outerKeyHash = composer.G()
        val outerLocals = composer.o()
        val outerMaterialized = androidx.compose.ui.c_2.c(outerModifier, composer)
        val nodeConstructor = t3.g_2.a_2.b_5
        // A node can only be emitted under an applier, so a missing one fails fast instead of
        // building a detached tree.
        if (composer.l() == null) {
            ta.d_2.g()
            throw NullPointerException()
        }
        composer.D()
        // While inserting, a new node is created; otherwise the existing node at this slot is
        // reused.
        if (composer.h()) {
            composer.C(nodeConstructor)
        } else {
            composer.p()
        }
        val setMeasurePolicy = t3.g_2.a_2.f
        h2.m4_2.a(setMeasurePolicy, composer, outerPolicy)
        val setLocals = t3.g_2.a_2.e_4
        h2.m4_2.a(setLocals, composer, outerLocals)
        val setKeyHash = t3.g_2.a_2.g
        // The key hash is rewritten only on insert or when it changed, which avoids a redundant
        // update on every recomposition.
        if (composer.h() || composer.w() != outerKeyHash) {
            CompositeKeyHashSetter.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = t3.g_2.a_2.d_5
        h2.m4_2.a(setModifier, composer, outerMaterialized)

        // Inner rounded box with a fixed aspect ratio holding the image
        val clipped = y2.g_2.a(Modifier, s1.h_2.a(AppDimens.bannerCornerRadius))
        val fillMaxSize = androidx.compose.foundation.layout.g_2.a
        // The aspect ratio 1.5517242 is width over height, so a 360-wide banner is about 232 high.
        val sized = androidx.compose.foundation.layout.a_2.a(clipped.then(fillMaxSize), 1.5517242f, false)
        // Each theme lookup is wrapped in its own group so its slot position stays stable across
        // recompositions.
        composer.v(1551968104)
        val colors = composer.y(AppColorsKey) as GlobusColors
        composer.J()
        val innerModifier = androidx.compose.foundation.a_2.b(sized, colors.imageBackground, b3.e2_2.a)
        val innerPolicy = m1.h_2.e(alignment, false)
        val innerKeyHash = composer.G()
        val innerLocals = composer.o()
        val innerMaterialized = androidx.compose.ui.c_2.c(innerModifier, composer)
        if (composer.l() == null) {
            ta.d_2.g()
            throw NullPointerException()
        }
        composer.D()
        if (composer.h()) {
            composer.C(nodeConstructor)
        } else {
            composer.p()
        }
        h2.m4_2.a(setMeasurePolicy, composer, innerPolicy)
        h2.m4_2.a(setLocals, composer, innerLocals)
        if (composer.h() || composer.w() != innerKeyHash) {
            CompositeKeyHashSetter.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        h2.m4_2.a(setModifier, composer, innerMaterialized)
        val contentScale = r3.l_2.a_2.b
        val fullImage = recipe.fullImage
        ImageComposeKt.GlobusAsyncImage(
            fillMaxSize,
            fullImage ?: "",
            false,
            0,
            0,
            0,
            contentScale,
            null,
            composer,
            1572870,
            188
        )
        val cookingTime = recipe.cookingTime
        RecipesListFragmentDSKt.RecipeBubbleItemView(
            androidx.compose.foundation.layout.b_2.a,
            null,
            cookingTime ?: "",
            composer,
            6,
            1
        )
        // The two closes match the outer and inner boxes, innermost first; dropping or reordering
        // one unbalances the slot table.
        composer.r()
        composer.r()
    }
}
