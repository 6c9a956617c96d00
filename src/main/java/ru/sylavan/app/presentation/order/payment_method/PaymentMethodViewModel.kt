/*
 * Holds state for a payment method screen: a plain selected-method field, a one-shot add-card
 * click event and a one-shot URL event. fetchUrl asks UrlsInteractor for the payment URL inside
 * the base class's launchLoadingErrorJob block and posts the result to moreInfoUrl for observers.
 */
package ru.sylavan.app.presentation.order.payment_method

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.domain.model.order.PaymentMethod
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.SingleLiveEvent

class PaymentMethodViewModel(
    private val urlsInteractor: UrlsInteractor,
) : BaseViewModel() {

    var selectedPaymentMethod: PaymentMethod? = null
    private val addButtonClickEvent = SingleLiveEvent<Boolean>()
    /**
     * Only a read-only LiveData view is exposed, so emitting clicks stays inside this view model.
     */
    val onAddButtonClick: LiveData<Boolean?> = addButtonClickEvent
    val moreInfoUrl = SingleLiveEvent<String>()

    fun fetchUrl() {
        launchLoadingErrorJob {
            moreInfoUrl.value = urlsInteractor.fetchPaymentUrl()
        }
    }

    fun onAddCardClick() {
        // SingleLiveEvent delivers the click once, so a re-subscribing observer does not receive
        // it again.
        addButtonClickEvent.value = true
    }

    enum class AdapterType {
        CARD,
        OFFLINE
    }

    companion object {
        const val OFFLINE = "offline"
    }

}
