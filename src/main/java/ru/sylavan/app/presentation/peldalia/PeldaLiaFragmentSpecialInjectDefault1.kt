/*
 * Each invoke looks up a LocationProvider in the Koin scope tied to the given component,
 * forwarding the optional qualifier and parameter factory.
 */
package ru.sylavan.app.presentation.peldalia

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import location.LocationProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

// Resolves the injected dependency lazily from the component's dependency scope
class PeldaLiaFragmentSpecialInjectDefault1(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Koin marks getKoinScope as internal API, so the opt-in is needed for this call to compile.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // A null qualifier selects the unqualified definition, and null parameters means the
        // provider is built with none.
        return componentCallbacks.getKoinScope().get(LocationProvider::class, qualifier, parameters)
    }
}
