/*
 * Turns a store status into a StoreStatusItem through the activity's converter and posts it to the
 * view model's storeStatusItemEvent.
 */
package app.presentation.util

import ru.sylavan.app.domain.model.StoreStatus
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.model.StoreStatusItem

class StoreStatusLambda(val appActivity: AppActivity) : (StoreStatus?) -> Unit {
    override fun invoke(storeStatus: StoreStatus?) {
        val storeStatusItem: StoreStatusItem
        // A null status still posts an item, a default-constructed one.
        if (storeStatus == null) {
            storeStatusItem = StoreStatusItem()
        } else {
            storeStatusItem = appActivity.convertStatusToPresentationModel(storeStatus)
        }
        appActivity.viewModel.storeStatusItemEvent.postValue(storeStatusItem)
    }
}
