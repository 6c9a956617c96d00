/*
 * Combines the shared GMS requestor, a new fallback requestor on each call (that definition is a
 * factory) and an unqualified serviceResolver into one SmsRequestorImpl.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import smsclient.SmsRequestorImpl

internal val SmsRequestorServiceFactory = { scope: Scope, _: ParametersHolder ->
    SmsRequestorImpl(
        gmsRequestor = scope.get(named("GMS_SMS_REQUESTOR_SERVICE")),
        fallbackRequestor = scope.get(named("FALLBACK_SMS_REQUESTOR_SERVICE")),
        serviceResolver = scope.get(),
    )
}
