package app.stores.support

import ru.sylavan.app.domain.model.stores.StoresListDomain
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.presentation.stores.storeslist.ds.StoresListViewModelDS

/**
 * A suspended convertToPresentationModels call of the view model, with the models kept across the
 * suspension.
 */
internal class ConvertToPresentationModelsContinuation(
    val viewModel: StoresListViewModelDS,
) {
    suspend operator fun invoke(haveAccessToLocation: Boolean, models: List<StoresListDomain>): List<StoreItem> =
        viewModel.convertToPresentationModels(haveAccessToLocation, models)
}
