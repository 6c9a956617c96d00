/*
 * Exposes the OkHttpProvider's socket client as a WebSocket.Factory, the type
 * GlobusSocketRepositoryDefinition resolves, so consumers see only that interface.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import okhttp3.WebSocket
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

internal class SocketClientDefinition : (Scope, ParametersHolder) -> WebSocket.Factory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebSocket.Factory = scope.get<OkHttpProvider>().acquireSocketClient()

    companion object {
        val instance = SocketClientDefinition()
    }
}
