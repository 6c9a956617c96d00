package payrouter

import androidx.fragment.app.FragmentActivity
import app.card.dialog.CardDsDialogListener
import app.card.dialog.PayService
import app.platform.PlatformType
import app.platform.ServiceResolver
import ru.sylavan.app.presentation.card.ds.PayClientCallback

/**
 * Forwards each wallet call to the GMS or to the fallback pay service, by the platform the resolver
 * reports at the time of the call.
 */
class PayRouter(
    private val gmsService: PayService,
    private val fallbackService: PayService,
    private val platformService: ServiceResolver,
) : CardDsDialogListener {

    private val service: PayService
        get() = if (platformService.getHandler() == PlatformType.GMS) gmsService else fallbackService

    override fun savePassToWallet(activity: FragmentActivity, value: String?, alternateText: String?) =
        service.savePassToWallet(activity, value, alternateText)

    override fun checkWalletAvailability(callback: PayClientCallback) = service.checkWalletAvailability(callback)
}
