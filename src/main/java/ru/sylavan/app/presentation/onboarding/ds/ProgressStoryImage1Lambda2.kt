package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda

internal object ProgressStoryImage1Lambda2 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Identical to Lambda1, but registered under its own key in the singleton holder.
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
