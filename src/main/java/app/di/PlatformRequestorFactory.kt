package app.di

import app.deeplink.AppStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platformclient.PlatformRequestorImpl

/**
 * Holds the AppStore given at construction and passes that same instance to every requestor it
 * builds.
 */
internal class PlatformRequestorFactory(private val pushRouter: AppStore) :
    (Scope, ParametersHolder) -> PlatformRequestorImpl {
    /**
     * Factory parameters are ignored; only the unqualified service resolver comes from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PlatformRequestorImpl {
        return PlatformRequestorImpl(
            deepLinkManager = pushRouter,
            serviceResolver = scope.get(),
        )
    }
}
