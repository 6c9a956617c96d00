package ru.sylavan.app.presentation.peldalia

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda

// Resolves the injected dependency lazily from the component's dependency scope
class PeldaLiaFragmentSpecialInjectDefault1(private val componentCallbacks: ComponentCallbacks, private val qualifier: ho.a_2?, private val parameters: Function0<*>?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Resolves from the scope tied to componentCallbacks, with the given qualifier and parameters,
     * on each invoke.
     */
    override fun invoke(): Any? {
        val scope: org.koin.core.scope.Scope = nk.b_2.a(componentCallbacks)
        return scope.a(parameters, qualifier, cy.a_2::class)
    }
}
