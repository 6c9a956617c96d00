/*
 * Creates MessagesRepositoryImpl from the Api and the MessagesInMemory instance, passed as its
 * messageDatabase argument, both resolved from the Koin scope.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory
import ru.sylavan.app.data.repository.MessagesRepositoryImpl
import ru.sylavan.app.domain.repository.Api

object MessagesRepositoryDefinition : Function2<Scope, ParametersHolder, MessagesRepositoryImpl> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MessagesRepositoryImpl =
      MessagesRepositoryImpl(
          api = scope.get<Api>(),
          messageDatabase = scope.get<MessagesInMemory>()
      )
}
