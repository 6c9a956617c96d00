/*
 * Combines the cached app context, the LK context and the unread-message count into a Header, then
 * saves each non-null Header through cartManageHelper. The saved header is reused when the LK
 * context is LkContext.EMPTY. That makes the header written on one pass the fallback for later
 * passes. Each context that is used is also posted to sharedLkContext. collectHeaderState suspends
 * while it collects, so callers run it inside a coroutine.
 */
package app.presentation.util

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.sylavan.app.domain.model.Header
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.SavedStore
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod

class HeaderStateCollector(
    private val model: AppActivityViewModel
) {
    suspend fun collectHeaderState() {
        combine(
            model.contextRepository.getCachedContextStateFlow(),
            model.getLkContextStateFlow(),
            model.messagesInteractor.unreadCountStateFlow()
        ) { appContext, context, unreadMessagesCount ->
            // an empty LK context is rebuilt from the stored header
            val usedContext = if (context == LkContext.EMPTY) {
                // This returns null when no header has been stored yet, so usedContext is also
                // null.
                model.cartManageHelper.getUserContextHeader()?.let { header ->
                    LkContext(
                        purchaseMethods = emptyList(),
                        address = Address(fullAddress = header.fullAddress),
                        saved_addresses = emptyList(),
                        savedStore = SavedStore(header.savedStore, "", ""),
                        pvzSaved = null,
                        deliveryCost = null,
                        selectedPurchaseMethod = header.contextType
                    )
                }
            } else {
                context
            }

            // A null context yields a null Header and posts nothing.
            usedContext?.let {
                model.sharedLkContext.postValue(it)
                Header(
                    appContext?.purchaseMethod ?: SelectedReceivingMethod.HYPERMARKET.code,
                    it.savedStore.name,
                    it.address?.fullAddress ?: "",
                    unreadMessagesCount
                )
            }
        }.stateIn(model.viewModelScope).collectLatest {
            // Null values are skipped, so the previously saved header stays in place.
            it?.let { header ->
                model.cartManageHelper.setUserContextHeader(header)
            }
        }
    }
}
