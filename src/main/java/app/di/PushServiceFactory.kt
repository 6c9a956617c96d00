/*
 * Creates a GmsMessagingCenterImpl from the Android application, an unqualified notification
 * channel service and the handler registered as GMS_PUSH_HANDLER, so androidContext must be set
 * when Koin starts.
 */
package app.di

import app.push3.GmsMessagingCenterImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val PushServiceFactory = {
    scope: Scope, _: ParametersHolder ->
    GmsMessagingCenterImpl(
        context = scope.androidApplication(),
        notificationChannelService = scope.get(),
        pushHandler = scope.get(named("GMS_PUSH_HANDLER"))
    )
}
