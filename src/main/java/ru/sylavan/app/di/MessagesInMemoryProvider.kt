/*
 * Returns a newly constructed MessagesInMemory on each invoke; nothing is read from the scope, so
 * a missing Koin definition cannot make it fail.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.sylavan.app.data.datasource.inmemory.MessagesInMemory

object MessagesInMemoryProvider : Function2<Scope, ParametersHolder, MessagesInMemory> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): MessagesInMemory {
        return MessagesInMemory()
    }
}
