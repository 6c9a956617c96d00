package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda

internal object ProgressStoryImage3Lambda2 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * A duplicate of Lambda1 under a separate key.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            ProgressStoryImage3(null, composer, 0, 1)
        }
    }
}
