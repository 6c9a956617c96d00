package app.di

import org.koin.core.parameter.ParametersHolder
import state.FlagHolder

// Token 0 hands back the held parameters; any other token raises the held flag and answers true.
internal class DeferredValue(
    private val token: Int,
    private val value: Any
) : () -> Any {
    /**
     * The casts throw ClassCastException if the token and held value do not match.
     */
    override fun invoke(): Any {
        return if (token == 0) {
            value as ParametersHolder
        } else {
            (value as FlagHolder).setFlag(true)
            true
        }
    }
}
