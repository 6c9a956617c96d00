package ru.sylavan.app.presentation.onboarding.ds

import kotlin.jvm.internal.Lambda

internal object OnboardingProgressIndicatorLambda : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Same skip rule as the other lambdas: masked bits equal to 2 mean the caller passed nothing
     * new.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // Passes an empty callback and an event flow built from kk.f_2.a, so this instance has
            // no handler of its own.
            OnboardingProgressIndicator(
                null,
                ProgressIndicatorEventFlow(kk.f_2.a),
                { },
                composer,
                512,
                1,
            )
        }
    }
}
