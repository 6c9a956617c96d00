package ru.sylavan.app.presentation.model

import androidx.annotation.Keep
import java.io.Serializable
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor

@Keep
data class ProductParameters(
    val productId: String,
    val productName: String?,
    val actionId: String? = null,
    val promoId: String? = null,
    val searchQuery: String? = null,
    val appliedFilterData: EcomAnalyticsInteractor.AppliedFilters? = null,
    val searchHintData: EcomAnalyticsInteractor.SearchHintData? = null,
    val ecommerceProductParams: EcommerceProductParams? = null
) : Serializable {
    /** A product of an individual offer is opened with the offer's action id (navigateToIndividualProductFlow). */
    val isIndividual: Boolean
        get() = actionId != null
}
