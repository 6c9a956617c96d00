package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.presentation.search.model.SearchProductPreview

/** Обработчик изменения quantity-picker'а: аналитика и передача в UI-контроллер. */
internal class QuantityPickerChangeHandler(
    private val fragment: SearchFragmentDS,
) : (Int, SearchProductPreview, Boolean, Double?, ChangeQuantityVariant) -> Unit {
    override fun invoke(
        position: Int,
        searchPreview: SearchProductPreview,
        isAdd: Boolean,
        oldQuantity: Double?,
        variant: ChangeQuantityVariant,
    ) {
        // Tracking gets the list position as passed, in its quantity argument; isAdd and
        // oldQuantity are not used here.
        fragment.viewModel.trackOnPickerCLick(
            variant,
            searchPreview.id,
            searchPreview.productPreview.name,
            position
        )
        // Hands only the preview to the controller; the new quantity is not forwarded at this
        // step.
        fragment.viewModel.quantityPickerUIController.onPickerValueChange(searchPreview)
    }
}
