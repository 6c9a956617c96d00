/*
 * Supplies a Koin definition that builds an SmsController from caller-supplied parameters and one
 * dependency resolved from the scope.
 */
package app.di

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import smsclient.SmsController

internal object FragmentRegistration {
    val instance: Scope.(ParametersHolder) -> SmsController =
        { parameters: ParametersHolder ->
            SmsController(
                parameters.get<Fragment>(0),
                parameters.get<(String) -> Unit>(1),
                get(),
            )
        }
}
