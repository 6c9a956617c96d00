/*
 * Supplies a Koin definition that builds a Tls13Client. ModuleDefinition registers it as the
 * single TlsHandler.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import tlsrouter.Tls13Client

internal object Tls13Registration {
    val instance: Scope.(ParametersHolder) -> Tls13Client =
        { parameters: ParametersHolder ->
            Tls13Client(
                get(qualifier = named("GMS_TLS13_SERVICE")),
                get(qualifier = named("FALLBACK_TLS13_SERVICE")),
                get()
            )
        }
}
