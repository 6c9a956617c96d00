package app.context

import android.content.Context
import app.ui.listeners.DispatchingFunctionLambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the owner of the given holder as a [Context].
 */
class ContextLambda(val mutableState2: DispatchingFunctionLambda): Function2<Scope, ParametersHolder, Context> {
    /**
     * Both parameters are ignored; the cast throws ClassCastException when the owner is not a
     * Context.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Context {
        return mutableState2.owner as Context
    }

}
