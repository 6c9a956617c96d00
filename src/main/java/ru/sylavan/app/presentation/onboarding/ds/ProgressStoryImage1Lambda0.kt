package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

internal object ProgressStoryImage1Lambda0 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Draws only the logo drawable and no further layout of its own.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // Both the content scale r3.l_2.a_2.c and the trailing masks 24632 and 108 are
            // repeated unchanged in every image lambda in this package.
            h1.p1_2.a(
                y3.c_2.a(R.drawable.ic_onboarding_logo, composer, 0),
                null,
                null,
                null,
                r3.l_2.a_2.c,
                0.0f,
                null,
                composer,
                24632,
                108,
            )
        }
    }
}
