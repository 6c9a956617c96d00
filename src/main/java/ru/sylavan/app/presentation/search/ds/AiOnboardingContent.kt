/*
 * Draws the AI onboarding content inside one layout node whose modifier paints the theme
 * background colour with shape b3.e2_2.a. invoke reads AppColorsKey, builds that modifier and a
 * measure policy from m1.h_2.e, and opens the node. It then writes the node's properties and calls
 * AiOnboarding. The companion singleton is what lambda-1 of the holder object below passes to
 * p2.a_2.
 */
package ru.sylavan.app.presentation.search.ds

import kotlin.jvm.internal.Lambda

class AiOnboardingContent(arity: Int) : Lambda<Unit>(arity), (androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // For example, changed of 2 or 6 masked with 0xb both give 2, so when composer.k() also
        // holds, only composer.E() runs; changed of 3 gives 3 and the whole body runs.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            val fillMaxSize = androidx.compose.foundation.layout.g_2.c
            composer.v(1551968104)
            val colors = composer.y(app.theme.AppThemeLocal.AppColorsKey)
            composer.J()
            val modifier = androidx.compose.foundation.a_2.b(fillMaxSize, colors.background, b3.e2_2.a)
            val measurePolicy = m1.h_2.e(u2.b_2.a_2.b, false)
            val compositeKeyHash = composer.G()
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
            // The hash update runs whenever composer.h() holds, and otherwise only when
            // composer.w() differs from the value read earlier from composer.G().
            if (composer.h() || composer.w() != compositeKeyHash) {
                unnamed.ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            h2.m4_2.a(t3.g_2.a_2.d_5, composer, materializedModifier)
            // AiOnboarding is called after every property write and before composer.r(), keeping
            // the order that began at composer.D().
            AiOnboarding(androidx.compose.foundation.layout.b_2.a.e(), AiOnboardingNoOpAction.INSTANCE, composer, 48, 0)
            composer.r()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AiOnboardingContent(2)
    }
}

object `ComposableSingletons$AiOnboardingKt` {
    internal val `lambda-1`: (androidx.compose.runtime.Composer, Int) -> Unit = p2.a_2(1402737770, false, AiOnboardingContent.INSTANCE)
}
