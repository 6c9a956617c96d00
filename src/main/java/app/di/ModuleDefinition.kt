/*
 * Acts as a two-way callback whose target changes meaning with the token. For token 0 the target
 * must be an AppStore and the argument a Module. For any other token the target must be an
 * AddPaymentCardFragment and the argument a Pair. A mismatched token, target or argument fails
 * with a ClassCastException. Both branches return Unit.
 */
package app.di

import app.barcode.scan.ScanResultListener
import location.LocationProvider
import app.logging.CrashReporter2
import app.push4.MessagingService
import org.koin.core.module.Module
import app.card.dialog.CardDsDialogListener
import platform.PlatformConsistenceProvider
import app.platform.ServiceResolver
import ru.sylavan.app.extension.android.view.showOrHideError
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import sms.SmsReceiverHandler
import sms.SmsRequestorHandler
import app.deeplink.AppStore
import tls.TlsHandler
import app.update3.InAppUpdateController

// Token 0 fills the platform services module; any other token shows or hides the input error on the add-card screen.
internal class ModuleDefinition(
    private val token: Int,
    private val target: Any
) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        return if (token == 0) {
            val module = argument as Module
            // A single keeps one shared instance per Koin container, while each factory binding
            // below builds a new instance on every lookup.
            module.single<ServiceResolver>(definition = PlatformServiceFactory)
            // Only this binding uses the target, which must be an AppStore in this branch.
            module.single<PlatformConsistenceProvider>(definition = PlatformRequestorFactory(target as AppStore))
            module.single<TlsHandler>(definition = Tls13Registration.instance)
            module.single<CrashReporter2>(definition = CrashReporterRegistration.instance)
            module.single<MessagingService>(definition = MessagingRegistration.instance)
            module.factory<LocationProvider>(definition = LocationRegistration.instance)
            module.factory<ScanResultListener>(definition = BarcodeRegistration.instance)
            module.factory<InAppUpdateController>(definition = AppUpdateRegistration.instance)
            module.factory<CardDsDialogListener>(definition = PayRegistration.instance)
            module.single<SmsRequestorHandler>(definition = SmsRequestorServiceFactory)
            module.factory<SmsReceiverHandler>(definition = SmsReceiverFactory)
            Unit
        } else {
            // The Pair is untyped, so both elements are cast at run time.
            val pair = argument as Pair<*, *>
            val show = pair.first as Boolean
            // Accepts any Number: Pair(true, 7L) gives show = true and error = 7, and toInt keeps
            // only the low 32 bits of larger values.
            val error = (pair.second as Number).toInt()
            (target as AddPaymentCardFragment).binding.cvvCodeLayout.showOrHideError(show, error)
            Unit
        }
    }
}
