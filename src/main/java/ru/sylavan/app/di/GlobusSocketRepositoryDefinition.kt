/*
 * Creates the GlobusSocketRepository for Koin, pairing the Socket.IO API with a WebSocket.Factory,
 * the type that SocketClientDefinition produces from the OkHttp provider.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import okhttp3.WebSocket
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.data.repository.GlobusSocketRepository

internal class GlobusSocketRepositoryDefinition : (Scope, ParametersHolder) -> GlobusSocketRepository {
    /**
     * Supplied parameters are unused; both dependencies come from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GlobusSocketRepository = GlobusSocketRepository(
        scope.get<SocketIOApi>(),
        scope.get<WebSocket.Factory>(),
    )

    companion object {
        val instance = GlobusSocketRepositoryDefinition()
    }
}
