/*
 * Fetches a store's details through the view model's interactor and builds a schedule item from
 * its status fields. It then writes the description and shows the store on the screen state.
 */
package storescreen

import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.presentation.stores.store.ds.StoreViewModelDS

class RequestStoreCoroutine(val viewModel: StoreViewModelDS) {
    suspend operator fun invoke() {
        // A blank storeId requests id 0; any other value must parse as an Int.
        var id: Int = 0
        if (viewModel.storeId.isBlank().not()) {
            id = viewModel.storeId.toInt()
        }
        val store = viewModel.storesInteractor.fetchDetailedStore(id)
        // hideAllBlock is true only when both statuses are null or empty, e.g. scheduleStatus ""
        // with changeStatus null.
        val scheduleItem = ScheduleItem(
            storeStatus = StoreStatusDomain(
                scheduleStatus = store.scheduleStatus,
                changeStatus = store.changeStatus,
                statusType = store.statusType
            ),
            hideAllBlock = store.scheduleStatus.isNullOrEmpty() and
                    store.changeStatus.isNullOrEmpty()
        )
        viewModel.scheduleDescription = store.description
        viewModel.screenState.showStore(store, scheduleItem)

    }

}
