/*
 * Supplies a Koin definition that builds a NotificationSender from the Koin Android context and
 * one dependency resolved by type. Parameters are not used.
 */
package app.di

import notifications.NotificationSender
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationRegistration {
    val instance: Scope.(ParametersHolder) -> NotificationSender =
        { parameters: ParametersHolder ->
            NotificationSender(androidContext(), get())
        }
}
