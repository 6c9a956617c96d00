/*
 * Keeps the recipient form's validators and reports order progress through one-shot events. The
 * name, phone and email watchers are checked together by validateFields. buildAndUpdateOrder
 * decides whether to send the order to OrderInteractor in a background job or only to signal
 * success.
 */
package ru.sylavan.app.presentation.order.select_recipient

import kotlinx.coroutines.Job
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.order.Order
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.domain.order.OrderInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.SingleLiveEvent

class SelectRecipientViewModel(
    validationInteractor: ValidationInteractor,
    internal val orderInteractor: OrderInteractor
) : BaseViewModel() {

    var tempId: String? = null

    private var loadingJob: Job? = null

    val orderUpdatedSuccessEvent = SingleLiveEvent<Unit>()

    val fetchedModulesIncreasedEvent = SingleLiveEvent<Unit>()

    var previousRecipient: Recipient? = null

    /**
     * Criteria are added in this order: not empty, Cyrillic only, then the name format.
     */
    val nameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))
        .addCriteria(validationInteractor.createIsName())

    val phoneWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsPhone())

    val emailWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_email_error))
        .addCriteria(validationInteractor.createIsEmail())

    /**
     * Outside the order flow, an update is sent only when more than one module is fetched and no
     * earlier job is still running. For example, modulesFetched = 1 sends nothing, yet
     * fetchedModulesIncreasedEvent still fires. With isFromOrder, nothing is sent and only
     * orderUpdatedSuccessEvent fires.
     */
    fun buildAndUpdateOrder(modulesFetched: Int, order: Order, isFromOrder: Boolean = false) {
        if (!isFromOrder) {
            if (modulesFetched > 1) if (loadingJob == null || loadingJob?.isCompleted == true) loadingJob =
                launchLoadingErrorJob() { orderInteractor.updateOrderAndGetNotifications(order, null) }
            fetchedModulesIncreasedEvent.call()
        } else {
            orderUpdatedSuccessEvent.call()
        }
    }

    fun validateFields(): Boolean {
        // every field is checked once on its own before the results are combined
        nameWatcher.isValid()
        emailWatcher.isValid()
        phoneWatcher.isValid()
        return nameWatcher.isValid() && emailWatcher.isValid() && phoneWatcher.isValid()
    }
}
