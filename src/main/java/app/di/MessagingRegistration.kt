/*
 * Supplies a Koin definition that builds a MessagingRouter from named GMS and fallback messaging
 * centers and platform services. ModuleDefinition registers it as a single, so one router is
 * shared.
 */
package app.di

import app.push.MessagingRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MessagingRegistration {
    val instance: Scope.(ParametersHolder) -> MessagingRouter =
        { parameters: ParametersHolder ->
            MessagingRouter(
                gmsService = get(qualifier = named("GMS_MESSAGING_CENTER")),
                fallbackService = get(qualifier = named("FALLBACK_MESSAGING_CENTER")),
                platformServices = get()
            )
        }
}
