/*
 * Builds the SocketEventFactory and registers a WrappedEventAdapter for each chat message class
 * before returning it: ClientMessage maps to the CREATE_MESSAGE wrapped type and ChatMessage to
 * MESSAGE_ADDED.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.api.socket.adapter.SocketEventFactory
import ru.sylavan.app.data.datasource.api.socket.adapter.WrappedEventAdapter
import ru.sylavan.app.data.model.event.WrappedChatEvent
import ru.sylavan.app.domain.model.socket.chat.ChatMessage
import ru.sylavan.app.domain.model.socket.chat.ClientMessage

object SocketEventFactoryDefinition : Function2<Scope, ParametersHolder, SocketEventFactory> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SocketEventFactory {
    // The constructor argument's type is inferred from SocketEventFactory's signature; apply runs
    // both registrations before the factory is returned, so anything receiving it from this
    // definition, such as SocketIOApi, sees both adapters.
    return SocketEventFactory(scope.get()).apply {
      registerEventAdapter(
          ClientMessage::class.java,
          WrappedEventAdapter<ClientMessage>(
              wrappedEventType = WrappedChatEvent.Type.CREATE_MESSAGE,
              moshi = scope.get()
          )
      )
      // Incoming chat messages correspond to MESSAGE_ADDED events; each adapter gets its own
      // Moshi resolved from the scope.
      registerEventAdapter(
          ChatMessage::class.java,
          WrappedEventAdapter<ChatMessage>(
              wrappedEventType = WrappedChatEvent.Type.MESSAGE_ADDED,
              moshi = scope.get()
          )
      )
    }
  }
}
