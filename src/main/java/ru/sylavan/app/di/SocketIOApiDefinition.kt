/*
 * Creates SocketIOApi around the SocketEventFactory from the scope; when that comes from
 * SocketEventFactoryDefinition it already has its ClientMessage and ChatMessage adapters.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.socket.SocketIOApi
import ru.sylavan.app.data.datasource.api.socket.adapter.SocketEventFactory

object SocketIOApiDefinition : Function2<Scope, ParametersHolder, SocketIOApi> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SocketIOApi =
      SocketIOApi(scope.get<SocketEventFactory>())
}
