/*
 * Lays out two search toolbars, one in SearchMode.AI and one in SearchMode.CLASSIC, separated by a
 * spacer, inside one layout node on the theme background. The node is measured by the policy from
 * m1.p_2.a. Both toolbars receive the same text value built from "123", and every callback slot
 * gets a companion-held singleton, so the preview keeps no state of its own. The node setup
 * follows the same D, C-or-p, property-write and r order as the AI onboarding content. The holder
 * object at the end wraps this preview together with the icon and title lambdas of this package.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class SearchToolbarPreview(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.k()) composer.E() else {
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
            val background = colors.background
            val shape = b3.e2_2.a
            val modifier = androidx.compose.foundation.a_2.b(androidx.compose.ui.d_2.a_2.a, background, shape)
            val verticalArrangement = m1.b_2.c
            val measurePolicy = m1.p_2.a(verticalArrangement, u2.b_2.a_2.n, composer, 0)
            val compositeKeyHash: Int = composer.G()
            val localMap = composer.o()
            val materializedModifier = androidx.compose.ui.c_2.c(modifier, composer)
            val nodeFactory = t3.g_2.a_2.b_5
            if (composer.l() == null) {
                // throws: the composer has no applier
                ta.d_2.g()
            }
            composer.D()
            if (composer.h()) {
                composer.C(nodeFactory)
            } else {
                composer.p()
            }
            h2.m4_2.a(t3.g_2.a_2.f, composer, measurePolicy)
            h2.m4_2.a(t3.g_2.a_2.e_4, composer, localMap)
            val setCompositeKeyHash = t3.g_2.a_2.g
            if (composer.h() || composer.w() != compositeKeyHash) {
                unnamed.ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            h2.m4_2.a(t3.g_2.a_2.d_5, composer, materializedModifier)
            // The first toolbar uses SearchMode.AI with its own set of singletons; the trailing
            // 920350128, 6 and 1 are identical in both calls.
            SearchToolbar(
                null,
                i4.n0_2("123", 0L, null, 6, null),
                NoOpFourthAction.INSTANCE,
                SearchQueryTextConsumerNoOp.INSTANCE,
                NoOpSeventhAction.INSTANCE,
                SearchQueryObjectNoOp.INSTANCE,
                SearchMode.AI,
                SearchModeSelectionNoOp.INSTANCE,
                true,
                NoOpFifteenAction.INSTANCE,
                NoOpAction22.INSTANCE,
                composer,
                920350128,
                6,
                1,
            )
            // The spacer's size comes from AppPaddings.horizontal, so the gap between the two
            // toolbars follows the theme's side padding.
            app.ui.compose.SpacerKt.VerticalSpacer(null, app.theme.AppPaddings.horizontal, composer, 0, 2)
            // The second toolbar differs only in SearchMode.CLASSIC and in its callback
            // singletons; the first argument, the text value and the true flag match the first
            // call.
            SearchToolbar(
                null,
                i4.n0_2("123", 0L, null, 6, null),
                NoOpAction4.INSTANCE,
                NoOpItemClick1.INSTANCE,
                NoOpActionFour.INSTANCE,
                NoOpQueryHandlerTwo.INSTANCE,
                SearchMode.CLASSIC,
                NoOpSearchModeHandlerTwo.INSTANCE,
                true,
                NoOpActionTen.INSTANCE,
                NoOpSecondaryAction.INSTANCE,
                composer,
                920350128,
                6,
                1,
            )
            composer.r()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = SearchToolbarPreview(2)
    }
}

/**
 * Each entry passes one singleton lambda to p2.a_2 with its own fixed integer and false, so each
 * wrapped value is created once, when the holder object is initialised, and then reused. The five
 * integers are all distinct.
 */
object `ComposableSingletons$SearchToolbarKt` {
    internal val `lambda-1`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-173493424, false, SearchToolbarPreview.INSTANCE)
    internal val `lambda-2`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(1702423085, false, BackButtonIcon.INSTANCE)
    internal val `lambda-3`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(419677495, false, ClearIcon.INSTANCE)
    internal val `lambda-4`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-706914008, false, SearchIcon.INSTANCE)
    internal val `lambda-5`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(-925698926, false, SearchTitle.INSTANCE)
}
