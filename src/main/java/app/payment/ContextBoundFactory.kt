/*
 * Dependency provider that creates a new HelpersListCollector on every get, using the Context
 * supplied by contextProvider.
 */
package app.payment

import android.content.Context

internal class ContextBoundFactory(
    module: ContextModule,
    private val contextProvider: DependencyProvider,
) : DependencyProvider {
    override fun get(): Any = HelpersListCollector(contextProvider.get() as Context)
}
