package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda

internal object ProgressStoryImage2Lambda1 : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Renders ProgressStoryImage2 with default arguments.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            ProgressStoryImage2(null, composer, 0, 1)
        }
    }
}
