/*
 * Supplies a Koin definition that builds an SmsHelper from the Android context given to Koin at
 * startup.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import smsclient.SmsHelper

internal object SmsHelperRegistration {
    val instance: Scope.(ParametersHolder) -> SmsHelper =
        { parameters: ParametersHolder ->
            SmsHelper(androidContext())
        }
}
