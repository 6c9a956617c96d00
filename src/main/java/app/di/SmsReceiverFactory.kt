/*
 * Resolves a fresh receiver under GMS_SMS_RECEIVER_SERVICE and wraps it in SmsReceiverImpl.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import sms.SmsReceiverService
import smsclient.SmsReceiverImpl

/**
 * ValueSupplier is needed because get expects a function returning the holder rather than the
 * holder itself.
 */
internal val SmsReceiverFactory = { scope: Scope, params: ParametersHolder ->
    // Forwards the factory parameters to the receiver definition
    val target = scope.get<SmsReceiverService>(
        qualifier = named("GMS_SMS_RECEIVER_SERVICE"),
        parameters = ValueSupplier(params),
    )
    SmsReceiverImpl(target)
}
