/*
 * Holds the cart screen data: groups, applied promo codes, chips, summary and overweight details.
 * It converts this data into OrderProducts for order screens. Overweight arrives in grams, and
 * overweightInKg divides it by 1000, so 1500 gives 1.5 and null stays null.
 */
package ru.sylavan.app.presentation.model.cart

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.data.model.response.order.ChipsResponse
import ru.sylavan.app.data.model.response.order.SummaryResponse
import ru.sylavan.app.data.model.response.order.toDomainModel
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.order.OrderProducts
import ru.sylavan.app.domain.model.order.Summary

/**
 * Entity класс для хранения данных для корзины
 */
data class CartDataEntity @OptIn(ExperimentalStdlibApi::class) constructor(
    val collection: Collection<CartGroup>,
    val appliedPromocodes: Collection<String> = emptyList(),
    val chips: Collection<ChipsResponse> = emptyList(),
    val summary: SummaryResponse? = null,
    val brataVex: List<BrataVex>?,

    val overweight: Float? = null,
    val overweightMessage: String? = null,
    val nonReplaceableData: NonReplaceableData? = null
) {
    /**
     * значение перегруза в кг для подсчета ошибки в UI
     * в cartData overweight передается в граммах
     */
    val overweightInKg = overweight?.div(1000)
}

/**
 * Only chips and summary carry data in the result, and the first and last lists are always empty.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CartDataEntity.toOrderProducts(): OrderProducts {
    return OrderProducts(
        emptyList(),
        chips.map { it.toDomainModel() },
        summary?.toDomainModel() ?: Summary(
            0.0, 0.0, "0", 0.0, 0.0, 0L, 0L, 0L, 0L, 0L,
            summary?.activeOrders ?: false,
            0.0, 0L, null, 0L, null, null, null, null, null
        ),
        emptyList()
    )
}
