package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.R

internal object ProgressStoryImage3Lambda0 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Shows the delivery drawable by itself, which Image2 also uses as the first of its row.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            h1.p1_2.a(
                y3.c_2.a(R.drawable.ic_onboarding_delivery, composer, 0),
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
