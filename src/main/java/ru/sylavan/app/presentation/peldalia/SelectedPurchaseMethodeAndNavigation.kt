package ru.sylavan.app.presentation.peldalia

import ru.sylavan.app.data.model.response.context.SelectContextResponse
import ru.sylavan.app.domain.model.order.AddressDetails

/**
 * Выбранный способ покупки, адрес и параметры дальнейшей навигации.
 */
class SelectedPurchaseMethodeAndNavigation(
    val selectContext: SelectContextResponse,
    val address: AddressDetails?,
    val navigateToMain: Boolean,
    val closeFragment: Boolean,
)
