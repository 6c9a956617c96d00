package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.ProductGroups

/**
 * Данные о товарах текущего заказа
 *
 * @property number номер заказа
 * @property purchaseMethod способ покупки заказа
 * @property productGroups список групп товаров заказа
 * @property summary итоги заказа
 * @property chips список шильдиков заказа
 * @property promoCodes список применённых промокодов
 * @property nonReplaceableData данные о незаменяемых позициях
 */
@JsonClass(generateAdapter = true)
data class OrderProductsResponse(
    @Json(name = "number")
    val number: String,
    @Json(name = "purchase_method")
    val purchaseMethod: Int?,
    @Json(name = "product_groups")
    val productGroups: Collection<ProductGroups>,
    @Json(name = "summary")
    val summary: SummaryResponse,
    @Json(name = "chips")
    val chips: List<ChipsResponse>,
    @Json(name = "promo_codes_applied")
    val promoCodes: List<String>?,
    @Json(name = "non_replaceability")
    val nonReplaceableData: NonReplaceableData?,
)
