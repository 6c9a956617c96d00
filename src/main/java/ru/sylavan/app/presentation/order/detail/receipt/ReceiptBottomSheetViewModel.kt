/*
 * Loads an order receipt and exposes it to the bottom sheet through LiveData, together with a
 * fullscreen error state and a one-shot share Uri. The constructor starts requestReceipt, which
 * can be called again later, for example to retry. Load failures go to errorHandler, which turns
 * them into either the base error stream or a fullscreen ErrorEvent. getReciptedShareFilePdf is a
 * separate request that either posts a share Uri or shows a snackbar. trackEvent tags analytics
 * events with the orders-receipt screen.
 */
package ru.sylavan.app.presentation.order.detail.receipt

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.domain.opearations.OperationsInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.isAuthFail
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.SingleLiveEvent

class ReceiptBottomSheetViewModel : BaseViewModel {

    /**
     * Holds the loaded receipt, or whatever the interactor returned, and stays null until the
     * first load finishes.
     */
    val receiptData = MutableLiveData<ReceiptOrder?>()

    val fullscreenErrorEvent = MutableLiveData<ErrorEvent?>()

    /**
     * SingleLiveEvent, so each share Uri is delivered once rather than being replayed to new
     * observers.
     */
    val receiptLiveData =
        SingleLiveEvent<Uri>()

    private val orderId: String?

    private var requestJob: Job? = null
    private val operationsInteractor: OperationsInteractor
    private val analyticsInteractor: AnalyticsInteractor
    private val receiptOperationType: String
    private val vpnStatusRepository: VpnStatusRepository
    constructor(
        orderId: String?,
        receiptOperationType: String,
        operationsInteractor: OperationsInteractor,
        analyticsInteractor: AnalyticsInteractor,
        vpnStatusRepository: VpnStatusRepository
    ) {
        this.orderId = orderId
        this.operationsInteractor = operationsInteractor
        this.analyticsInteractor = analyticsInteractor
        this.receiptOperationType = receiptOperationType
        this.vpnStatusRepository = vpnStatusRepository
        // Comes after every assignment because the launched block and errorHandler read these
        // fields.
        requestReceipt()
    }

    fun getReciptedShareFilePdf() {
        launchLoadingErrorJob {
            // The same orderId string is passed for both id arguments.
            val receipt = operationsInteractor.getReceiptShareFile(
                receiptOperationType,
                orderId.toString(),
                orderId.toString(),
            )
            // A null share file leaves receiptLiveData untouched and shows the common error
            // snackbar instead.
            if (receipt == null) showSnackBar(SnackBarMessageOptions.COMMON_ERROR) else {
                receiptLiveData.postValue(
                    receipt
                )
            }
        }
    }

    fun requestReceipt() {
        // Ignores repeated calls, such as retry taps, while a previous load is still running, so
        // only one request is in flight.
        if (requestJob?.isActive == true) return
        requestJob = launchLoadingErrorJob(::errorHandler) {
            // Clears the previous error first so that a retry hides the error screen while
            // loading.
            fullscreenErrorEvent.postValue(null)

            // A missing orderId is sent as an empty string.
            val receiptOrderDetail = operationsInteractor.getReceiptOrderDetail(orderId ?: "", receiptOperationType)
            receiptData.postValue(receiptOrderDetail)
        }
    }

    /**
     * The checks run in order, so an auth failure wins even if it also counts as lost internet;
     * every path returns true.
     */
    private fun errorHandler(th: Throwable): Boolean {
        when {
            th.isAuthFail -> {
                error.postValue(th)
            }

            th.isLostInternet -> {
                fullscreenErrorEvent.postValue(ErrorEvent.NETWORK_ERROR)
            }

            else -> {
                // Only an explicit true selects CF_VPN; false or null falls through to
                // UNEXPECTED_ERROR.
                if (vpnStatusRepository.isVpnActive() == true) fullscreenErrorEvent.postValue(
                    ErrorEvent.CF_VPN
                )
                else fullscreenErrorEvent.postValue(ErrorEvent.UNEXPECTED_ERROR)
            }

        }
        return true
    }

    fun trackEvent(event: String) {
        val params = mapOf(
            "screen" to
                EcomScreen.ORDERS_RECEIPT.screenName
        )
        analyticsInteractor.track(event, params)
    }


}
