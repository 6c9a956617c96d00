/*
 * Each get call takes the value from the wrapped provider, casts it to Context and wraps it in a
 * new ContextHolder, so a non-Context value makes the cast throw.
 */
package app.payment

import android.content.Context

class ContextBoundProvider(module: SdkModule, private val contextProvider: DependencyProvider) : DependencyProvider {
    override fun get(): Any {
        val context = contextProvider.get() as Context
        return ContextHolder(context)
    }
}
