/*
 * Builds the Koin module that registers, under string qualifiers, platform-backed and fallback
 * implementations of the same service interfaces, mostly in GMS_/FALLBACK_ pairs. The four
 * arguments are captured by closures, so every definition sees the values given when the module
 * was built. A single is created once per Koin container on first request and then shared, while a
 * factory builds a new instance on every request. Several qualifiers here are looked up by name in
 * the sibling factories, so renaming one means renaming its lookup too.
 */
package app.di

import app.barcode.scan.ScanResultCallback
import app.deeplink.AppStore
import app.platform.Availability2
import app.push.NotificationChannelCreator
import app.push3.PushMessageHandler
import app.logging.CrashLogger
import app.update3.InAppUpdateHandler
import location.LocationCallbacks
import app.push4.ApplicationCallbacks
import app.push4.MessagingCenter
import app.push4.PushHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.card.dialog.PayService
import sms.SmsReceiverService
import sms.SmsRequestorService
import tls.TlsService

internal fun ServicesModule(
    appStore: AppStore,
    isInitializedCb: () -> Boolean,
    sendMessageCb: (String, String?, String?) -> Unit,
    handleMessageOpeningCb: () -> Unit,
) = module {

    // PlatformServiceFactory resolves this qualifier as its wrapped target.
    single<Availability2>(named("GMS_PLATFORM_SERVICE"), definition = ClockRegistration.instance)

    single<TlsService>(named("GMS_TLS13_SERVICE"), definition = NotificationRegistration.instance)
    single<TlsService>(named("FALLBACK_TLS13_SERVICE"), definition = SyncRegistration.instance)
    single<CrashLogger>(named("FALLBACK_CRASH_REPORTER_SERVICE"), definition = EmptyRegistration.instance)
    // ProviderRegistration is constructed once, here, with the appStore passed to the module.
    single<CrashLogger>(named("GMS_CRASH_REPORTER_SERVICE"), definition = ProviderRegistration(appStore))

    single<ApplicationCallbacks> {
        // Uses the same channel id literal that the push handler below takes as its default
        // channel.
        NotificationChannelCreator(
            context = androidContext(),
            channelId = "ru.sylavan.app.default.notification.channel",
        )
    }

    single<PushHandler>(named("GMS_PUSH_HANDLER")) {
        // The three callbacks are forwarded unchanged, so the handler invokes whatever functions
        // the module's caller supplied.
        PushMessageHandler(
            DEFAULT_NOTIFICATION_CHANNEL_ID = "ru.sylavan.app.default.notification.channel",
            ACTION_PUSH = "ru.sylavan.app.intent.action.FROM_PUSH",
            isUserLoggedInFunc = isInitializedCb,
            markPushStatusFunc = sendMessageCb,
            sendPushTokenFunc = handleMessageOpeningCb
        )
    }

    // PushServiceFactory pulls its push handler from the GMS_PUSH_HANDLER definition above.
    single<MessagingCenter>(named("GMS_MESSAGING_CENTER"), definition = PushServiceFactory)
    single<MessagingCenter>(named("FALLBACK_MESSAGING_CENTER"), definition = EmptyServiceFactory)

    single<LocationCallbacks>(named("GMS_LOCATION_SERVICE"), definition = SettingsRegistration.instance)
    factory<LocationCallbacks>(named("FALLBACK_LOCATION_SERVICE"), definition = ReportingRegistration.instance)

    factory<ScanResultCallback>(named("GMS_BARCODE_SERVICE"), definition = UserRegistration.instance)
    single<ScanResultCallback>(named("FALLBACK_BARCODE_SERVICE"), definition = AnalyticsRegistration.instance)

    factory<InAppUpdateHandler>(named("GMS_APP_UPDATE_SERVICE"), definition = PaymentCardRegistration(appStore))
    single<InAppUpdateHandler>(named("FALLBACK_APP_UPDATE_SERVICE"), definition = StorageRegistration.instance)

    factory<PayService>(named("GMS_PAY_SERVICE"), definition = ContextRegistration.instance)
    single<PayService>(named("FALLBACK_PAY_SERVICE"), definition = PreferencesRegistration.instance)

    single<SmsRequestorService>(named("GMS_SMS_REQUESTOR_SERVICE"), definition = SmsHelperRegistration.instance)

    // Registered as a factory so that each SmsReceiverFactory call gets a new receiver built with
    // that call's parameters.
    factory<SmsReceiverService>(named("GMS_SMS_RECEIVER_SERVICE"), definition = FragmentRegistration.instance)

    factory<SmsRequestorService>(named("FALLBACK_SMS_REQUESTOR_SERVICE"), definition = WalletRegistration.instance)

}
