package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda

internal object ProgressStoryImage1Lambda1 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Renders ProgressStoryImage1 with a null first argument and default mask 1.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            ProgressStoryImage1(null, composer, 0, 1)
        }
    }
}
