/*
 * Supplies a Koin definition that builds a PayRouter from named GMS and fallback pay services and
 * a platform service. ModuleDefinition binds it as a factory for CardDsDialogListener.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import payrouter.PayRouter

internal object PayRegistration {
    val instance: Scope.(ParametersHolder) -> PayRouter =
        { parameters: ParametersHolder ->
            PayRouter(
                gmsService = get(qualifier = named("GMS_PAY_SERVICE")),
                fallbackService = get(qualifier = named("FALLBACK_PAY_SERVICE")),
                platformService = get()
            )
        }
}
