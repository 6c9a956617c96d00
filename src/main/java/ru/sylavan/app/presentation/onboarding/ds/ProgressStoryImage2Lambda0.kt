package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R
import app.theme.AppPaddings
import app.ui.compose.sizedSpacer

internal object ProgressStoryImage2Lambda0 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Lays out the delivery, shopping bag and shop images in a row, with a padding gap between
     * each pair.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // layout node holding the three images
            val measurePolicy = m1.y1_2.a(m1.b_2.a, u2.b_2.a_2.k, composer, 0)
            // Captured before the node starts, so it can be compared with the node's stored hash
            // further on.
            val keyHash = composer.G()
            val localMap = composer.o()
            val modifier = androidx.compose.ui.c_2.c(androidx.compose.ui.d_2.a_2.a, composer)
            val factory = t3.g_2.a_2.b_5
            // An applier is required to emit a layout node; if it is missing, the code throws
            // instead of composing.
            if (composer.l() == null) {
                ta.d_2.g()
                throw NullPointerException()
            }
            // Starts the node group, which must be closed by composer.r() at the end of the block.
            composer.D()
            // When the composer is inserting, a new node is created from the factory; otherwise
            // the existing node is reused.
            if (composer.h()) {
                composer.C(factory)
            } else {
                composer.p()
            }
            // The measure policy, locals and modifier are written to the node on every pass.
            h2.m4_2.a(t3.g_2.a_2.f, composer, measurePolicy)
            h2.m4_2.a(t3.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = t3.g_2.a_2.g
            // The key hash is written on first insert or when it differs from the stored one, and
            // not on other passes.
            if (composer.h() || composer.w() != keyHash) {
                unnamed.i0_2.d(keyHash, composer, keyHash, setKeyHash)
            }
            h2.m4_2.a(t3.g_2.a_2.d_5, composer, modifier)

            // A single content scale is shared by all three images so they scale the same way.
            val contentScale = r3.l_2.a_2.c
            h1.p1_2.a(
                y3.c_2.a(R.drawable.ic_onboarding_delivery, composer, 0),
                null,
                null,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24632,
                108,
            )

            val padding = AppPaddings.padding
            // The same padding value is used for both gaps, which keeps the spacing even.
            sizedSpacer(null, padding, composer, 0, 2)

            h1.p1_2.a(
                y3.c_2.a(R.drawable.ic_onboarding_shopping_bag, composer, 0),
                null,
                null,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24632,
                108,
            )

            sizedSpacer(null, padding, composer, 0, 2)

            h1.p1_2.a(
                y3.c_2.a(R.drawable.ic_onboarding_shop, composer, 0),
                null,
                null,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24632,
                108,
            )
            // Closes the node opened by composer.D(); moving this before the images would put them
            // outside the row.
            composer.r()
        }
    }
}
